/*
 * Builds a centered vertical prompt for guests: a welcome line above a rounded login button, both
 * labelled from the stored language words. Both children are created in property initialisers and
 * added in init. Kotlin runs these in declaration order, so the children exist by then. The
 * welcome line starts hidden, so only the button shows until a caller makes welcomeText visible.
 */
package app.settings.views

import app.storage.LanguageWordsStorage

import android.content.Context
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.View
import app.core2.AppTheme
import app.core2.LayoutSize
import utils.DrawableUtils
import app.productoptions.BaseOptionInput
import viewutils.ViewUtils
import com.elmerio.aloyayri.R
import com.elmerio.models.LanguageWords
import com.elmerio.views.widgets.ElmerioTextView

class GuestPromptView(context: Context) : BaseOptionInput(context) {

    /**
     * Read from storage first, as the property initialisers below use it.
     */
    var languageWords: LanguageWords = LanguageWordsStorage(context).getLanguageWords()

    /**
     * Welcome text for guests
     */
    val welcomeText = ElmerioTextView(context, null).apply {
        // A missing key gives null text, which leaves the view empty.
        text = languageWords.mobileApp.strings["welcome_visitor"]
        ViewUtils.applyPrimaryFont(this)
        setTextColor(context.getColor(R.color.black))
        textSize = 16f
        includeFontPadding = false
        visibility = View.GONE
        gravity = Gravity.CENTER
        // 32dp on each side and 8dp top and bottom, converted to pixels; the button uses the same
        // values, so the two line up.
        val horizontalPadding = ViewUtils.dp2px(32f)
        val verticalPadding = ViewUtils.dp2px(8f)
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        layoutParams = ViewUtils.createLayoutParams(LayoutSize.WRAP, LayoutSize.WRAP).apply { gravity = Gravity.CENTER }
    }

    /**
     * Login button
     */
    private val loginButton = ElmerioTextView(context, null).apply {
        text = languageWords.blocks.header["login"]
        ViewUtils.applyPrimaryFont(this)
        includeFontPadding = false
        val cornerRadius = ViewUtils.dp2pxFloat(8f)
        val backgroundColor = AppTheme.primaryColor
        val roundedBackground = DrawableUtils.createGradientDrawable(0, 0, -1, cornerRadius)
        // A theme primary color of 0 is treated as unset, so the drawable keeps the fill it was
        // created with.
        if (backgroundColor != 0) {
            roundedBackground.setColor(ColorStateList.valueOf(backgroundColor))
        }
        background = roundedBackground
        gravity = Gravity.CENTER
        val horizontalPadding = ViewUtils.dp2px(32f)
        val verticalPadding = ViewUtils.dp2px(8f)
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        layoutParams = ViewUtils.createLayoutParams(LayoutSize.WRAP, LayoutSize.WRAP).apply { gravity = Gravity.CENTER }
    }





    init {
        // Setup layout
        apply {
            orientation = VERTICAL
            layoutParams = ViewUtils.createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP).apply { gravity = Gravity.CENTER }
            // This gives 16dp above the welcome line and 28dp below the button.
            setPadding(0, ViewUtils.dp2px(16f), 0, ViewUtils.dp2px(28f))
            gravity = Gravity.CENTER
            // The order of the add calls sets the stack order, with the welcome text above the
            // login button.
            addView(welcomeText)
            addView(loginButton)
        }


    }

}
