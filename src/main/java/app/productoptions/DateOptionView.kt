/*
 * A vertical form row that shows a product option's name as a gray title above a rounded, padded
 * date box, and reports the picked date through onSetDate. setData wires the inner DateView to an
 * OptionActionHandler of kind 0, which casts this view and the item back and calls onSetDate with
 * the date text and the option's id. It then fills the title, shows any stored input or else a
 * hint, and must run after languageWords is assigned whenever the option has no input and no
 * description.
 */
package app.productoptions

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.core2.LayoutSize
import utils.DrawableUtils
import viewutils.appendColoredText
import viewutils.ViewUtils
import viewutils.ViewUtils.createLayoutParams
import viewutils.dpToPx
import viewutils.dpToPxFloat
import com.elmerio.aloyayri.R
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductOption
import com.elmerio.views.timeInputView.DateView

@SuppressLint("ViewConstructor")
class DateOptionView(context: Context) : BaseOptionInput(context, 0) {
    private val titleView: TextView = TextView(context).apply {
        ViewUtils.setTextWeight(this, 1)
        setTextColor(Color.GRAY)
        layoutParams = createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
    }

    private val dateView: DateView = DateView(context, null).apply {
        val color = ContextCompat.getColor(context, R.color.lighter_border)
        val drawable = DrawableUtils.createGradientDrawable(0, 0, Color.WHITE, 8.0f.dpToPxFloat()).apply {
            // A resource color of 0 is skipped, so the fill set by createGradientDrawable stays in
            // place.
            if (color != 0) {
                setColor(ColorStateList.valueOf(color))
            }
        }

        background = drawable

        // Apply internal padding
        val padding = 8.0f.dpToPx()
        setPadding(padding, padding, padding, padding)

        // Set Layout Parameters (Fill width, Wrap height)
        layoutParams = createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP).apply {
            setMargins(0, 8.0f.dpToPx(), 0, 0) // space between title and box
        }
    }
    /**
     * Receives the chosen date text and the option id; it is read when the date is set, not when
     * setData runs, so it may be assigned later.
     */
    internal var onSetDate: ((String, Long?) -> Unit)? = null

    lateinit var languageWords: LanguageWords
    internal fun setData(item: ProductOption) {
        dateView.onSetDate = OptionActionHandler(0, this, item)
        dateView.setData(item)
        titleView.text = item.name
        // A null required flag counts as not required, so no asterisk is added.
        if(item.required == true){
            titleView.appendColoredText(" *",Color.RED)
        }
        if (item.inputField.isNotEmpty()) {
            dateView.setText(item.inputField.format())
        } else {
            // A non-empty description takes priority over the localized "select_date" word; only
            // the fallback path reads languageWords.
            dateView.setHint(if(item.description.isNullOrEmpty()){
                languageWords.pages.products["select_date"]
            }else{
                item.description
            })
        }
    }

    /**
     * Property initializers run before this block, so both children already exist when they are
     * added.
     */
    init {
        orientation = VERTICAL
        addView(titleView)
        addView(dateView)
        layoutParams = createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
    }
}
