package snackbar

/**
 * Stands in for material's snackbar (its dispatchDismiss is not public); only the member
 * ViewClickDispatcher calls after the action's own listener.
 */
interface ShareButtonClickListener {
    fun dispatchDismiss(event: Int)
}
