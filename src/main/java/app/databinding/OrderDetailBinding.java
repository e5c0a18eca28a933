/*
 * Holds an icon-with-text header, a container, ten text labels and a tag view, and inflates the
 * section_coupon layout through DataBindingUtil. The constructor stores the views a concrete
 * subclass passes in, matching them by position.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.elmerio.views.TagView;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public abstract class OrderDetailBinding extends androidx.databinding.ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;
    public final ElmerioTextWithIconView iconText;
    public final LinearLayoutCompat layout;
    public final ElmerioTextView priceLabel;
    public final ElmerioTextView discountLabel;
    public final ElmerioTextView shippingLabel;
    public final ElmerioTextView stockLabel;
    public final ElmerioTextView skuLabel;
    public final ElmerioTextView brandLabel;
    public final ElmerioTextView categoryLabel;
    public final ElmerioTextView ratingLabel;
    public final ElmerioTextView reviewLabel;
    public final ElmerioTextView statusLabel;
    public final TagView tagView;

    public OrderDetailBinding(Object _bindingComponent, View _root
            , ElmerioTextWithIconView iconText, LinearLayoutCompat layoutCompat,
                                ElmerioTextView priceLabel, ElmerioTextView discountLabel, ElmerioTextView shippingLabel, ElmerioTextView stockLabel, ElmerioTextView skuLabel, ElmerioTextView brandLabel, ElmerioTextView categoryLabel,
                                ElmerioTextView ratingLabel, ElmerioTextView reviewLabel, ElmerioTextView statusLabel, TagView tagView) {
        // Ten text labels follow the container in a fixed order, so swapping two arguments of the
        // same type compiles but stores the wrong views.
        super(_bindingComponent, _root, 0);
        this.iconText = iconText;
        // The layoutCompat argument is stored as layout.
        this.layout = layoutCompat;
        this.priceLabel = priceLabel;
        this.discountLabel = discountLabel;
        this.shippingLabel = shippingLabel;
        this.stockLabel = stockLabel;
        this.skuLabel = skuLabel;
        this.brandLabel = brandLabel;
        this.categoryLabel = categoryLabel;
        this.ratingLabel = ratingLabel;
        this.reviewLabel = reviewLabel;
        this.statusLabel = statusLabel;
        this.tagView = tagView;
    }

    public static OrderDetailBinding inflate(android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // parent. Without a parent, LayoutInflater ignores the layout parameters declared on the
        // root. The result is cast to this type.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.elmerio.aloyayri.R.layout.section_coupon, null, false);
    }
}
