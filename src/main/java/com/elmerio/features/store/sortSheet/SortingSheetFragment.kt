/*
 * Builds a bottom sheet with one radio button per sort option from the arguments. It pre-checks
 * the option that matches the selected sort id and reports the option the user picks through
 * onSortSelected. The buttons are created in code inside the inflated radio group. Each button's
 * id equals its index in sortOptions, so a checked id maps straight back to an option.
 */
package com.elmerio.features.store.sortSheet

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.view.setPadding
import androidx.fragment.app.viewModels
import app.databinding.PlainViewBinding
import app.databinding.RadioGroupBinding4
import com.elmerio.aloyayri.R
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.ProductsCategory
import viewutils.ViewUtils
import viewutils.ViewUtils.accentColor
import viewutils.dpToPx
import app.core2.LayoutSize
import java.util.Locale

class SortingSheetFragment : BaseBottomSheetFragment<PlainViewBinding, EmptyViewModel>(){

    private val sheetViewModel: EmptyViewModel by viewModels()
    companion object{
        // Index of the option that is checked when no sort id was passed.
        const val DEFAULT_SORT_INDEX = 0
    }
    override fun getViewModel(): EmptyViewModel = sheetViewModel


    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        val radioGroup = view.findViewById<RadioGroup>(R.id.radio_group)
        radioGroup.orientation = RadioGroup.VERTICAL
        // Right-to-left unless the default locale is Arabic
        radioGroup.layoutDirection = if (Locale.getDefault()
                .language != "ar"
        ) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        // Only the enabled state is listed, so the accent tint applies to enabled buttons.
        val colorStateList =
            ColorStateList(arrayOf(intArrayOf(android.R.attr.state_enabled)), intArrayOf(accentColor()))
        // Each button's id is its position, e.g. the third option gets id 2, which the listener
        // below uses to look the option up.
        sortOptions.forEachIndexed { index, sortOption ->
            val radioButton = AppCompatRadioButton(context, null)
            radioButton.id = index
            ViewUtils.setTextWeight(radioButton, 0)
            radioButton.setPadding(6f.dpToPx())
            // Check if the current sort option is selected and set the radio button accordingly
            if (selectedSortId.isEmpty()){
                if(index == DEFAULT_SORT_INDEX)
                    radioButton.isChecked = true
            }else if(selectedSortId.isNotEmpty() && selectedSortId== sortOption.id)
                radioButton.isChecked = true

            radioButton.setTextColor(ViewUtils.resolveColor(R.color.default_text_color, radioButton))
            radioButton.supportButtonTintList = colorStateList
            radioButton.textAlignment = View.TEXT_ALIGNMENT_VIEW_END
            radioButton.layoutParams = ViewUtils.createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP, 0, 0, 12)
            radioButton.setText(sortOption.name ?: "")
            // isChecked is set before the button is added, so the group takes that button as its
            // initial selection.
            radioGroup.addView(radioButton)
        }

        // Registered only after all buttons are added, so the initial pre-check does not fire
        // onSortSelected. After that, each change passes sortOptions[checkedId].
        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            onSortSelected?.invoke(sortOptions[checkedId])
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = RadioGroupBinding4.inflate(inflater, container, false)


    // Selected sort id and sort options passed in through the fragment arguments
    private val selectedSortId:String by lazy { arguments?.getString("selected_sort").orEmpty() }
    /**
     * Set by the caller; while it is null, a new selection is not reported.
     */
    var onSortSelected: ((ProductsCategory.SortOption?) -> Unit)?= null
    /**
     * A missing or mistyped argument gives an empty list, and then no radio buttons are added.
     */
    private val sortOptions:ArrayList<ProductsCategory.SortOption> by lazy {
        (arguments?.getSerializable("sort_options") as? ArrayList<ProductsCategory.SortOption>) ?: arrayListOf()
    }
}
