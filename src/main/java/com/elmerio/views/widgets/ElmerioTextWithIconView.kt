/*
 * A row widget built in code from an ElmerioTextView title, an ElmerioIcons icon and a zero-weight
 * spacer. Init reads StyleableAttrs.attrsQuaternary once to size, color, order and align the three
 * views. After construction, the setters change only the child views, and the order and gravity
 * stay as init set them.
 */
package com.elmerio.views.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.SpannableString
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.core2.LayoutSize
import app.binding.StyleableAttrs
import viewutils.ViewUtils

/**
 * A horizontal layout holding a [ElmerioTextView] title and a [ElmerioIcons] icon,
 * separated by a spacer view.
 */
class ElmerioTextWithIconView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    /**
     * Created with null attrs; init later sets its size, text, weight and, in most branches, its
     * color from this widget's own attributes.
     */
    @JvmField
    val textView = ElmerioTextView(context, null).apply {
        includeFontPadding = false
        layoutParams = ViewUtils.createLayoutParams(LayoutSize.WRAP, LayoutSize.WRAP)
    }

    @JvmField
    val chevronIconView: ElmerioIcons

    init {
        val spacing = View(context).apply {
            layoutParams = ViewUtils.createLayoutParams(margin = 0, weight = 0F)
        }
        chevronIconView = ElmerioIcons(context, null).apply {
            gravity = Gravity.CENTER
            includeFontPadding = false
            layoutParams = ViewUtils.createLayoutParams(LayoutSize.WRAP, LayoutSize.WRAP)
        }

        context.theme.obtainStyledAttributes(
            attrs, StyleableAttrs.attrsQuaternary,
            0, 0).apply {

            // Index 11 sizes both the title and the icon, 14 when absent.
            textView.textSize = getFloat(11, 14.0f)
            chevronIconView.textSize = getFloat(11, 14.0f)
            textView.text = getString(9)

            if (getBoolean(6, false))
                ViewUtils.setTextWeight(textView, 1)
            else ViewUtils.setTextWeight(textView, 0)

            // Only the first true branch runs. With index 2 set, the primary font is applied and
            // no color is set, even if index 1 is also set. In the fallback, the icon uses index 4
            // and otherwise takes the title color, so setting only index 10 to red makes both red.
            when {
                getBoolean(2, false) -> {
                    ViewUtils.applyPrimaryFont(textView)
                    ViewUtils.applyPrimaryFont(chevronIconView)
                }
                getBoolean(1, false) -> {
                    textView.setTextColor(ViewUtils.defaultTextColor())
                    chevronIconView.setTextColor(ViewUtils.defaultTextColor())
                }
                else -> {
                    val color = getColor(10, Color.BLACK)
                    textView.setTextColor(color)
                    chevronIconView.setTextColor(getColor(4, color))
                }
            }

            chevronIconView.text = getString(3)

            orientation = HORIZONTAL
            // Index 12 picks START, CENTER or END for the values 0 to 2. Any other value,
            // including the -1 default when absent, falls through to index 7, which chooses START
            // with vertical centering or plain CENTER.
            gravity = when (getInteger(12, -1)) {
                0 -> Gravity.START
                1 -> Gravity.CENTER
                2 -> Gravity.END
                else -> {
                    if(getBoolean(7, false))
                        Gravity.START or Gravity.CENTER_VERTICAL
                    else Gravity.CENTER
                }
            }

            // Index 5 puts the icon first; the spacer always sits between the two children.
            if (getBoolean(5, false)) {
                addView(chevronIconView)
                addView(spacing)
                addView(textView)
            } else {
                addView(textView)
                addView(spacing)
                addView(chevronIconView)
            }

            // Index 0 is a gap in dp, converted to pixels and set as the spacer's left margin. The
            // default of 0 leaves no gap.
            val separation = ViewUtils.dpToPx(getFloat(0, 0.0f))
            val params = spacing.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(separation, 0, 0, 0)
            spacing.layoutParams = params

            if (getBoolean(8, false))
                textView.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        }
    }

    /**
     * The title text on the widget.
     */
    internal fun getTitle(): String = textView.text.toString()

    internal fun setTitle(title: String?) {
        textView.text = title
    }

    /**
     * Sets the icon text, drawn with the icon font of [ElmerioIcons].
     */
    internal fun setIcon(icon: String?) {
        chevronIconView.text = icon
    }

    internal fun setIconColor(color: Int) {
        chevronIconView.setTextColor(color)
    }

    internal fun setTitleColor(color: Int) {
        textView.setTextColor(color)
    }

    /**
     * Sets the title with a spannable text.
     */
    internal fun setSpannableTitle(text: SpannableString) {
        textView.text = text
    }

    companion object {
        @JvmStatic
        fun setTitleEllipsize(view: ElmerioTextWithIconView, ellipsize: TextUtils.TruncateAt) {
            // Static, so Java callers can use it without an instance; the ellipsize mode is
            // applied to the title only.
            ViewUtils.applyEllipsize(view.textView, -1, 1, ellipsize)
        }
    }

}
