/*
 * A bottom sheet with a confirm button and a hint that closes it. Confirming closes the sheet
 * first and then runs onConfirm, which is null unless a caller assigns it.
 */
package com.elmerio.features.store.profile.subControllers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.ButtonsBinding
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.core2.setOnSafeClickListener as setSafeOnClickListener

@AndroidEntryPoint
class DeleteAccountSheetFragment : Hilt_DeleteAccountSheetFragment<ButtonsBinding, EmptyViewModel>() {

     /**
      * While this is null, confirming only closes the sheet.
      */
     var onConfirm: (() -> Unit)? = null

     @Inject
     lateinit var languageWords: LanguageWords

    private val sheetViewModel by viewModels<EmptyViewModel>()
    override fun getViewModel(): EmptyViewModel = sheetViewModel


    override fun onFirstViewCreated() {
        binding?.let {
            it.primaryButton.apply {
                // dismiss runs before the callback, so the callback fires after the sheet has
                // begun closing. This uses a plain click listener, unlike the hint's safe-click
                // listener.
                setOnClickListener {
                    dismiss()
                    onConfirm?.invoke()
                }
            }
            it.hintText.apply{
                setSafeOnClickListener {
                    dismiss()
                }
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ButtonsBinding = ButtonsBinding.inflate(inflater,container,false).apply {
        // The words are set before the binding is returned, so the labels bind localized text.
        this.mLanguageWords = languageWords
    }
}
