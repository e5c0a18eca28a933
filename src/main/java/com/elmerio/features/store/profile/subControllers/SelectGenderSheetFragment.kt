/*
 * A bottom sheet with two radio buttons for choosing a gender. It preselects the button that
 * matches genderType. When a button becomes checked, it reports that gender through
 * onGenderTypeSelected and closes the sheet. onFirstViewCreated styles the rounded background and
 * tints both radios with the primary colour before attaching the listeners.
 */
package com.elmerio.features.store.profile.subControllers

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.RadioGroupBinding
import com.elmerio.aloyayri.R
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.User
import dagger.hilt.android.AndroidEntryPoint
import utils.DrawableUtils
import javax.inject.Inject
import viewutils.ViewUtils

@AndroidEntryPoint
class SelectGenderSheetFragment(val genderType: User.GenderType, val onGenderTypeSelected: (User.GenderType) -> Unit) : Hilt_SelectGenderSheetFragment<RadioGroupBinding,EmptyViewModel>() {
    /** The framework's constructor for a sheet shown again after a restart; its choice then reaches no one. */
    constructor() : this(User.GenderType.male, {})

    @Inject
    lateinit var languageWords: LanguageWords
    private val sheetViewModel by viewModels<EmptyViewModel>()

    override fun getViewModel(): EmptyViewModel = sheetViewModel

    fun onGenderSelected(genderType: User.GenderType) = onGenderTypeSelected(genderType)

    override fun onFirstViewCreated() {
        binding?.let {
            // The 8 dp radius is converted to whole pixels, then to a float for the drawable.
            val radius = ViewUtils.dpToPx(8f)
            var bgColor = ViewUtils.getColorFromRes(R.color.white, it.radioGroup)
            // rounded background without stroke
            val drawableBg = DrawableUtils.createGradientDrawable(0, 0, -1, radius.toFloat())
            // If the resolved colour is 0, no fill is set and the drawable keeps its own colour.
            if (bgColor != 0) {
                drawableBg.setColor(ColorStateList.valueOf(bgColor))
            }
            it.radioGroup.background = drawableBg
            // A single enabled-state entry maps both radios to the primary colour.
            val states = arrayOf(intArrayOf(android.R.attr.state_enabled))
            val colors = intArrayOf(ViewUtils.getPrimaryColor())
            val radioColors = ColorStateList(states, colors)
            it.secondRadio.apply {
                supportButtonTintList = radioColors
                ViewUtils.setTextWeight(this, 0)
                // secondRadio stands for male. Its checked state is set before its listener is
                // attached, so the preselection neither reports nor closes the sheet. Tapping the
                // already-checked radio changes nothing, so choosing the current gender again
                // leaves the sheet open.
                isChecked = (genderType == User.GenderType.male)
                setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        onGenderTypeSelected(User.GenderType.male)
                        dismiss()
                    }
                }
            }
            it.firstRadio.apply {
                supportButtonTintList = radioColors
                ViewUtils.setTextWeight(this, 0)
                // firstRadio stands for female and follows the same rules: it is preset before its
                // listener is attached, and only becoming checked reports and closes the sheet.
                isChecked = (genderType == User.GenderType.female)
                setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        onGenderTypeSelected(User.GenderType.female)
                        dismiss()
                    }
                }
            }
             }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RadioGroupBinding = RadioGroupBinding.inflate(inflater,container,false).apply {
        // The words are set before the binding is returned, so both radio labels bind localized
        // text.
        this.words= languageWords
    }



}
