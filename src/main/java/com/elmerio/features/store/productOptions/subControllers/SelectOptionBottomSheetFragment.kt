/*
 * Bottom sheet that lists the values of one ProductOption, read from "arg_list_of_options", as
 * radio buttons when "arg_is_radio_type" is true and as checkboxes otherwise. All rows go into
 * binding.radioGroup. The title is the option's name, followed by a red " *" when the option is
 * required. Each row shows the value's name and, for a price above zero, the price formatted in
 * the "arg_currency" currency. Radio changes are reported through RadioSelectionListener, and
 * checkbox clicks go straight to onOptionSelected. oldItem is read again from "arg_old_item" each
 * time the first view is created.
 */
package com.elmerio.features.store.productOptions.subControllers

import android.widget.ArrayAdapter
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.fragment.app.viewModels
import com.elmerio.aloyayri.R
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.ProductOption
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.AbstractRadioTextBinding
import androidx.databinding.DataBindingUtil
import viewutils.ViewUtils
import viewutils.ViewUtils.createLayoutParams as params
import viewutils.ViewUtils.getColor as colorFromRes
import viewutils.ViewUtils.primaryColor
import viewutils.appendColoredText
import viewutils.dpToPx
import app.core2.LayoutSize
import app.productoptions.RadioSelectionListener
import app.storage.CurrencyStorage
import javax.inject.Inject

@AndroidEntryPoint
class SelectOptionBottomSheetFragment :
    Hilt_SelectOptionBottomSheetFragment<AbstractRadioTextBinding, EmptyViewModel>() {

    /**
     * Replaced in onFirstViewCreated by the "arg_old_item" argument, or by an empty OptionValue
     * when that argument is missing.
     */
    var oldItem: ProductOption.OptionValue = ProductOption.OptionValue()
    var optionsAdapter: ArrayAdapter<*>? = null
    /**
     * In the checkbox path this receives the clicked CheckBox view as item and the whole
     * ProductOption as groupItem.
     */
    var onOptionSelected: ((item: Any?, groupItem: Any?) -> Unit)? = null
    var onOptionDeselected: ((item: Any?, groupItem: Any?) -> Unit)? = null
    /**
     * A missing "arg_list_of_options" throws here, at first use in onFirstViewCreated.
     */
    internal val item by lazy { requireArguments().getParcelable<ProductOption>("arg_list_of_options")!! }
    /**
     * getBoolean returns false for a missing key, so without this argument the checkbox path is
     * built.
     */
    private val useRadioButtons by lazy { requireArguments().getBoolean("arg_is_radio_type") }

    private val sheetViewModel: EmptyViewModel by viewModels()

    override fun getViewModel(): EmptyViewModel = sheetViewModel

    /**
     * May be null; it is passed through to formatPrice as it is.
     */
    private val currency by lazy { arguments?.getString("arg_currency") }

    @Inject
    lateinit var optionDependency: CurrencyStorage

    override fun onFirstViewCreated() {
        collapseOnShow()

        // Bundle.getParcelable(String) is deprecated from API 33 on
        oldItem = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelable("arg_old_item", ProductOption.OptionValue::class.java)
            } else {
                args.getParcelable<ProductOption.OptionValue>("arg_old_item")
            }
        } ?: ProductOption.OptionValue()

        val selectedOption = item

        binding?.let { binding ->
            binding.radioGroup.apply {
                // Removes rows from an earlier build of this view, so that values are not listed
                // twice.
                if (childCount > 0){
                    this.removeAllViews()
                }

                selectedOption.name.also { titleString ->
                    binding.text.apply {
                        text = titleString
                        textSize = 18f
                        // Compared with true, so a null required flag counts as not required and
                        // gets no asterisk.
                        if (selectedOption.required == true) {
                            appendColoredText(" *", Color.RED)
                        }
                    }
                }

                if (useRadioButtons) {
                    // Uses the primary colour for the enabled state of every button.
                    val colorList = ColorStateList(
                        arrayOf(
                            intArrayOf(android.R.attr.state_enabled)
                        ),
                        intArrayOf(primaryColor())
                    )
                    binding?.let {
                        it.radioGroup
                    }?.also { radioGroup ->
                        radioGroup.setOnCheckedChangeListener(null)

                        selectedOption.values?.forEach { valueItem ->
                            AppCompatRadioButton(radioGroup.context, null).apply {
                                // The view id is the value's id, which is how a checked id is
                                // matched back to its value; a null id throws here.
                                id = valueItem.id!!.toInt()
                                ViewUtils.applyPrimaryFont(this)
                                val horizontalPadding = 6f.dpToPx()
                                val verticalPadding = 8f.dpToPx()
                                setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                                textSize = 16f
                                textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                                includeFontPadding = false
                                setTextColor(colorFromRes(R.color.default_text_color, this))
                                supportButtonTintList = colorList
                                layoutParams = params(LayoutSize.FILL, LayoutSize.WRAP)
                                var text = valueItem.name
                                // A null or zero amount shows only the name. For example, "Large"
                                // with an amount of 2.0 shows as "Large (" + formatPrice result +
                                // ")".
                                if ((valueItem.price?.amount ?: 0.0) > 0.0) {
                                    text += " (${valueItem.price?.formatPrice(currency = currency)})"
                                }
                                setText(text)
                                isChecked = valueItem.isSelected

                                radioGroup.addView(this)
                            }
                        }

                        // The listener passes the checked value and the previous one; a group
                        // cleared to no selection gives an id of -1, which matches no value.
                        radioGroup.setOnCheckedChangeListener(RadioSelectionListener(1, radioGroup, this@SelectOptionBottomSheetFragment))
                    }
                } else {
                    val colorList = ColorStateList(
                        arrayOf(
                            intArrayOf(android.R.attr.state_enabled)
                        ),
                        intArrayOf(primaryColor())
                    )

                    // Checkboxes get no checked-change listener; their selection is reported only
                    // through clicks.
                    binding?.let {
                        it.radioGroup
                    }?.also { radioGroup ->
                        selectedOption.values?.forEachIndexed { _, optionValue ->
                            AppCompatCheckBox(radioGroup.context, null).apply {
                                id = optionValue.id!!.toInt()
                                ViewUtils.applyPrimaryFont(this)
                                val padding = 6f.dpToPx()
                                setPadding(padding, padding, padding, padding)
                                setTextColor(colorFromRes(R.color.default_text_color, this))
                                supportButtonTintList = colorList
                                // Fires on every click, whether it checks or unchecks the box, so
                                // the receiver has to read the view's isChecked. Setting isChecked
                                // in code below does not fire it.
                                setOnClickListener { view ->
                                    onOptionSelected?.invoke(view, item)
                                }

                                textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                                layoutParams = params(LayoutSize.FILL, LayoutSize.WRAP)
                                var text = optionValue.name
                                if ((optionValue.price?.amount ?: 0.0) > 0.0) {
                                    text += " (${optionValue.price?.formatPrice(currency = currency)})"
                                }
                                setText(text)
                                isChecked = optionValue.isSelected

                                // RadioGroup keeps only RadioButton children exclusive, so any
                                // number of these checkboxes can be checked at once.
                                binding?.radioGroup?.addView(this)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AbstractRadioTextBinding =
        DataBindingUtil.inflate(inflater, R.layout.sheet_fragment_select_option, container, false)

    companion object {
        const val DEFAULT = 0
    }
}
