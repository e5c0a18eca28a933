/*
 * An AppCompatEditText styled at inflation from StyleableAttrs.attrsTertiary: index 2 picks
 * edit-text weight 1 or 0, and index 1 applies the primary font. No text-color flag is read.
 */
package com.elmerio.views.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import app.binding.StyleableAttrs
import viewutils.ViewUtils

class ElmerioEditText : AppCompatEditText {

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {

        val styledAttrs = context.theme.obtainStyledAttributes(attrs, StyleableAttrs.attrsTertiary, 0,0)

        // Set TextWeight
        if (styledAttrs.getBoolean(2, false))
            ViewUtils.setEditTextWeight(this, 1)
        else ViewUtils.setEditTextWeight(this, 0)

        // Set Textfont
        if (styledAttrs.getBoolean(1,false))
            ViewUtils.applyPrimaryFont(this)
    }
}
