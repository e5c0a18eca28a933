/*
 * An AppCompatTextView that draws its text in the icon font from sallaicons.ttf. It then
 * optionally applies the primary font (index 1) and the default text color (index 0) from
 * StyleableAttrs.attrsTertiary.
 */
package com.elmerio.views.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.elmerio.models.appArchitecture.enums.getFont
import app.binding.StyleableAttrs
import viewutils.ViewUtils

open class ElmerioIcons : androidx.appcompat.widget.AppCompatTextView {

    constructor(context: Context, attrs: AttributeSet?):super(context, attrs){

        typeface = getFont(context, "sallaicons.ttf")

        val styledAttrs = context.theme.obtainStyledAttributes(attrs, StyleableAttrs.attrsTertiary, 0,0)

        // Set Textfont
        if (styledAttrs.getBoolean(1,false))
            // Runs after the icon typeface has been assigned.
            ViewUtils.applyPrimaryFont(this)

        // Set textColor
        if (styledAttrs.getBoolean(0,false))
            setTextColor(ViewUtils.defaultTextColor())

    }
}
