/*
 * Reacts to a QR-preview event, with the case value fixed at construction choosing the reaction.
 * Case 0 ignores the response and opens a help page through the fragment's context. Any other case
 * expects the response to be the scanned QR text as a URL string. It reads the "code" and "source"
 * query parameters, stores the source on AppTheme, and asks the fragment's view model to verify
 * the code.
 */
package qrpreview

import android.net.Uri
import com.elmerio.features.appPreviewQrCode.AppPreviewQrCodeFragment
import app.core2.AppTheme
import app.core2.openUrl

class PreviewQrCodeHandler (
    private val fragment: AppPreviewQrCodeFragment,
    private val case: Int,
): (Any?) -> Unit {
    override fun invoke(theResponse: Any?) {
        when(case) {
            0-> {
                // When the fragment has no context, nothing is opened.
                fragment.context?.let {
                    it.openUrl("https://help.example/article/853690216")
                }
            }

            else-> {
                    // A non-String response fails this cast.
                    val qrUrl = theResponse as String
                    val auth = "${Uri.parse(qrUrl).getQueryParameter("code")}" // get code value
                    val defaultTrackingId = Uri.parse(qrUrl).getQueryParameter("source")
                        .toString() // source tracker
                    AppTheme.defaultTrackingId = defaultTrackingId

                    fragment.viewModel.verifyCode(auth)
            }
        }
    }

}
