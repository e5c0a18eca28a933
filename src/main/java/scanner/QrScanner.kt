/*
 * Drives CameraX for the QR screens. startQrCodeScanner records the callback, creates an executor
 * and waits on the camera provider future; once the future completes, a main-thread listener binds
 * a preview and a latest-frame-only analysis to the fragment's view lifecycle. The future,
 * executor, analyzer and listener go into QrScanner's fields, and each new start overwrites them,
 * so those fields only ever point at the most recent scanner. The two scan overloads hand off to
 * the starter of each screen.
 */
package scanner

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.productoptions.OptionActionHandler
import app.qrcode.startScannerAfterDelay
import barcode.BarcodeAnalyzer
import com.elmerio.features.appPreviewQrCode.AppPreviewQrCodeFragment
import com.elmerio.features.store.qrCode.QrCodeFragment
import com.google.common.util.concurrent.ListenableFuture
import qrpreview.startPreviewCoroutine
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The camera scanner of the two QR code screens. The camera future, the analysis executor, the
 * analyzer and the listener that binds the camera are shared here, so the screen can release them
 * in onDestroy.
 */
object QrScanner {
    /**
     * Cancelling this future makes the pending listener return without binding anything.
     */
    var cameraFuture: ListenableFuture<ProcessCameraProvider>? = null
    /**
     * A new executor is made on every start, and analysis runs on it off the main thread.
     */
    var cameraExecutor: ExecutorService? = null
    /**
     * Stays null until the provider is ready and the listener has run.
     */
    var analyzer: BarcodeAnalyzer? = null
    var listener: Runnable? = null
    /** Where the codes read go: the callback the screen started the scanner with. */
    var onCode: ((String) -> Unit)? = null

    /** Starts scanning on the product QR code screen. */
    suspend fun scan(fragment: QrCodeFragment) = startScannerAfterDelay(fragment)

    /** Starts scanning on the app preview screen. */
    suspend fun scan(fragment: AppPreviewQrCodeFragment) = fragment.startPreviewCoroutine()
}

/**
 * Shows the back camera on previewView and scans its frames for barcodes while the fragment's view
 * lives; the first code read unbinds the camera and goes to onCode.
 */
fun startQrCodeScanner(fragment: Fragment, previewView: PreviewView, onCode: (String) -> Unit) {
    val context = fragment.requireContext()
    QrScanner.onCode = onCode
    // CameraX's start is shared by every scanner: a screen left cancels only its own wait on it.
    val future = Futures.nonCancellationPropagating(ProcessCameraProvider.getInstance(context))
    // A single thread analyses frames one at a time and in arrival order.
    val executor = Executors.newSingleThreadExecutor()
    QrScanner.cameraFuture = future
    QrScanner.cameraExecutor = executor
    val listener = Runnable {
        // A screen left before the camera was ready has cancelled it: there is nothing to bind.
        if (future.isCancelled) return@Runnable
        // get() does not block here, because the listener only runs after the future has
        // completed.
        val cameraProvider = future.get()
        val preview = Preview.Builder().build()
        preview.setSurfaceProvider(previewView.surfaceProvider)
        val analyzer = BarcodeAnalyzer(OptionActionHandler(4, cameraProvider, onCode))
        QrScanner.analyzer = analyzer
        // KEEP_ONLY_LATEST drops frames that arrive while one is still being analysed, so a slow
        // barcode pass never builds a backlog.
        val imageAnalysis = ImageAnalysis.Builder()
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
        imageAnalysis.setAnalyzer(executor, analyzer)
        // Unbinding first stops an earlier scanner's preview and analysis from staying bound
        // alongside these.
        cameraProvider.unbindAll()
        // The camera is bound to the view lifecycle rather than the fragment's, so it stops when
        // the view is destroyed even if the fragment stays on the back stack.
        cameraProvider.bindToLifecycle(fragment.viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, imageAnalysis)
    }
    QrScanner.listener = listener
    // The main executor runs the listener on the UI thread, where the surface provider and
    // lifecycle binding are set up.
    future.addListener(listener, ContextCompat.getMainExecutor(context))
}
