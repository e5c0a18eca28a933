/*
 * The base styled text view. At inflation it reads StyleableAttrs.attrsTertiary flags for text
 * weight (index 2), primary font (index 1), default text color (index 0), underline (index 5) and
 * strike-through (index 4).
 */
package com.elmerio.views.widgets

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.binding.StyleableAttrs
import viewutils.ViewUtils

open class ElmerioTextView : androidx.appcompat.widget.AppCompatTextView {

    constructor(context: Context, attrs: AttributeSet?):super(context, attrs){

        val styledAttrs = context.theme.obtainStyledAttributes(attrs, StyleableAttrs.attrsTertiary, 0,0)

        // Set TextWeight
        if (styledAttrs.getBoolean(2, false))
            ViewUtils.setTextWeight(this, 1)
        else ViewUtils.setTextWeight(this, 0)

        // Set Textfont
        if (styledAttrs.getBoolean(1,false))
            ViewUtils.applyPrimaryFont(this)

        // Set textColor
        if (styledAttrs.getBoolean(0,false))
            setTextColor(ViewUtils.defaultTextColor())

        if (styledAttrs.getBoolean(5, false))
            // Flags are OR-ed into the existing paint flags, so underline and strike-through can
            // both be on and other paint flags stay set.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG

        if (styledAttrs.getBoolean(4, false))
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

}
