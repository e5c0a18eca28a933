package capture

/**
 * Stands in for CameraX's capture node (its pending request is not public); only the member
 * Dispatcher reads.
 */
class CaptureNode {
    var pendingRequest: Any? = null
}
