/*
 * Same effect as showPreviewCoroutine: after a 450 ms delay it starts the QR scanner with a case-1
 * handler. The binding must be a non-null CameraScanBinding.
 */
package qrpreview

import com.elmerio.features.appPreviewQrCode.AppPreviewQrCodeFragment
import app.databinding.CameraScanBinding
import kotlinx.coroutines.delay
import scanner.startQrCodeScanner

suspend fun AppPreviewQrCodeFragment.startPreviewCoroutine() {
    delay(450L)
    val view = (binding!! as CameraScanBinding).cameraPreview
    startQrCodeScanner(this, view, PreviewQrCodeHandler(this, 1))
}
