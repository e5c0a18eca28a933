/*
 * Shows a confirm sheet in which buttonView runs the owner's onCancel callback and firstTextView
 * only dismisses the sheet. createBinding hands languageWords to the binding, so the owner must
 * set it before the view is inflated, or the lateinit read throws.
 */
package com.elmerio.features.store.cart.subControllers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.ButtonBinding
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import app.core2.setOnSafeClickListener

class DeleteCartProductSheetFragment : Hilt_DeleteCartProductSheetFragment<ButtonBinding, EmptyViewModel>() {

    private val sheetViewModel: EmptyViewModel by viewModels()
    override fun getViewModel(): EmptyViewModel = sheetViewModel

    var onCancel: (() -> Unit)? = null
    lateinit var languageWords: LanguageWords

    /**
     * The trailing run {} turns the Unit? of binding?.run into Unit, so with a null binding the
     * function still returns and no listener is wired.
     */
    override fun onFirstViewCreated() = binding?.run {
        buttonView.setOnClickListener {
            onCancel?.invoke()
        }
        firstTextView.setOnSafeClickListener {
            dismiss()
        }
    }.run {}

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ButtonBinding {
        return ButtonBinding.inflate(inflater, parent, false).also {
            it.mLanguageWords = languageWords
        }
    }
}
