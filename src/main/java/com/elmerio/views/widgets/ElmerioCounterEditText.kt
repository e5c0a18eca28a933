package com.elmerio.views.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import app.binding.StyleableAttrs
import viewutils.ViewUtils

class ElmerioCounterEditText : EditText {

    @JvmField
    var minLength = 0

    var withMinLength : Int
    get() = minLength
    set(value) {minLength = value}

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {

        val styledAttrs = context.theme.obtainStyledAttributes(attrs, StyleableAttrs.attrsTertiary, 0,0)

        // Set TextWeight
        if (styledAttrs.getBoolean(2, false))
            ViewUtils.setEditTextWeight(this, 1)
        else ViewUtils.setEditTextWeight(this, 0)

        // Set Textfont
        if (styledAttrs.getBoolean(1,false))
            ViewUtils.applyPrimaryFont(this)

        // Index 3 gives the minimum length, 0 when unset, which accepts any text.
        minLength = styledAttrs.getInt(3, 0)
    }

    /**
     * Text shorter than minLength is replaced with "1"; that setText fires this method again, and
     * the text "1" is then kept as it is.
     */
    override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {

        if(text.length >= minLength || text.toString() == "1")
            super.onTextChanged(text, start, lengthBefore, lengthAfter)
        else setText("1")
    }
}
