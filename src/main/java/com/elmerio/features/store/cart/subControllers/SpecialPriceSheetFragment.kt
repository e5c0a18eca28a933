/*
 * Warning sheet in which actionButton runs the owner's onCancel without closing, and secondaryText
 * dismisses the sheet. createBinding passes languageWords to the binding, so it must be assigned
 * before inflation.
 */
package com.elmerio.features.store.cart.subControllers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.WarningDialogBinding2
import com.elmerio.features.store.cart.CartViewModel
import com.elmerio.models.LanguageWords
import app.core2.setOnSafeClickListener

class SpecialPriceSheetFragment : Hilt_SpecialPriceSheetFragment<WarningDialogBinding2, CartViewModel>() {

    private val sheetViewModel: CartViewModel by viewModels()
    override fun getViewModel(): CartViewModel = sheetViewModel

    lateinit var languageWords: LanguageWords
    var onCancel: (() -> Unit)? = null

    /**
     * With a null binding no listener is set; the trailing run {} makes the function return Unit
     * either way.
     */
    override fun onFirstViewCreated() = binding?.run {
        actionButton.setOnClickListener {
            onCancel?.invoke()
        }
        secondaryText.setOnSafeClickListener {
            dismiss()
        }
    }.run {}

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): WarningDialogBinding2 {
        return WarningDialogBinding2.inflate(inflater, parent, false).also {
            it.words = languageWords
        }
    }
}
