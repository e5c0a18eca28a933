/*
 * A two-choice confirmation sheet: the host sets onCancelConfirmed before showing it and gets one
 * call when the user confirms.
 */
package com.elmerio.features.store.orderDetails.subControllers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.core2.setOnSafeClickListener
import app.databinding.ButtonTextsBinding
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords

/**
 * Asks the user to confirm cancelling the order: the main button reports through
 * onCancelConfirmed and closes the sheet, the cancel text only closes it.
 */
class CancelOrderSheetFragment : Hilt_CancelOrderSheetFragment<ButtonTextsBinding, EmptyViewModel>() {

    private val sheetViewModel: EmptyViewModel by viewModels()
    override fun getViewModel(): EmptyViewModel = sheetViewModel

    /**
     * createBinding reads this, so it must be set before the view is created.
     */
    lateinit var languageWords: LanguageWords

    /**
     * If left null, the button only closes the sheet.
     */
    var onCancelConfirmed: (() -> Unit)? = null

    override fun onFirstViewCreated() {
        // The button already drops a second quick tap itself, so it takes a plain listener.
        binding?.button?.setOnClickListener {
            // Runs before dismiss, while the sheet is still attached.
            onCancelConfirmed?.invoke()
            dismiss()
        }
        binding?.primaryText?.setOnSafeClickListener { dismiss() }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ButtonTextsBinding {
        return ButtonTextsBinding.inflate(inflater, container, false).also {
            // Binds the words object so the layout can read its texts.
            it.words = languageWords
        }
    }
}
