package inputs

/**
 * Stands in for a library filter interface (not public) merged into app.ui.shared.AppUtils;
 * only the member AppUtils overrides.
 */
interface Filter {
    fun test(value: Any?): Boolean
}
