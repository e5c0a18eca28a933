package app.qrcode

import androidx.camera.view.PreviewView
import app.callbacks2.CallbackDispatcher
import scanner.startQrCodeScanner
import com.elmerio.features.store.qrCode.QrCodeFragment
import kotlinx.coroutines.delay

internal suspend fun startScannerAfterDelayAlt(fragment: QrCodeFragment) {
    // Same 450 ms wait. Throws if binding is null once the delay ends.
    delay(450)
    val scannerView: PreviewView = fragment.binding!!.cameraPreview
    startQrCodeScanner(
        fragment,
        scannerView,
        CallbackDispatcher(fragment, 27)
    )
}
