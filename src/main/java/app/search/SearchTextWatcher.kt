package app.search

import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import app.timers.DebounceTimer
import com.elmerio.features.ralbeZaFragment.searchComponents.CustomSearchView
import kotlin.jvm.internal.Ref

/**
 * A TextWatcher implementation that monitors changes in an EditText field.
 * It handles debouncing of text input and updates the search query accordingly.
 *
 * @param lastTextHolder Holds the last input text.
 * @param searchView Reference to the CustomSearchView.
 * @param job Holds the current debouncing CountDownTimer job.
 * @param onChange Invoked with the input text once the debounce timer finishes.
 */
class SearchTextWatcher(
    private val lastTextHolder: Ref.ObjectRef<String?>,
    private val searchView: CustomSearchView,
    private val job: Ref.ObjectRef<CountDownTimer?>,
    private val onChange: (String) -> Unit,
) : TextWatcher {

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun beforeTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(text: Editable?) {
        // When the query input changes, update the search icon based on the input text length
        if (lastTextHolder.element != text.toString()) {
            lastTextHolder.element = text.toString()
            val isEmpty = text.toString().isEmpty()
            val binding = searchView.binding
            // The icon shown depends only on whether the field is empty.
            if (isEmpty) {
                binding.searchIcon.text = "\uef09"
            } else {
                binding.searchIcon.text = "\uea47"
            }
            // The pending timer is cancelled before a new one replaces it, so only the latest text
            // reaches onChange.
            job.element?.cancel()
            // The timer is built from the current Editable, and onChange receives the input once
            // it finishes.
            job.element = DebounceTimer(text, onChange)
            job.element?.start()
        }
    }
}
