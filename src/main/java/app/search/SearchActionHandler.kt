package app.search

import android.view.View
import app.databinding.SearchResultsBinding2
import app.utils.hideKeyboard
import com.elmerio.features.ralbeZaFragment.searchComponents.CustomSearchView

/**
 * A class that handles actions triggered by user interactions with a search view.
 * Action type 0 clears the search text and the search results; any other action type
 * hides the keyboard and handles a QR code icon click.
 *
 * @param binding SearchResultsBinding for accessing UI elements.
 * @param searchView Reference to the search view component.
 * @param actionType Integer representing the action type.
 */
class SearchActionHandler(
    private val binding: SearchResultsBinding2,
    private val searchView: CustomSearchView,
    private val actionType:Int,
) : (View) -> Unit
{

    override fun invoke(p1: View) {

        // Action type 0 clears the search, and every other value takes the QR code path.
        when (actionType) {
            0 -> {
                // Clearing the text here also goes through any text watcher attached to the field.
                binding.etSearch.setText("")
                val adapter = searchView.productAdapter
                // The items are cleared in place, so the whole list must be redrawn and the
                // product list hidden.
                adapter.items.clear()
                adapter.notifyDataSetChanged()
                searchView.binding.rvProducts.visibility = View.GONE
            }

            else -> {
                binding.etSearch.hideKeyboard()
                // When no QR code callback is set, only the keyboard is hidden.
                searchView.onQrCodeClicked?.invoke()
            }
        }
    }
}
