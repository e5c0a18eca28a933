/*
 * Shows a fixed line naming the store and the app version, centered in grey in a full-width row
 * 50dp high; the text is set once when the view is created, and nothing here changes it.
 */
package app.settings.views

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import app.core2.LayoutSize
import viewutils.ViewUtils
import com.elmerio.views.widgets.ElmerioTextView

class VersionInfoView(context: Context) : LinearLayout(context) {
    private val taxText = ElmerioTextView(context, null).apply {
        textSize = 16f
        gravity = Gravity.CENTER
        // Left-to-right direction keeps the version text in order inside right-to-left layouts.
        textDirection = View.TEXT_DIRECTION_LTR
        setTextColor(0xFF989898.toInt())
        text = String.format("%s Version %s", "متجر المثال", "4.0.16")
        layoutParams = ViewUtils.linearLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)

    }

    init {
        apply {
            addView(taxText)
            gravity = Gravity.CENTER
            layoutParams = ViewUtils.linearLayoutParams(
                LayoutSize.FILL,
                height = ViewUtils.dp2px(50f)
            )
        }
    }
}
