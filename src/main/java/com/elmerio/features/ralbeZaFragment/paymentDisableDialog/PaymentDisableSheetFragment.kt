/*
 * Bottom sheet showing one localized message saying the feature will be enabled after the app is
 * published, closed by tapping its icon; it has no logic beyond filling the text and wiring that
 * tap.
 */
package com.elmerio.features.ralbeZaFragment.paymentDisableDialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.elmerio.bases.BaseViewModel
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.IconTextItemBinding as ItemIconTextBinding
import app.core2.setOnSafeClickListener as safeSetOnClickListener
import javax.inject.Inject
import app.compose.AppTextUtils

@AndroidEntryPoint
class PaymentDisableSheetFragment : Hilt_PaymentDisableSheetFragment<ItemIconTextBinding,
    EmptyViewModel>() {

    /**
     * Fragment-scoped view model with no logic of its own, returned by getViewModel only because
     * the base class needs one.
     */
    private val viewModel: EmptyViewModel by viewModels()

    @Inject
    lateinit var languageWords: LanguageWords

    override fun getViewModel(): BaseViewModel = viewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ItemIconTextBinding {
        return ItemIconTextBinding.inflate(inflater, container, false)
    }

    override fun onFirstViewCreated() {

        binding?.apply {

            // The word lookup must return a non-null CharSequence, or the cast fails at this line.
            this.titleView.text =
                AppTextUtils.getWord(this@PaymentDisableSheetFragment.languageWords, "will_enable_after_publishing_app") as CharSequence

            this.icons.safeSetOnClickListener {
                dismiss()
            }
        }
    }
}
