package camera2impl

import java.util.concurrent.TimeUnit

/**
 * Stands in for CameraX camera2's package-private torch capture task; only what Dispatcher reads.
 */
class TorchTask {
    companion object {
        /** How long the torch result is waited for, in nanoseconds. */
        @JvmField
        val TIMEOUT: Long = TimeUnit.SECONDS.toNanos(1L)
    }
}
