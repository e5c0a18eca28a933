/*
 * Toast helper choosing its length from the message style.
 */
package pd

import android.content.Context
import android.widget.Toast
import app.ui3.MessageStyle

/**
 * Shows message briefly; a danger message stays on screen longer than a success message. Nothing
 * is shown without a context.
 */
fun showMessage(context: Context?, message: String?, style: MessageStyle) {
    if (context == null) return
    // Every non-DANGER style gets the short duration.
    val duration = if (style == MessageStyle.DANGER) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
    // A null message shows an empty toast.
    Toast.makeText(context, message ?: "", duration).show()
}
