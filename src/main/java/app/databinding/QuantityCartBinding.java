/*
 * Holds the views of a cart product row: a like button, an image, a quantity control, the root
 * layout, and seven text views for title, subtitle, price, old price, stock, rating and sold
 * count.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.like.LikeButton;
import com.elmerio.views.QuantityItemView;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class QuantityCartBinding extends ViewDataBinding {

    public static final int ZERO;

    public final LikeButton likeButton;

    public final ShapeableImageView imageView;

    public final ElmerioTextView oldPriceView;

    public final ElmerioTextView priceView;

    public final QuantityItemView quantityView;

    public final ElmerioTextView ratingView;

    public final ConstraintLayout rootLayout;

    public final ElmerioTextView soldView;

    public final ElmerioTextView stockView;

    public final ElmerioTextView subtitleView;

    public final ElmerioTextView titleView;

    static {
        ZERO = 0;
    }

    /**
     * Seven parameters share the ElmerioTextView type, so a subclass passing them in the wrong
     * order still compiles and fills the wrong fields. The order is title, subtitle, price, old
     * price, stock, rating, sold.
     */
    public QuantityCartBinding(Object obj, View view, LikeButton likeButton, ShapeableImageView shapeableImageView, ConstraintLayout constraintLayout, QuantityItemView quantityItemView, ElmerioTextView elmerioTextView, ElmerioTextView elmerioTextView2, ElmerioTextView elmerioTextView3, ElmerioTextView elmerioTextView4, ElmerioTextView elmerioTextView5, ElmerioTextView elmerioTextView6, ElmerioTextView elmerioTextView7) {
        super(obj, view, 0);
        this.likeButton = likeButton;
        this.imageView = shapeableImageView;
        this.rootLayout = constraintLayout;
        this.quantityView = quantityItemView;
        this.titleView = elmerioTextView;
        this.subtitleView = elmerioTextView2;
        this.priceView = elmerioTextView3;
        this.oldPriceView = elmerioTextView4;
        this.stockView = elmerioTextView5;
        this.ratingView = elmerioTextView6;
        this.soldView = elmerioTextView7;
    }
}
