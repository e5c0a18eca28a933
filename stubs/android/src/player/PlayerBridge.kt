package player

/**
 * Stands in for the YouTube player library's YouTubePlayerBridge, whose owner (the
 * YouTubePlayerBridgeCallbacks that holds the listeners) is private.
 */
class PlayerBridge(@JvmField val owner: Any)
