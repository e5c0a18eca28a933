package app.qrcode

import androidx.camera.view.PreviewView
import app.callbacks2.CallbackDispatcher
import scanner.startQrCodeScanner
import com.elmerio.features.store.qrCode.QrCodeFragment
import kotlinx.coroutines.delay

internal suspend fun startScannerAfterDelay(fragment: QrCodeFragment) {
    // Waits 450 ms first. binding must still be non-null when the wait ends, or this throws.
    delay(450)
    val scannerView: PreviewView = fragment.binding!!.cameraPreview
    startQrCodeScanner(
        fragment,
        scannerView,
        CallbackDispatcher(fragment, 27)
    )
}
