/*
 * Holds the text views of an order summary (subtotal, discount, shipping, tax, total, coupon,
 * payment and note) along with a ConstraintLayout and a LinearLayoutCompat root.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioTextView;

public abstract class OrderSummaryBinding2 extends androidx.databinding.ViewDataBinding {

    public final ElmerioTextView discountText;
    public final ElmerioTextView subtotalText;
    public final ElmerioTextView shippingText;
    public final ElmerioTextView taxText;
    public final ElmerioTextView totalText;
    public final ElmerioTextView noteText;
    public final ElmerioTextView couponText;
    public final ConstraintLayout summaryLayout;
    public final LinearLayoutCompat rootLayout;
    public final ElmerioTextView paymentText;

    public static final int defaultFlag = 0;

    /**
     * All eight ElmerioTextView arguments share one type, so only position decides the field:
     * subtotal, discount, shipping, tax, total, coupon, payment, note. A subclass must pass them
     * in exactly this sequence, because the compiler cannot catch a swap.
     */
    public OrderSummaryBinding2(Object obj, View view, LinearLayoutCompat linearLayoutCompat, ConstraintLayout constraintLayout, ElmerioTextView elmerioTextView, ElmerioTextView elmerioTextView2, ElmerioTextView elmerioTextView3, ElmerioTextView elmerioTextView4, ElmerioTextView elmerioTextView5, ElmerioTextView elmerioTextView6, ElmerioTextView elmerioTextView7, ElmerioTextView elmerioTextView8) {
        super(obj, view, 0);
        this.rootLayout = linearLayoutCompat;
        this.summaryLayout = constraintLayout;
        this.subtotalText = elmerioTextView;
        this.discountText = elmerioTextView2;
        this.shippingText = elmerioTextView3;
        this.taxText = elmerioTextView4;
        this.totalText = elmerioTextView5;
        this.couponText = elmerioTextView6;
        this.paymentText = elmerioTextView7;
        this.noteText = elmerioTextView8;
    }
}
