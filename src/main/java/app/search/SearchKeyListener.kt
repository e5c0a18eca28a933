package app.search

import android.view.KeyEvent
import android.view.View
import viewutils.ViewUtils
import com.elmerio.views.widgets.ElmerioEditText

/**
 * A class that listens for keyboard events on the search view. When the enter key is pressed,
 * it triggers a search operation by invoking the provided change listener function with the current
 * text input. Additionally, it hides the keyboard using utility functions.
 *
 * @param searchView The search view to listen for key events.
 * @param changeListener The function to be invoked when the search is triggered with the current input text.
 */
class SearchKeyListener(
    private val searchView: ElmerioEditText,
    private val changeListener: (String) -> Unit
) : View.OnKeyListener {
    /**
     * Only a non-null ACTION_DOWN of the enter key triggers a search, so a key release never runs
     * the search a second time.
     */
    override fun onKey(view: View, keyCode: Int, event: KeyEvent?): Boolean {
        if (event != null && event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            // Hide the keyboard using the hideKeyboard()
            ViewUtils.hideKeyboard(searchView)

            // Trigger the search operation if the input text has at least 3 characters
            if (searchView.text.toString().length >= 3) {
                changeListener.invoke(searchView.text.toString())
            }
            // Enter is consumed even when the text is shorter than 3 characters, so no other
            // handler sees it.
            return true
        }
        // Any other key is left for the default handling.
        return false
    }
}
