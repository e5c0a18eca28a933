package com.elmerio.features.store.cart.subControllers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.FormInputBinding
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import kotlinx.coroutines.launch
import app.store.sheets.NoteFieldCoroutine
import lo.runSuspendLambda
import app.compose.AppTextUtils
import app.click.ViewClickDispatcher

class AddCouponSheetFragment : Hilt_AddCouponSheetFragment<FormInputBinding, EmptyViewModel>() {

    private val sheetViewModel: EmptyViewModel by viewModels()
    override fun getViewModel(): EmptyViewModel = sheetViewModel

    /**
     * Read once on first access; stays null when no arguments or no "coupon" entry, leaving
     * the input empty.
     */
    private val couponCode by lazy {
        arguments?.getString("coupon")
    }

    var onCouponApplied: ((String) -> Unit)? = null
    lateinit var languageWords: LanguageWords

    override fun onFirstViewCreated() = binding?.run {
        mInputField.setText(couponCode)
        mHintView.text = AppTextUtils.getWord(languageWords, "enter_coupon")
        mSubmitButton.text = AppTextUtils.getWord(languageWords, "apply")
        mSubmitButton.setOnClickListener {
            // The click dispatcher refuses an empty field; a coupon goes to the callback and the sheet closes.
            ViewClickDispatcher(6, this, this@AddCouponSheetFragment).onClick(it)
        }
        // Focus is requested in a coroutine so it runs after the current view setup returns.
        lifecycleScope.launch {
            mInputField.requestFocus()
            // Then, once the field is laid out, the keyboard (NoteFieldCoroutine: 250 ms, then the keyboard).
            runSuspendLambda { NoteFieldCoroutine(this@run, it).invoke(this, it) }
        }
    }.run {}

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): FormInputBinding {
        return FormInputBinding.inflate(inflater, parent, false)
    }
}
