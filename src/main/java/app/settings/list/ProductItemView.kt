/*
 * Builds a fixed layout in code: a title at the start and a language icon at the end, inside a
 * full-width RelativeLayout at least 50 dp tall. Only the title is kept as a field, so setData can
 * change its text while the icon stays as built.
 */
package app.settings.list

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import viewutils.ViewUtils
import app.core2.LayoutSize
import app.ui3.LanguageIcon
import com.elmerio.aloyayri.R
import com.elmerio.models.StoreAbout
import com.elmerio.views.widgets.ElmerioTextView

class ProductItemView(context: Context) : RelativeLayout(context) {
    val title: ElmerioTextView

    init {
        val elmerioTextView = ElmerioTextView(context, null).apply {
            id = View.generateViewId()
            setTextColor(ViewUtils.getColor(R.color.default_text_color, this))
            includeFontPadding = false
            textSize = 16f
            gravity = 17
            textAlignment = 5
        }
        title = elmerioTextView

        val languageIcon = LanguageIcon(context, null).apply {
            // Both views need generated ids because the RelativeLayout rules below refer to
            // siblings by id.
            id = View.generateViewId()
            gravity = 17
        }

        addView(title)
        addView(languageIcon)
        setBackgroundColor(-1)

        // Title fills the space up to the icon, which sits at the end.
        val params = ViewUtils.createRelativeLayoutParams(
            LayoutSize.WRAP,
            LayoutSize.FILL
        ).apply {
            addRule(RelativeLayout.ALIGN_PARENT_START)
            addRule(RelativeLayout.CENTER_VERTICAL)
            // START_OF uses languageIcon's id, so that id must already be set. The 15 dp margins
            // keep the title away from both the parent start and the icon.
            addRule(RelativeLayout.START_OF, languageIcon.id)

            val padding = ViewUtils.dpToPx(15f)
            setMargins(padding, 0, padding, 0)
        }
        title.layoutParams = params
        languageIcon.layoutParams = ViewUtils.createRelativeLayoutParams(
            LayoutSize.WRAP,
            LayoutSize.FILL
        ).apply {
            addRule(RelativeLayout.ALIGN_PARENT_END)
            addRule(RelativeLayout.CENTER_VERTICAL)
            // The icon gets 20 dp of space on the title side and 16 dp from the parent end.
            setMargins(
                ViewUtils.dpToPx(20f),
                0,
                ViewUtils.dpToPx(16f),
                0
            )
        }
        layoutParams = ViewUtils.createRelativeLayoutParams(
            LayoutSize.FILL,
            LayoutSize.WRAP
        )
        setMinimumHeight(ViewUtils.dpToPx(50f))
    }

    internal fun setData(item: StoreAbout) {
        // Only the name is shown; no other StoreAbout field is read.
        title.text = item.name
    }
}
