/*
 * An AppCompatCheckBox styled at inflation from the same three StyleableAttrs.attrsTertiary flags
 * as the text views. Its box is tinted in the default text color, and its text is aligned to the
 * view start.
 */
package com.elmerio.views.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import app.binding.StyleableAttrs
import viewutils.ViewUtils

class ElmerioCheckBox : AppCompatCheckBox {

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

        // The list names only the enabled state, giving enabled boxes the default text color as
        // their tint.
        setSupportButtonTintList(ColorStateList(arrayOf(
            intArrayOf(android.R.attr.state_enabled),),
            intArrayOf(ViewUtils.defaultTextColor())
        ))

        // View-start alignment follows layout direction, so in right-to-left layouts the text
        // starts at the right.
        textAlignment = TEXT_ALIGNMENT_VIEW_START
    }
}
