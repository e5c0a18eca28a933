/*
 * Frame view wrapping a RecyclerView that lays out payment methods as centered, wrapping rows
 * through a flexbox layout manager with 8 dp spacing; setData hands the list to its
 * PaymentAdapter.
 */
package app.checkout

import android.content.Context
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.core2.LayoutSize
import decorations.SpacingItemDecoration
import app.payment.PaymentAdapter
import viewutils.dpToPx
import viewutils.ViewUtils.frameParams
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.elmerio.models.PaymentMethodModel
import java.util.ArrayList

class PaymentMethodsView(context: Context): FrameLayout(context) {

    internal val adapter = PaymentAdapter<PaymentMethodModel>(1)

    init {
        // Stable ids let the RecyclerView track items by id across item updates.
        adapter.setHasStableIds(true)
        val rv = RecyclerView(context, null)
        val flexboxLayoutManager = FlexboxLayoutManager(context, FlexDirection.ROW)
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        flexboxLayoutManager.justifyContent = JustifyContent.CENTER
        rv.layoutManager = flexboxLayoutManager
        rv.addItemDecoration(SpacingItemDecoration(dpToPx(8f)))
        rv.adapter = adapter
        rv.layoutParams = frameParams(LayoutSize.FILL, LayoutSize.WRAP)
        addView(rv)
        layoutParams = frameParams(LayoutSize.FILL, LayoutSize.WRAP)
    }

    /**
     * Replaces the adapter's items with the given list.
     */
    internal fun setData(paymentMethods: ArrayList<PaymentMethodModel>) {
        adapter.setItems(paymentMethods)
    }
}
