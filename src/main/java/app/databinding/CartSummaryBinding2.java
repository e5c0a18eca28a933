/*
 * Abstract binding for a cart summary block: total, subtotal, discount and shipping text views
 * inside a LinearLayoutCompat, plus a LanguageWords field for labels.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class CartSummaryBinding2 extends androidx.databinding.ViewDataBinding {
    public static final int noId = 0;

    public final ElmerioTextView totalText;

    public final ElmerioTextView subtotalText;

    public final LinearLayoutCompat summaryContainer;

    public final ElmerioTextView discountText;

    public final ElmerioTextView shippingText;
    /**
     * This is a plain public field, so assigning it does not mark the binding dirty or schedule a
     * rebind.
     */
    public LanguageWords words;
    public CartSummaryBinding2(Object buff, View root, ElmerioTextView totalText, ElmerioTextView subtotalText, LinearLayoutCompat summaryContainer, ElmerioTextView discountText, ElmerioTextView shippingText) {
        super(buff, root, noId);
        this.totalText = totalText;
        this.subtotalText = subtotalText;
        this.summaryContainer = summaryContainer;
        this.discountText = discountText;
        this.shippingText = shippingText;
    }
}
