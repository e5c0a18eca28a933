package app.productoptions

import androidx.recyclerview.widget.RecyclerView
import app.core2.LayoutSize
import app.databinding.RadioGroupBinding2
import app.storage.LanguageWordsStorage
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductOption
import prefs.PreferenceNames
import app.categories2.layoutParams

class SelectOptionViewHolder(
    private val binding: RadioGroupBinding2
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Read once per holder; falls back to "SAR" both when the key is absent and when the stored
     * value is null.
     */
    private val currencySymbol: String = binding.root.context.let { context ->
        context.getSharedPreferences(PreferenceNames.defaultSharedPreferencesName(context), 0)
            .getString("current_symbol", "SAR") ?: "SAR"
    }
    private var mSelectedOptionValue: ProductOption.OptionValue = ProductOption.OptionValue()
    var onOptionSelected: ((Int, ProductOption.OptionValue?) -> Unit)? = null
    init {
        // Looked up once per holder, so a language change shows only in holders created
        // afterwards.
        val mLanguageWords: LanguageWords = LanguageWordsStorage(binding.root.context).getLanguageWords()
        binding.root.layoutParams =
            layoutParams(LayoutSize.FILL, LayoutSize.WRAP)
        // Missing "select" key leaves the label with null text rather than failing.
        binding.secondLabel.text = mLanguageWords.common.elements["select"]
    }

}
