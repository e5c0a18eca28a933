/*
 * Hides the keyboard for the given field when Enter is pressed down and consumes that press; any
 * other key, or the release, is passed on.
 */
package brands

import android.view.KeyEvent
import android.view.View
import viewutils.ViewUtils
import com.elmerio.views.widgets.ElmerioEditText

class EnterKeyListener(private val editText: ElmerioEditText) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (event != null && event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            ViewUtils.hideKeyboard(editText)
            return true
        }
        return false
    }
}
