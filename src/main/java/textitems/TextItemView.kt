/*
 * A bare text view created without XML attributes; setData only replaces its text.
 */
package textitems

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView

/**
 * One looping text item of PaymentAdapter, built in code.
 */
class TextItemView(context: Context) : AppCompatTextView(context) {

    fun setData(value: String) {
        text = value
    }
}
