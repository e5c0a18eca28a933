package qrpreview

import com.elmerio.features.appPreviewQrCode.AppPreviewQrCodeViewModel
import com.elmerio.models.LanguageWords

// observe words of the app
class LanguageWordsHandler(
    private val viewModel: AppPreviewQrCodeViewModel,
):(LanguageWords) -> Unit {

    /**
     * The words are stored before WordsLoaded is dispatched, so handlers of that action can read
     * them.
     */
    override fun invoke(theResponse: LanguageWords) {
        viewModel.languageWordsShared.saveLanguageWords(theResponse)
        viewModel.runDelegate(OrderAction.WordsLoaded)
    }
}
