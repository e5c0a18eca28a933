package camera2impl

import camerafutures.ResultChecker

/**
 * Stands in for CameraX camera2's package-private capture-result listener: a timeout in
 * nanoseconds (0 for none) and the checker the results are matched with.
 */
class ResultListener(val timeoutNs: Long, val checker: ResultChecker)
