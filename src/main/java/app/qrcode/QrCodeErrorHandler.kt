/*
 * Turns any failure of the QR product search into a ShowErrorMessage action run on the view model.
 */
package app.qrcode

import app.base.ui.ShowErrorMessage
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.store.qrCode.QrCodeViewModel
import kotlin.coroutines.Continuation

/**
 * Error callback of the QR code product search: the error goes to the screen as ShowErrorMessage,
 * which shows it and restarts scanning.
 */
class QrCodeErrorHandler(
    private val viewModel: QrCodeViewModel,
    completion: Continuation<*>?
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(error: Throwable) {
        // An ApplicationError passes through unchanged, and anything else is wrapped. An error
        // with message timeout becomes exception: timeout, and a null message gives exception:
        // null.
        viewModel.runAction(
            ShowErrorMessage(error as? ApplicationError ?: ApplicationError("exception: ${error.message}"))
        )
    }
}
