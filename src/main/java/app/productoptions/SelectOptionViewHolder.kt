/*
 * Recycler row holder for an option picked from a labelled radio group. It is sized to full width
 * and content height, keeps the chosen value and reads the currency symbol once.
 */
package app.productoptions

import androidx.recyclerview.widget.RecyclerView
import app.core2.LayoutSize
import app.databinding.LabeledRadioGroupBinding
import app.storage.LanguageWordsStorage
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductOption
import prefs.PreferenceNames
import viewutils.ViewUtils.createLayoutParams

class SelectOptionViewHolder(
    val binding: LabeledRadioGroupBinding
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Read from the default shared preferences. The fallback covers both a missing key and a
     * stored null.
     */
    val currencySymbol: String = binding.root.context.let { context ->
        context.getSharedPreferences(PreferenceNames.defaultSharedPreferencesName(context), 0)
            .getString("current_symbol", "SAR") ?: "SAR"
    }
    var selectedValue: ProductOption.OptionValue = ProductOption.OptionValue()
    var onOptionSelected: ((ProductOption.OptionValue, ProductOption.OptionValue) -> Unit)? = null
    init {
        val mLanguageWords: LanguageWords = LanguageWordsStorage(binding.root.context).getLanguageWords()
        binding.root.layoutParams =
            createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
        // If the localized map has no select entry, the label is left without text.
        binding.secondLabel.text = mLanguageWords.common.elements["select"]
    }

}
