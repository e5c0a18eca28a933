/*
 * Bottom sheet that lets the user choose a colour with a picker, alpha and brightness sliders, and
 * a hex text field that stay in step with each other. Picking a colour writes its code into the
 * binding's colorCode and into the field. Typing a full "#" hex colour into the field moves the
 * picker. The starting colour comes from the "arg_color" argument. Confirm hands the binding to
 * ViewClickDispatcher and then closes the sheet, and the title also closes it.
 */
package com.elmerio.features.store.productOptions.subControllers

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ColorPickerDialogBinding
import app.click.ViewClickDispatcher
import com.elmerio.aloyayri.R
import javax.inject.Inject

@AndroidEntryPoint
class SelectColorBottomSheetFragment :
    Hilt_SelectColorBottomSheetFragment<ColorPickerDialogBinding, EmptyViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords
    var onColorSelected: ((String?) -> Unit)? = null

    /**
     * Read once on first use; a null or empty value means the picker keeps its own starting
     * colour.
     */
    private val initialColor by lazy { arguments?.getString("arg_color") }

    private val sheetViewModel: EmptyViewModel by viewModels()

    override fun getViewModel(): EmptyViewModel = sheetViewModel

    override fun onFirstViewCreated() {
        expandOnShow()

        binding?.let { binding ->
            val colorPickerView = binding.colorPicker

            val hasInitialColor = !initialColor.isNullOrEmpty()
            if (hasInitialColor) {
                // Color.parseColor throws IllegalArgumentException for text it can't read, so a
                // non-empty argument must be a colour string it accepts.
                colorPickerView.setInitialColor(Color.parseColor(initialColor))
            }

            colorPickerView.setColorListener(ColorEnvelopeListener { envelope, _ ->
                binding.apply {
                    colorCode = envelope.hexCode
                    // The picker's code has no "#"; the hex field holds the digits the confirm prepends it to.
                    hexInput.setText(envelope.hexCode)
                }
            })

            binding.alphaSlideBar.let { alphaSlideBar ->
                colorPickerView.attachAlphaSlider(alphaSlideBar)
            }

            binding.brightnessSlideBar.let { brightnessSlideBar ->
                colorPickerView.attachBrightnessSlider(brightnessSlideBar)
            }

            // Text that the picker writes has no "#", so neither branch below runs for it, and
            // this keeps the picker and the field from driving each other in a loop.
            binding.hexInput.doAfterTextChanged { text ->
                val hex = text.toString()
                // Text that starts with "#" but is not a full code is copied into colorCode as
                // typed; for example "#12" sets colorCode to "#12".
                if (hex.startsWith("#") && !hex.matches("^#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})$".toRegex()))
                    binding.colorCode = binding.hexInput.text.toString()

                // Only "#" plus exactly 6 or 8 hex digits, such as "#FF8800" or "#80FF8800", moves
                // the picker.
                if (hex.matches("^#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})$".toRegex())) {
                    binding.colorPicker.setInitialColor(Color.parseColor(hex))
                }
            }

            binding.titleText.setOnClickListener {
                dismiss()
            }

            binding.closeIcon.setOnClickListener {
                // Empty text matches neither branch above, so the picker and colorCode keep their
                // last values.
                binding.hexInput.setText("")
            }

            binding.confirmButton.setOnClickListener {
                // The hex field's digits (picked or typed) go on with "#" prepended (kind 22); text
                // that is no colour sends nothing.
                ViewClickDispatcher(22, binding, this@SelectColorBottomSheetFragment).onClick(it)
                // The sheet closes after the dispatcher runs, whether or not a colour was sent.
                dismiss()
            }

            // Returning false leaves the touch unconsumed, so the picker's own touch handling
            // still runs.
            colorPickerView.setOnTouchListener { _, _ ->
                return@setOnTouchListener false
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ColorPickerDialogBinding =
        DataBindingUtil.inflate<ColorPickerDialogBinding>(inflater, R.layout.sheet_fragment_color_selection, container, false).apply {
            // Uses the injected languageWords, which has to be set before the binding is created,
            // or the lateinit access throws.
            languageWords = this@SelectColorBottomSheetFragment.languageWords
        }

    companion object {
        const val DEFAULT = 0
    }
}
