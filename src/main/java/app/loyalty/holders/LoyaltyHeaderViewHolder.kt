/*
 * Holds the loyalty card binding and feeds it the language words. The screen sets onLoginClick to
 * handle the login button.
 */
package app.loyalty.holders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.LoyaltyCardBinding
import app.storage.LanguageWordsStorage
import com.elmerio.models.LanguageWords

/**
 * The loyalty list's header row: the program card with the customer's points or, when signed
 * out, the login button that calls [onLoginClick].
 */
class LoyaltyHeaderViewHolder(val binding: LoyaltyCardBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Words are read once, when the holder is created, so a later language change needs a new
     * holder.
     */
    val languageWords: LanguageWords = LanguageWordsStorage(binding.root.context).getLanguageWords()
    var onLoginClick: (() -> Unit)? = null

    init {
        // The layout reads its labels from this binding variable.
        binding.words = languageWords
    }
}
