/*
 * Feeds camera frames to ML Kit barcode scanning. Each frame's media image is checked for a
 * supported rotation and format. A JPEG frame is decoded and rotated into a bitmap, while a YUV
 * frame is wrapped together with its rotation. The resulting InputImage goes to a scanner
 * configured for a set of barcode formats. Results come back through success, failure and
 * completion listeners on the returned task, and the completion listener receives the image proxy.
 * A frame without a media image is closed at once, and any runtime exception in the try block
 * closes the proxy before being rethrown.
 */
package barcode

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix

import app.core.MultiCallback

import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning

import com.google.mlkit.vision.common.InputImage

import app.map.FunctionSuccessListener

import app.productoptions.OptionActionHandler

import app.camera.ActionDispatcher

import androidx.camera.core.ImageAnalysis.Analyzer as ImageAnalyzer
import androidx.camera.core.ImageProxy

import app.lambdas.SwitchLambda

/**
 * Implements CameraX's analyzer callback, which is invoked once per frame with an ImageProxy.
 */
class BarcodeAnalyzer(onSuccess: OptionActionHandler) : ImageAnalyzer {

    val onSuccess: Function1<*, *> = onSuccess

    override fun analyze(image: ImageProxy) {
        val img = image.image
        // Without a media image there is nothing to scan, so the proxy is released immediately and
        // the try block below is skipped.
        if (img == null) image.close()
        if (img != null) try {
            val rotation = image.imageInfo.rotationDegrees

            val inputImage: InputImage

            // checkArgument throws IllegalArgumentException, a RuntimeException, so a bad rotation
            // or format lands in the catch, which closes the proxy.
            Preconditions.checkArgument(
                rotation == 0 || rotation == 90 || rotation == 180 || rotation == 270,
                "Invalid rotation. Only 0, 90, 180, 270 are supported currently."
            )
            Preconditions.checkArgument(
                img.format == 256 || img.format == 35,
                "Only JPEG and YUV_420_888 are supported now"
            )

            val planes = img.planes
            if (img.format == 256) {
                Preconditions.checkArgument(img.format == 256, "Only JPEG is supported now")
                if (planes == null || planes.size != 1) {
                    throw IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane")
                }
                val planeBuffer = planes[0].buffer
                // Rewinding makes the read start at position 0 even if the buffer was read before,
                // so the copy covers the whole plane.
                planeBuffer.rewind()
                val byteBufferSize = planeBuffer.remaining()
                val imageInBuffer = ByteArray(byteBufferSize)
                planeBuffer[imageInBuffer, 0, byteBufferSize]
                val bitmap = BitmapFactory.decodeByteArray(imageInBuffer, 0, imageInBuffer.size)
                val width = bitmap.width
                val height = bitmap.height
                // Worked case: a 640x480 bitmap with rotation 90 is rotated by the matrix into a
                // 480x640 bitmap; with rotation 0 the plain copy keeps 640x480.
                val rotatedBitmap =
                    if (rotation == 0) Bitmap.createBitmap(
                        bitmap,
                        0,
                        0,
                        width,
                        height
                    ) else run {
                        val matrix = Matrix()
                        matrix.postRotate(rotation.toFloat())
                        Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
                    }
                // Rotation is 0 here because the bitmap is already upright.
                inputImage = InputImage.fromBitmap(rotatedBitmap, 0)
            } else {
                // As in the JPEG branch, each plane buffer is rewound so the scanner reads it from
                // the start.
                for (plane in planes) {
                    if (plane.buffer != null) {
                        plane.buffer.rewind()
                    }
                }
                // ML Kit applies the rotation itself for media images, so no bitmap is made on
                // this path.
                inputImage = InputImage.fromMediaImage(img, rotation)
            }

            // Barcode format flags added on top of the initial one of 256; the builder ORs them
            // together, and the last entry, -1, sets every bit.
            val formatFlags = intArrayOf(4096, 1, 2, 4, 16, 64, 32, 8, 128, 2048, 512, 1024, -1)
            val options = BarcodeScannerOptions.Builder().setBarcodeFormats(256, *formatFlags).build()

            // A closed scanner fails with code 14, and an image under 32 pixels on either side
            // fails with code 3. Both failures still run through the listener chain below.
            @Suppress("UNCHECKED_CAST")
            val task: Task<Any?> = BarcodeScanning.getClient(options).process(inputImage) as Task<Any?>

            // The three listeners are chained on the same task in order: success, failure, then
            // completion; only the completion listener is given the proxy.
            val successHandler = SwitchLambda(this, 4)
            task.addOnSuccessListener(FunctionSuccessListener(successHandler, 2))
                .addOnFailureListener(MultiCallback(13))
                .addOnCompleteListener(ActionDispatcher(image, 10))
        } catch (e: RuntimeException) {
            // Closing here stops a failed frame from holding the proxy, and rethrowing passes the
            // error on to the caller.
            image.close()
            throw e
        }
    }
}
