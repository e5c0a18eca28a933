package handlers

/**
 * Stands in for a library handler interface (not public) merged into app.ui.shared.AppUtils;
 * only the member AppUtils overrides.
 */
interface Handler {
    fun defaultPort(): Int
}
