package barcode

import a0.ScanCallable
import app.compose.Validation
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.SystemClock

import app.lifecycle.ScannerOptions

import app.core.MultiCallback

import com.google.android.gms.common.internal.LibraryVersion
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.mlkit_vision_barcode.zzui
import com.google.android.gms.internal.mlkit_vision_common.zzii
import com.google.android.gms.internal.mlkit_vision_common.zzin
import com.google.android.gms.internal.mlkit_vision_common.zzio
import com.google.android.gms.internal.mlkit_vision_common.zziq
import com.google.android.gms.internal.mlkit_vision_common.zziv
import com.google.android.gms.internal.mlkit_vision_common.zziw
import com.google.android.gms.internal.mlkit_vision_common.zzmi
import com.google.android.gms.internal.mlkit_vision_common.zzmk
import com.google.android.gms.internal.mlkit_vision_common.zzms
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.common.MlKitException
import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl

import eg.BarcodeDetectionTask
import eg.BarcodeScannerComponent
import eg.LibraryFlavor

import vision.InputImage

import app.map.FunctionSuccessListener

import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

import app.productoptions.OptionActionHandler

import app.camera.ActionDispatcher
import app.camera.ScannerOptionsBuilder

import q4.BarcodeResultContinuation

import w.ImageAnalyzer
import w.ImageProxy

import app.lambdas.SwitchLambda

import zf.ComponentRegistry
import zf.ExecutorLocks
import zf.WorkerExecutor

/**
 * Scans each camera frame for barcodes and forwards results to onSuccess; a frame with no backing
 * media image is skipped without scanning.
 */
class BarcodeAnalyzer(onSuccess: OptionActionHandler) : ImageAnalyzer {

    val onSuccess: Function1<*, *> = onSuccess

