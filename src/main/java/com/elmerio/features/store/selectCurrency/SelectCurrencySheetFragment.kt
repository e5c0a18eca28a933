/*
 * A bottom sheet that lists currencies as radio buttons and reports the chosen one through
 * onCurrencySelected when the confirm button is pressed. createBinding sets the layout direction
 * from the stored language. onFirstViewCreated wires the button and radio-group listeners first.
 * It then builds the options from the "currencies" argument, or from schemaShare when that
 * argument is missing or empty. addCurrencyOption creates each button and preselects the stored
 * currency. selectedCurrency is shared by the preselection, the radio listener and the confirm
 * click, and onCurrencySelected must be assigned before the click for the selection to be
 * delivered.
 */
package com.elmerio.features.store.selectCurrency

import app.base.ui.ShowLoader as ShowLoaderAction
import app.base.ui.ParcelableBase as ViewAction
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.viewModels
import app.databinding.BaseRadioBinding
import com.elmerio.aloyayri.R
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.Currency
import com.elmerio.models.LanguageWords
import app.core2.AppTheme
import app.core2.getCurrencyIconResId
import app.core2.isRtlLocale
import app.core2.LayoutSize
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.storage.CurrencyStorage
import app.storage.LanguageStorage
import app.storage.SchemaStorage
import viewutils.ViewUtils

@AndroidEntryPoint
class SelectCurrencySheetFragment : Hilt_SelectCurrencySheetFragment<BaseRadioBinding, EmptyViewModel>() {

    companion object {
        @JvmField
        val defaultIndex = 0
    }

    /**
     * Invoked only from the confirm click, and only when selectedCurrency is non-null.
     */
    var onCurrencySelected: ((selectedCurrency: Currency) -> Unit)? = null
    var selectedCurrency: Currency? = null

    @Inject
    lateinit var schemaShare: SchemaStorage

    @Inject
    lateinit var languageShared: LanguageStorage

    @Inject
    lateinit var currencySharedPreferences: CurrencyStorage

    @Inject
    lateinit var languageWords: LanguageWords

    /**
     * Renaming the getter to screenViewModel keeps the property from clashing on the JVM with the
     * getViewModel() override below.
     */
    @get:JvmName("screenViewModel")
    val viewModel: EmptyViewModel by viewModels()
    override fun getViewModel() = viewModel

    /**
     * Read once; null when the fragment has no arguments or no "currencies" entry.
     */
    private val currencies by lazy {
        arguments?.getParcelableArrayList<Currency>("currencies")
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BaseRadioBinding = BaseRadioBinding.inflate(inflater, container, false).apply {
        // rtl is compared with true, so a null value is treated as left-to-right.
        root.layoutDirection = if(languageShared.getCurrentLanguage().rtl == true) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        this.languageWords = this@SelectCurrencySheetFragment.languageWords
    }

    override fun onAction(action: ViewAction) {
        super.onAction(action)
        // ShowLoader is the only action handled beyond the superclass, and it toggles the button's
        // loading state.
        if (action is ShowLoaderAction) {
            binding?.buttonView?.setLoading(action.showLoader, true)
        }
    }

    override fun onFirstViewCreated() {
        expandOnShow()

        binding?.textIconView?.apply {
            setTitle(languageWords.blocks.header["change_currency"])
            setIcon("\ued98")
        }

        // With nothing selected the callback is skipped, but the sheet is still dismissed.
        binding?.buttonView?.setOnClickListener {
            selectedCurrency?.let { onCurrencySelected?.invoke(it) }
            dismiss()
        }

        // Every child is cast to RadioButton and its tag to Currency, so only buttons built by
        // addCurrencyOption may be added to this group. The button whose id equals checkedId
        // becomes the selection and enables the confirm button.
        binding?.radioGroup?.setOnCheckedChangeListener { group, checkedId ->
            group.children.forEach{
                val currentSelectedCurrency = (it as RadioButton).tag as Currency
                if(it.id == checkedId){
                    selectedCurrency = currentSelectedCurrency
                    binding?.buttonView?.isEnabled = true
                }
            }
        }

        // Example: with no "currencies" argument or an empty list, the schema list is shown
        // instead. Indices come from the source list, so a nameless entry at index 1 leaves ids 0
        // and 2.
        if(currencies.isNullOrEmpty()){
            schemaShare.getCurrencies2().forEachIndexed { index, currency ->
                if(currency.name != null){
                    addCurrencyOption(currency, index)
                }
            }
        } else {
            currencies?.forEachIndexed { index, currency ->
                if(currency.name != null){
                    addCurrencyOption(currency, index)
                }
            }
        }
    }

    fun addCurrencyOption(currency: Currency, index: Int){
        // Enabled and disabled states get the same accent color, so the radio tint does not change
        // when a button is disabled.
        val states = arrayOf(intArrayOf(android.R.attr.state_enabled), intArrayOf(-android.R.attr.state_enabled))
        val accentColor = AppTheme.accentColor
        val colors = IntArray(2) { accentColor }
        val colorStateList = ColorStateList(states, colors)

        val radioButton = AppCompatRadioButton(requireContext()).apply {
            // The radio-group listener matches checkedId against this index-based id.
            id = index
            includeFontPadding = false
            ViewUtils.setTextWeight(this, 0)
            ViewUtils.dp(6f).let {
                setPadding(it, it, it, it)
            }
            tag = currency
            buttonTintList = colorStateList
            textAlignment = View.TEXT_ALIGNMENT_VIEW_END
            setTextColor(ViewUtils.resolveColor(R.color.black, this))
            layoutParams = ViewUtils.createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
            compoundDrawablePadding = ViewUtils.dpToPxFloat(10f).toInt()
            text = currency.name

            // A match on either code or symbol preselects the currency. If several currencies
            // match, each overwrites selectedCurrency, so the last one added wins.
            if(currency.code == currencySharedPreferences.currentCurrency || currency.symbol == currencySharedPreferences.currentSymbol){
                selectedCurrency = currency
                isChecked = true
            } else {
                isChecked = false
            }

            var compoundDrawable: Drawable? = null
            // Any failure while resolving the icon is swallowed, and the button is shown without
            // an icon. A null code falls back to the fixed "sar" key.
            try {
                compoundDrawable = ContextCompat.getDrawable(
                    context,
                    getCurrencyIconResId(
                        context,
                        currency.code?.lowercase() ?: "sar"
                    )
                )
            } catch (e: Exception) {}

            // setCompoundDrawables uses the drawable's own bounds, so these 30x20dp bounds are
            // what make the icon visible at that size.
            compoundDrawable?.setBounds(0, 0, ViewUtils.dpToPxFloat(30f).toInt(), ViewUtils.dpToPxFloat(20f).toInt())

            // The icon goes on the left for LTR locales and on the right for RTL locales.
            setCompoundDrawables(
                if (isRtlLocale()) null else compoundDrawable,
                null,
                if (isRtlLocale()) compoundDrawable else null,
                null
            )
            // The button's direction is set opposite to the locale: an RTL locale gets LTR, and
            // otherwise RTL.
            layoutDirection = if (isRtlLocale()) View.LAYOUT_DIRECTION_LTR
            else View.LAYOUT_DIRECTION_RTL
        }

        // When the binding is null, the built button is discarded.
        binding?.radioGroup?.addView(radioButton)
    }
}
