/*
 * A BadgeTextView styled at inflation from three StyleableAttrs.attrsTertiary flags: index 2 picks
 * the text weight, index 1 applies the primary font, and index 0 sets the default text color.
 */
package com.elmerio.views.widgets

import android.content.Context
import android.util.AttributeSet
import app.binding.StyleableAttrs
import textviews.BadgeTextView
import viewutils.ViewUtils

open class ElmerioAutoTextSizeView : BadgeTextView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){

       val styledAttrs = context.theme.obtainStyledAttributes(attrs, StyleableAttrs.attrsTertiary, 0,0)

        // Weight is set either way, so an absent flag still gives weight 0.
        if (styledAttrs.getBoolean(2, false))
            ViewUtils.setTextWeight(this, 1)
        else ViewUtils.setTextWeight(this, 0)

        if (styledAttrs.getBoolean(1,false))
            ViewUtils.applyPrimaryFont(this)

        if (styledAttrs.getBoolean(0,false))
            setTextColor(ViewUtils.defaultTextColor())
    }

}
