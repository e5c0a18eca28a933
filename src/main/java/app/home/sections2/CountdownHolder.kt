/*
 * View holder for a countdown row. It loads the language words once so that each timer tick can
 * look up unit labels, and it keeps the current CountdownTimerView reachable for its owner.
 */
package app.home.sections2

import androidx.recyclerview.widget.RecyclerView
import app.databinding.OrderSummaryBinding2
import app.storage.LanguageWordsStorage
import com.elmerio.models.LanguageWords

class CountdownHolder(val binding: OrderSummaryBinding2) : RecyclerView.ViewHolder(binding.root) {

    val words: LanguageWords = LanguageWordsStorage(binding.root.context).getLanguageWords()

    var timer: CountdownTimerView? = null
}
