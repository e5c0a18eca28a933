/*
 * Abstract binding for a product detail layout that stores nineteen references. They are like and
 * dislike buttons, an actions layout, an image, a container, a pager indicator, a divider and a
 * RecyclerView. There are also a rating bar, an auto-sizing text and eight text views (title,
 * subtitle, price, old price, discount, description, stock and tax), plus a nested
 * PromotionItemBinding for included content. It has no binding logic or inflate helper, so a
 * concrete subclass maps the views and runs any updates.
 */
package app.databinding;

import android.view.View;

public abstract class ProductDetailsBinding4 extends androidx.databinding.ViewDataBinding {

    public static final int flagNone = 0;

    public ProductDetailsBinding4(Object bindingComponent, View root
        , com.like.LikeButton likeButton
        , com.like.LikeButton dislikeButton
        , androidx.appcompat.widget.LinearLayoutCompat actionsLayout
        , androidx.appcompat.widget.AppCompatImageView imageView
        , androidx.constraintlayout.widget.ConstraintLayout container
        , com.elmerio.views.pagerIndicator.PagerIndicator pagerIndicator
        , android.view.View divider
        , androidx.recyclerview.widget.RecyclerView list
        , com.iarcuschin.simpleratingbar.SimpleRatingBar ratingBar
        , com.elmerio.views.widgets.ElmerioAutoTextSizeView autoSizeText
        , com.elmerio.views.widgets.ElmerioTextView titleText
        , com.elmerio.views.widgets.ElmerioTextView subtitleText
        , com.elmerio.views.widgets.ElmerioTextView priceText
        , com.elmerio.views.widgets.ElmerioTextView oldPriceText
        , com.elmerio.views.widgets.ElmerioTextView discountText
        , com.elmerio.views.widgets.ElmerioTextView descriptionText
        , com.elmerio.views.widgets.ElmerioTextView stockText
        , com.elmerio.views.widgets.ElmerioTextView taxText
        , PromotionItemBinding includedCard
        ) {
        // Passing 0 registers no observable local fields with ViewDataBinding.
        super(bindingComponent, root, 0);
        this.likeButton = likeButton;
        this.dislikeButton = dislikeButton;
        this.actionsLayout = actionsLayout;
        this.imageView = imageView;
        this.container = container;
        this.pagerIndicator = pagerIndicator;
        this.divider = divider;
        this.list = list;
        this.ratingBar = ratingBar;
        this.autoSizeText = autoSizeText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        this.discountText = discountText;
        this.descriptionText = descriptionText;
        this.stockText = stockText;
        this.taxText = taxText;
        this.includedCard = includedCard;
    }

    /**
     * likeButton and dislikeButton share the LikeButton type, so only the field tells them apart.
     */
    public final com.like.LikeButton likeButton;

    public final com.like.LikeButton dislikeButton;

    public final androidx.appcompat.widget.LinearLayoutCompat actionsLayout;

    public final androidx.appcompat.widget.AppCompatImageView imageView;

    public final androidx.constraintlayout.widget.ConstraintLayout container;

    public final com.elmerio.views.pagerIndicator.PagerIndicator pagerIndicator;

    /**
     * A plain View with no text or image of its own.
     */
    public final android.view.View divider;

    public final androidx.recyclerview.widget.RecyclerView list;

    public final com.iarcuschin.simpleratingbar.SimpleRatingBar ratingBar;

    public final com.elmerio.views.widgets.ElmerioAutoTextSizeView autoSizeText;

    public final com.elmerio.views.widgets.ElmerioTextView titleText;

    public final com.elmerio.views.widgets.ElmerioTextView subtitleText;

    public final com.elmerio.views.widgets.ElmerioTextView priceText;

    public final com.elmerio.views.widgets.ElmerioTextView oldPriceText;

    public final com.elmerio.views.widgets.ElmerioTextView discountText;

    public final com.elmerio.views.widgets.ElmerioTextView descriptionText;

    public final com.elmerio.views.widgets.ElmerioTextView stockText;

    public final com.elmerio.views.widgets.ElmerioTextView taxText;

    /**
     * A separate binding object for included content; its views are reached through this object
     * and not through fields of this class.
     */
    public final PromotionItemBinding includedCard;

}
