package camera2impl

import androidx.camera.core.ImageProxy

/**
 * Stands in for CameraX camera2's zero-shutter-lag control (its ring buffer is not public); only
 * what Dispatcher uses.
 */
class ZslControl(val imageRingBuffer: ImageRingBuffer) {
    /** The buffer the latest images are queued into. */
    interface ImageRingBuffer {
        fun enqueue(image: ImageProxy)
    }
}
