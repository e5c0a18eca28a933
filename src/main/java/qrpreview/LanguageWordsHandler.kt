package qrpreview

import com.elmerio.features.appPreviewQrCode.AppPreviewQrCodeViewModel
import com.elmerio.models.LanguageWords

// observe words of the app
class LanguageWordsHandler(
    private val viewModel: AppPreviewQrCodeViewModel,
):(LanguageWords) -> Unit {

    /**
     * The words are stored before QrPreviewClose is dispatched, so the splash screen it leads to
     * can read them.
     */
    override fun invoke(theResponse: LanguageWords) {
        viewModel.languageWordsShared.saveLanguageWords(theResponse)
        viewModel.runDelegate(QrPreviewClose)
    }
}
