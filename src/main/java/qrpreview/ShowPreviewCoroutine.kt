/*
 * Waits 450 ms and then starts the QR scanner on the fragment's camera preview with a verifying
 * handler. The binding must be a non-null CameraScanBinding, otherwise this throws.
 */
package qrpreview

import com.elmerio.features.appPreviewQrCode.AppPreviewQrCodeFragment
import app.databinding.CameraScanBinding
import kotlinx.coroutines.delay
import scanner.startQrCodeScanner

// show preview camera
suspend fun AppPreviewQrCodeFragment.showPreviewCoroutine(){
    delay(450L)
    val view = (binding!! as CameraScanBinding).cameraPreview
    startQrCodeScanner(this, view, PreviewQrCodeHandler(this,1))
}
