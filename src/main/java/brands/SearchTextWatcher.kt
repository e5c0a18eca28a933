/*
 * Debounces the brands search box. The first edit that differs from the last seen text sets a busy
 * flag and starts a coroutine that waits 600 ms, resets paging to page 1 and searches. Edits that
 * arrive while the flag is set are dropped, even when they differ.
 */
package brands

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import com.elmerio.features.store.brands.BrandsFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchTextWatcher(
    private val changedFlag: Ref.BooleanRef,
    private val lastText: Ref.ObjectRef<String>,
    private val fragment: BrandsFragment
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        if (changedFlag.element) return

        if (lastText.element != s.toString()) {
            lastText.element = s.toString()
            changedFlag.element = true

            // Debounce: search with the text present once the delay has passed.
            fragment.lifecycleScope.launch {
                delay(600)
                fragment.viewModel.pagination.currentPage = 1
                fragment.viewModel.search(s.toString())
                // Toggling clears the flag set above, letting the next differing edit start
                // another search.
                changedFlag.element = !changedFlag.element
            }
        }
    }
}
