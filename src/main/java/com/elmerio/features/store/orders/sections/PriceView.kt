/*
 * A constraint layout that builds two black text views in code and fills them from either a price
 * or a tax. The amount view is pinned to the end, and the label is pinned to the start with its
 * end bounded by the amount's start. The currency symbol is read once from default shared
 * preferences at construction, so an existing view never sees later changes to that preference. A
 * boolean styleable attribute chooses right-to-left or left-to-right text direction for both
 * children. bindBill sets the label first and then fills the amount from whichever source it was
 * given.
 */
package com.elmerio.features.store.orders.sections

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.preference.PreferenceManager

import app.binding.StyleableAttrs

import com.elmerio.aloyayri.R
import com.elmerio.models.OrderDetails
import com.elmerio.models.Price

import app.core2.formatPrice
import app.core2.LayoutSize

import uiutils.applyTextDirection
import uiutils.connectConstraint
import uiutils.createLayoutParams

class PriceView(context: Context, attributeSet: AttributeSet) : ConstraintLayout(context, attributeSet) {
    val txtAmount:TextView
    val txtLabel:TextView
    /**
     * Read once in init, falling back to "SAR" when the preference key is absent.
     */
    private val currencySymbol:String


    init{
        currencySymbol = PreferenceManager.getDefaultSharedPreferences(context).getString("current_symbol", "SAR") ?: "SAR"
        txtAmount = TextView(context).apply {
            id = View.generateViewId()
            setTextColor(Color.BLACK)
            layoutParams =  createLayoutParams(LayoutSize.WRAP, LayoutSize.WRAP)
        }
        txtLabel = TextView(context).apply {
            id = View.generateViewId()
            textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            setTextColor(Color.BLACK)
            layoutParams =  createLayoutParams(marginTop = 0, marginBottom = 0)
        }

        // Index 0 is the first attribute in StyleableAttrs.attrsSingle; when it is not set, the
        // false default keeps both text views left-to-right.
        val typedAttr: TypedArray = context.theme.obtainStyledAttributes(attributeSet, StyleableAttrs.attrsSingle, 0, 0)
        if (typedAttr.getBoolean(0, false)) {
            txtAmount.applyTextDirection(layoutDirection = View.LAYOUT_DIRECTION_RTL)
            txtLabel.applyTextDirection(layoutDirection = View.LAYOUT_DIRECTION_RTL)
        } else {
            txtAmount.applyTextDirection(layoutDirection = View.LAYOUT_DIRECTION_LTR)
            txtLabel.applyTextDirection(layoutDirection = View.LAYOUT_DIRECTION_LTR)
        }

        addView(txtAmount)
        addView(txtLabel)
        setBackgroundResource(R.drawable.line_divider_without_background)
        connectConstraint(txtAmount.id, ConstraintSet.PARENT_ID, ConstraintSet.TOP, ConstraintSet.TOP)
        connectConstraint(txtAmount.id, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, ConstraintSet.BOTTOM)
        connectConstraint(txtAmount.id, ConstraintSet.PARENT_ID, ConstraintSet.END, ConstraintSet.END)

        connectConstraint(txtLabel.id, ConstraintSet.PARENT_ID, ConstraintSet.TOP, ConstraintSet.TOP)
        connectConstraint(txtLabel.id, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, ConstraintSet.BOTTOM)
        connectConstraint(txtLabel.id, ConstraintSet.PARENT_ID, ConstraintSet.START, ConstraintSet.START)
        // Tying the label's end to the amount's start bounds the label horizontally between the
        // parent's start and the amount.
        connectConstraint(txtLabel.id, txtAmount.id, ConstraintSet.END, ConstraintSet.START)
    }

    /**
     * A non-null price wins and tax is ignored; with a null price, tax and its amount wrapper must
     * be non-null or the !! throws. Whenever the innermost amount is null, txtAmount keeps
     * whatever text it showed before, so a recycled view can display a stale amount.
     */
    fun bindBill(price: Price?,billName: String, tax: OrderDetails.Amounts.Tax?) {
        txtLabel.text = billName
        if (price != null) {
            price.amount?.let { amount-> txtAmount.text = formatPrice(amount.toDouble(),currencySymbol) }
        } else {
            // Example: billName "VAT" with a tax percent of 15.0 gives "VAT (% 15.0)". The 0.0
            // fallback shows only for a null percent, because a null tax throws on the next line.
            txtLabel.text = txtLabel.text.toString().plus(" (% ${tax?.percent ?: 0.0})")
            tax!!.amount!!.amount?.let { amount->txtAmount.text = formatPrice(amount.toDouble(),currencySymbol) }
        }
    }
}
