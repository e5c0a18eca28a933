/*
 * Inflates the special offer header layout into this linear layout and makes it full width with
 * wrapped height. It keeps references to its title, message, corner label and container so that
 * other code in the module can fill them.
 */
package com.elmerio.views.offerComponents

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import com.elmerio.aloyayri.R
import com.elmerio.views.widgets.ElmerioTextView
import viewutils.ViewUtils.linearLayoutParams as getViewParam
import app.core2.LayoutSize.FILL
import app.core2.LayoutSize.WRAP

class TagsOfferTitle constructor(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    internal var tvOfferTitle: ElmerioTextView? = null
    internal var tvOfferMessage: ElmerioTextView? = null
    internal var specialOfferLabel: OfferCornerLabelView? = null
    internal var layoutOffer: LinearLayoutCompat? = null

    init {
        inflate(context, R.layout.view_special_offer_header, this)
        layoutParams = getViewParam(FILL, WRAP)

        // Each field stays null if its ID is absent from the layout.
        tvOfferTitle = findViewById(R.id.tv_offer_title)
        tvOfferMessage = findViewById(R.id.tv_offer_message)
        specialOfferLabel = findViewById(R.id.special_offer_text)
        layoutOffer = findViewById(R.id.layout_offer)
    }
}
