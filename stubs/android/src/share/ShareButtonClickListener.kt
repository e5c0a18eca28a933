package share

/**
 * Stands in for a library callback interface (not public) that the shrinker merged into
 * app.ui.shared.AppUtils; only the member AppUtils overrides.
 */
interface ShareButtonClickListener {
    fun onShare(event: ShareEvent)
}
