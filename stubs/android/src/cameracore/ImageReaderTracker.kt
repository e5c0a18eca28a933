package cameracore

import androidx.camera.core.impl.ImageReaderProxy

/**
 * Stands in for a CameraX image reader wrapper (its members are not public): counts the images
 * under lock and hands each reader on.
 */
abstract class ImageReaderTracker {
    val lock = Any()
    var imageCount = 0

    abstract fun handleImage(source: ImageReaderProxy)
}
