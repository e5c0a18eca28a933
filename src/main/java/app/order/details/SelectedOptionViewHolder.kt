/*
 * Row holder that loads language words from storage when created and exposes nullable selection
 * callbacks, which OptionClickListener invokes only when they are set.
 */
package app.order.details

import androidx.recyclerview.widget.RecyclerView
import app.databinding.IconCardBinding3
import com.elmerio.models.LanguageWords
import app.storage.LanguageWordsStorage

class SelectedOptionViewHolder(val binding:IconCardBinding3) :

    RecyclerView.ViewHolder(binding.root) {

    val languageWords: LanguageWords = LanguageWordsStorage(binding.root.context).getLanguageWords()

    var onValueSelected: ((String) -> Unit)? = null
    var onMapSelected: ((String, String) -> Unit)? = null
}
