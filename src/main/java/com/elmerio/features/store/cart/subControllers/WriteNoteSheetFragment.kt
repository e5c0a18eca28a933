/*
 * Note-editing sheet: the input is prefilled from noteText, and tapping titleView copies the typed
 * text back into noteText before dismissing. The edited text is therefore left in noteText once
 * the sheet closes. languageWords goes to the binding at inflation, so it must be set first.
 */
package com.elmerio.features.store.cart.subControllers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.EditTextBinding
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import app.core2.setOnSafeClickListener
import app.cart.CartActionListener
import viewutils.ViewUtils

class WriteNoteSheetFragment : Hilt_WriteNoteSheetFragment<EditTextBinding, EmptyViewModel>() {

    private val sheetViewModel: EmptyViewModel by viewModels()
    override fun getViewModel(): EmptyViewModel = sheetViewModel

    var noteId : Long = 0L
    var noteType = 0
    var noteCallback: CartActionListener? = null

    lateinit var languageWords: LanguageWords
    var noteText = ""
    var attachments = arrayListOf<Any>()

    /**
     * This runs on every view creation, not just the first, so the input is refilled from noteText
     * and focus is requested again whenever the view is rebuilt.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            input.setText(noteText)
            titleView.setOnSafeClickListener {
                // Only this path saves the text; closing the sheet any other way leaves noteText
                // as it was.
                noteText = input.text.toString()
                dismiss()
            }

            ViewUtils.requestFocusAndShowKeyboard(input)
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): EditTextBinding {
        return EditTextBinding.inflate(inflater, parent, false).also {
            it.words = languageWords
        }
    }
}
