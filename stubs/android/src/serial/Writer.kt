package serial

/**
 * Stands in for a library byte-writer interface (not public) merged into app.ui.shared.AppUtils;
 * only the member AppUtils overrides.
 */
interface Writer {
    fun writeBytes(sink: ByteSink, length: Int, value: Any?, offset: Int): Int
}
