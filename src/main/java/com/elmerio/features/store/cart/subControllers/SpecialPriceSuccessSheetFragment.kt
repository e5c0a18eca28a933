/*
 * Result sheet whose subtitle shows the "message" argument and whose title joins two translated
 * words. The title and actionButton each forward to a separate owner callback and neither
 * dismisses the sheet. languageWords must be set before inflation.
 */
package com.elmerio.features.store.cart.subControllers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.ResultMessageBinding
import com.elmerio.features.store.cart.CartViewModel
import com.elmerio.models.LanguageWords
import app.compose.AppTextUtils

class SpecialPriceSuccessSheetFragment : Hilt_SpecialPriceSuccessSheetFragment<ResultMessageBinding, CartViewModel>() {

    private val sheetViewModel: CartViewModel by viewModels()
    override fun getViewModel(): CartViewModel = sheetViewModel

    /**
     * Read once on first access; null when there are no arguments or no "message" entry, which
     * leaves the subtitle blank.
     */
    private val successMessage by lazy {
        arguments?.getString("message")
    }

    var onContinueClick: (() -> Unit)? = null
    var onCloseClick: (() -> Unit)? = null
    lateinit var languageWords: LanguageWords

    override fun onFirstViewCreated() = binding?.run {
        subtitleView.text = successMessage

        // Built as the "browse" word, one space, then the "order" entry of the orders page words.
        titleView.text = "${AppTextUtils.getWord(languageWords, "browse")} ${languageWords.pages.orders["order"]}"

        actionButton.setOnClickListener {
            onCloseClick?.invoke()
        }

        // The title doubles as the continue control, while actionButton maps to close.
        titleView.setOnClickListener {
            onContinueClick?.invoke()
        }
    }.run {}

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ResultMessageBinding {
        return ResultMessageBinding.inflate(inflater, parent, false).also {
            it.languageWords = languageWords
        }
    }
}
