/*
 * Binds one recycler row to OrderSummaryBinding3. On construction it reads the language words and
 * the stored currency symbol, then gives the header and footer containers 8 dp rounded gradient
 * backgrounds.
 */
package app.currency.ui

import androidx.recyclerview.widget.RecyclerView
import viewutils.ViewUtils
import androidx.core.content.ContextCompat as ContextHolder
import app.core2.DrawableFactory
import app.databinding.OrderSummaryBinding3
import prefs.PreferenceNames
import app.storage.LanguageWordsStorage
import com.elmerio.aloyayri.R
import com.elmerio.models.LanguageWords

class CurrencySymbolViewHolder(val binding: OrderSummaryBinding3) : RecyclerView.ViewHolder(binding.root) {
    val languageWords: LanguageWords = LanguageWordsStorage(binding.root.context).getLanguageWords()
    /**
     * Read once per holder from the default preferences file in private mode (0). A missing key or
     * a null stored value both fall back to "SAR".
     */
    val currencySymbol: String = binding.root.getContext().getSharedPreferences(
        PreferenceNames.getDefaultName(
            binding.root.getContext()
        ), 0
    ).getString("current_symbol", "SAR")
        ?: "SAR"

    init {
        binding.headerContainer.background = DrawableFactory.createGradientDrawable(
            strokeColor = ContextHolder.getColor(
                binding.root.getContext(),
                R.color.lighter_border
            ), cornerRadius = ViewUtils.dpToPxFloat(8f)
        )

        // The footer uses white for both fill and stroke, so its border blends into its fill. The
        // header sets only a stroke colour.
        binding.footerContainer.background = DrawableFactory.createGradientDrawable(
            backgroundColor = ContextHolder.getColor(
                binding.root.getContext(),
                R.color.white
            ), strokeColor = ContextHolder.getColor(
                binding.root.getContext(),
                R.color.white
            ), cornerRadius = ViewUtils.dpToPxFloat(8f)
        )
    }
}
