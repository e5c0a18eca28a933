/*
 * Shows a sheet of radio buttons, one per supported language, and saves the chosen one.
 * onFirstViewCreated builds the buttons from the "supportedLanguages" argument, or from the schema
 * store. Each button carries its SchemaModel.Supported as its tag, and the checked-change listener
 * copies that tag into selectedLanguage. Pressing the button asks the view model for the
 * language's words. The resulting SaveAction comes back through onAction, which stores
 * selectedLanguage, calls onLanguageSelected and dismisses the sheet.
 */
package com.elmerio.features.store.selectLanguage

import app.base.ui.ParcelableBase as Action
import app.base.ui.ShowLoader as ShowLoaderAction
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.view.forEach
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.elmerio.aloyayri.R
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.SchemaModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.BaseRadioBinding
import viewutils.ViewUtils.createLayoutParams
import viewutils.dpToPx
import viewutils.ViewUtils.getColorCompat
import viewutils.ViewUtils.setTextWeight
import javax.inject.Inject
import language.SaveAction
import app.storage.LanguageStorage
import app.storage.SchemaStorage
import app.core2.AppTheme
import app.core2.LayoutSize

@AndroidEntryPoint
class SelectLanguageSheetFragment : Hilt_SelectLanguageSheetFragment<BaseRadioBinding, SelectLanguageViewModel>() {
    @Inject
    lateinit var schemaShare: SchemaStorage
    @Inject
    lateinit var languageShared: LanguageStorage
    @Inject
    lateinit var languageWords: LanguageWords
     /**
      * Starts as an unnamed "ar" entry, so this is what gets saved if no button matches the
      * current language and the user picks nothing.
      */
     var selectedLanguage: SchemaModel.Supported = SchemaModel.Supported(null,true,"ar")
    var onLanguageSelected: ((SchemaModel.Supported) -> Unit)? = null
    private val selectLanguageViewModel: SelectLanguageViewModel by viewModels()
    override fun getViewModel(): BaseViewModel = selectLanguageViewModel
    /**
     * Read from the "default" argument; it is null when the sheet has no arguments, and onAction
     * then treats it like false.
     */
    private val isSaveEnabled: Boolean? by lazy { arguments?.getBoolean("default") }
    private val supportedLanguages: ArrayList<SchemaModel.Supported>? by lazy {
        // This is an unchecked cast: a missing argument or a value of another type gives null, and
        // onFirstViewCreated then uses the schema's list.
        arguments?.getSerializable("supportedLanguages") as? ArrayList<SchemaModel.Supported>
    }

    override fun onFirstViewCreated() {
        expandOnShow()
        binding?.textIconView?.setTitle(languageWords.blocks.header["change_language"])
        // The button shows its loader and loads the chosen language's words; selection is
        // delivered when the view model's SaveAction reaches onAction.
        binding?.buttonView?.setOnClickListener {
            onAction(ShowLoaderAction(true))
            selectLanguageViewModel.loadLanguageWords(selectedLanguage)
        }
        binding?.radioGroup?.setOnCheckedChangeListener { group, checkedId ->
            group.forEach {
                if (checkedId != it.id) {
                    (it as? RadioButton)?.isChecked = false
                } else {
                    (it as? RadioButton)?.isChecked = true
                    (it.tag as? SchemaModel.Supported)?.let { language -> selectedLanguage = language }
                }
            }
        }

            // An empty passed list falls back to the schema's supported languages
            supportedLanguages?.let { supportedLanguages ->
                if (supportedLanguages.isNotEmpty()) {
                    // The index becomes the button's view id, so ids follow list order (0, 1, 2…);
                    // an entry with a null name is skipped but still uses up its index.
                    supportedLanguages.forEachIndexed { index, language ->
                        if (language.name != null) addLanguageButton(language, index)
                    }
                } else
                    schemaShare.getLanguages2().supported?.forEachIndexed { index, language ->
                        if (language.name != null) addLanguageButton(language, index)
                    }
            } ?: schemaShare.getLanguages2().supported?.forEachIndexed { index, language ->
                if (language.name != null) addLanguageButton(language, index)
            }



    }

    fun addLanguageButton(supported: SchemaModel.Supported, index: Int) {

        // Both the enabled and disabled states map to the accent colour, so the radio circle keeps
        // the same tint in either state.
        val colorStateList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_enabled),
            ),
            intArrayOf(
                AppTheme.accentColor,
                AppTheme.accentColor
            )
        )
        AppCompatRadioButton(context, null).apply {
            // The listener compares this id with checkedId; for example, the third entry gets id
            // 2.
            id = index
            includeFontPadding = false
            setTextWeight(this, 0)
            // 6 dp is converted to pixels and applied on all four sides.
            6.0f.dpToPx().let { padding ->
                setPadding(padding, padding, padding, padding)
            }
            // The listener reads this tag back to learn which language was picked.
            tag = supported
            buttonTintList = colorStateList
            textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            setTextColor(getColorCompat(R.color.black, this))
            layoutParams = createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
            text = supported.name
            // Matches on isoCode against the stored current language. The matching button also
            // sets selectedLanguage, so saving without touching the group keeps the current
            // language.
            if (supported.isoCode == languageShared.getCurrentLanguage().isoCode) {
                selectedLanguage = supported
                isChecked = true
            } else
                isChecked = false
            // The button takes the direction opposite to the current language
            layoutDirection =
                if (languageShared.getCurrentLanguage().rtl == true) View.LAYOUT_DIRECTION_LTR
                else View.LAYOUT_DIRECTION_RTL

            // Buttons are appended in list order, so the group shows them in the same order as the
            // source list.
            binding?.radioGroup?.addView(this)
        }

    }

    override fun onAction(action: Action) {
        when (action) {
            is ShowLoaderAction -> {
                // Driven by ShowLoaderAction(true) from the click listener.
                binding?.buttonView?.setLoading(action.showLoader, true)
            }

            is SaveAction -> {
                // The language is marked as changed only when the "default" argument was true; the
                // save below happens either way.
                if(isSaveEnabled == true)
                     languageShared.setLanguageChanged(true)
                // The choice is stored before the callback and the dismissal, so the stored
                // language is already updated when onLanguageSelected runs.
                languageShared.saveLanguage(selectedLanguage)
                onLanguageSelected?.invoke(selectedLanguage)
                dismiss()
            }
        }
    }


    override fun createBinding(
        inflater: LayoutInflater,
        type: ViewGroup?
    ): BaseRadioBinding {
        return BaseRadioBinding.inflate(inflater, type, false).apply {
            // The root follows the current language's direction, and a null or false rtl gives
            // LTR; the buttons use the opposite direction.
            root.layoutDirection =
                if (languageShared.getCurrentLanguage().rtl == true) View.LAYOUT_DIRECTION_RTL
                else View.LAYOUT_DIRECTION_LTR
            // Passes the injected words to the layout's binding variable.
            languageWords = this@SelectLanguageSheetFragment.languageWords
        }
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