    override fun analyze(image: ImageProxy) {
        val img = image.image
        if (img != null) {
            val rotation = image.imageInfo.rotationDegrees
            val executionStartTimeMs = SystemClock.elapsedRealtime()

            val inputImage: InputImage
            val imageProcessingLatencyMs: Long
            val imageFormat: Int
            val imageHeight: Int
            val imageWidth: Int
            val byteBufferSize: Int

            // Rotation is validated before any buffer is read or decoded, so a bad value fails
            // before any decoding work.
            InputImage.checkRotation(rotation)
            // As the message states, format 256 is JPEG and 35 is YUV_420_888; any other format
            // throws here.
            Preconditions.a(
                "Only JPEG and YUV_420_888 are supported now",
                img.format == 256 || img.format == 35
            )

            val planes = img.planes
            if (img.format == 256) {
                byteBufferSize = img.planes[0].buffer.limit()
                Preconditions.a("Only JPEG is supported now", img.format == 256)
                if (planes == null || planes.size != 1) {
                    throw IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane")
                }
                val planeBuffer = planes[0].buffer
                // The plane buffer may already have been read; rewinding makes remaining() cover
                // the whole encoded JPEG.
                planeBuffer.rewind()
                val byteBufferSize = planeBuffer.remaining()
                val imageInBuffer = ByteArray(byteBufferSize)
                planeBuffer[imageInBuffer, 0, byteBufferSize]
                val bitmap = BitmapFactory.decodeByteArray(imageInBuffer, 0, imageInBuffer.size)
                val width = bitmap.width
                val height = bitmap.height
                // The bitmap is rotated here, so the InputImage below takes no rotation; for 90 or
                // 270 degrees the result has width and height swapped.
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
                inputImage = InputImage(rotatedBitmap)
            } else {
                // Every plane is rewound so the detector reads each one from its start.
                for (plane in planes) {
                    if (plane.buffer != null) {
                        plane.buffer.rewind()
                    }
                }
                val width = img.width
                val height = img.height
                inputImage = InputImage(img, width, height, rotation)
                // Estimated YUV 4:2:0 size from the luma plane: a 640x480 frame has a 307200-byte
                // Y plane, giving 460800 bytes.
                byteBufferSize = (img.planes[0].buffer.limit() * 3 / 2)
            }
            imageFormat = img.format
            imageHeight = img.height
            imageWidth = img.width
            val client = zzms.a()
            // This latency covers only validation and InputImage construction, not detection.
            imageProcessingLatencyMs = SystemClock.elapsedRealtime() - executionStartTimeMs
            val eventType = zziv.INPUT_IMAGE_CONSTRUCTION

            // The input image event is logged at most once every 30 seconds
            val currentTimeMs = SystemClock.elapsedRealtime()
            val elapsedTimeUsecs = client.i
            // A missing timestamp means this event type was never logged, so the first frame
            // always logs.
            if (elapsedTimeUsecs[eventType] == null || (currentTimeMs - (elapsedTimeUsecs[eventType] as Long)) > TimeUnit.SECONDS.toMillis(
                    30
                )
            ) {
                elapsedTimeUsecs[eventType] = currentTimeMs
                val zzinBuilder = zzin()
                zzinBuilder.c = when (imageFormat) {
                    17 -> zzii.NV21
                    16 -> zzii.NV16
                    35 -> zzii.YUV_420_888
                    -1 -> zzii.BITMAP
                    842094169 -> zzii.YV12
                    else -> zzii.UNKNOWN_FORMAT
                }
                zzinBuilder.b = zzio.ANDROID_MEDIA_IMAGE
                // Masking clears the sign bit so no negative value reaches the log record; for
                // example, -1 and Integer.MAX_VALUE gives 2147483647.
                zzinBuilder.d = byteBufferSize and Integer.MAX_VALUE
                zzinBuilder.f = imageHeight and Integer.MAX_VALUE
                zzinBuilder.e = imageWidth and Integer.MAX_VALUE
                zzinBuilder.a = imageProcessingLatencyMs and Long.MAX_VALUE
                zzinBuilder.g = rotation and Integer.MAX_VALUE

                val imageInfo = zziq(zzinBuilder)
                val zziwBuilder = zziw()
                zziwBuilder.c = imageInfo

                val zzmk = zzmk(zziwBuilder)
                val versionTask = client.e
                val version = if (versionTask.q()) {
                    versionTask.m() as String
                } else {
                    LibraryVersion.c.a(client.g)
                }

                val lock = ExecutorLocks.lock
                // The log record is sent on the worker executor so the analysis thread does not
                // wait on it.
                WorkerExecutor.INSTANCE.execute(zzmi(client, zzmk, version))
            }

            val optionsBuilder = ScannerOptionsBuilder()
            // Barcode format flags added on top of the initial one
            val formatFlags = intArrayOf(4096, 1, 2, 4, 16, 64, 32, 8, 128, 2048, 512, 1024, -1)
            optionsBuilder.formats = 256
            // Each flag is ORed into the starting value of 256, so order does not matter; the last
            // entry, -1, sets every bit, so formats ends as -1.
            for (i in 0 until 13) {
                optionsBuilder.formats = formatFlags[i] or optionsBuilder.formats
            }
            val formats = optionsBuilder.formats
            val enabled = optionsBuilder.enabled
            var executor = optionsBuilder.executor as Executor?
            Validation.check(optionsBuilder.extraOptions)
            val options = ScannerOptions(formats, enabled, executor)

            val component = ComponentRegistry.getInstance()
                .get(BarcodeScannerComponent::class.java) as BarcodeScannerComponent
            val scanner = component.scannerInstances.get(options) as BarcodeDetectionTask
            val executorSelector = component.executorSelector
            // When the options carry no executor, the component's shared executor provider
            // supplies one.
            if (executor == null) {
                executor = executorSelector.executorProvider.get() as Executor
            }

            // The library name passed to the scanner depends on whether the bundled or the Play
            // services flavor is in use.
            val scan = if (LibraryFlavor.isBundled()) "barcode-scanning" else "play-services-mlkit-barcode-scanning"

            val scannerImpl = BarcodeScannerImpl(
                options, scanner, executor, zzui.a(scan)
            )

            // Checked under the scanner lock: a closed scanner fails with code 14, and an image
            // under 32 pixels on either side fails with code 3. Both failures still run through
            // the listener chain below.
            val task: Task<Any?> = synchronized(scannerImpl) {
                if (scannerImpl.d.get()) {
                    Tasks.e(MlKitException("This detector is already closed!", 14))
                } else if (inputImage.width >= 32 && inputImage.height >= 32) {
                    scannerImpl.e.c(scannerImpl.g, ScanCallable(scannerImpl, inputImage), scannerImpl.f.a)
                } else {
                    Tasks.e(MlKitException("InputImage width and height should be at least 32!", 3))
                }
            }

            // For JPEG input these are the rotated bitmap's dimensions, not the camera frame's.
            val inputWidth = inputImage.width
            val inputHeight = inputImage.height
            val successHandler = SwitchLambda(this, 4)
            task.r(BarcodeResultContinuation(inputWidth, inputHeight, scannerImpl))
                .f(FunctionSuccessListener(successHandler, 2))
                .d(MultiCallback(13))
                .b(ActionDispatcher(image, 10))
        }
    }
}
