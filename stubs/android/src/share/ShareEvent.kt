package share

/**
 * Stands in for the library event type taken by [ShareButtonClickListener.onShare] (not public).
 */
class ShareEvent
