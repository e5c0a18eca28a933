package camerafutures

/**
 * Stands in for CameraX camera2's package-private capture-result checker; kind picks the check.
 */
class ResultChecker(val kind: Int)
