/*
 * Abstract binding for a product detail screen. It holds like and wishlist buttons, an options
 * container, a share icon, a quantity view, image and related-product lists, a rating bar, an
 * auto-sizing title, nine text views and a PromotionItemBinding. The constructor stores each
 * argument in the matching field and declares no variables, so executeBindings and the other
 * abstract library methods come from a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.like.LikeButton;
import com.elmerio.views.QuantityItemView;
import com.elmerio.views.widgets.ElmerioAutoTextSizeView;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ProductDetailBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Passed as the observed-field count, so no observable fields are tracked.
     */
    public static final int noId = 0;

    public final LikeButton likeButton;

    public final LikeButton wishlistButton;

    public final LinearLayoutCompat optionsContainer;

    public final AppCompatImageView shareIcon;

    public final ConstraintLayout mainContainer;

    public final QuantityItemView quantityView;

    public final RecyclerView imagesList;

    public final RecyclerView relatedList;

    public final SimpleRatingBar ratingBar;

    public final ElmerioAutoTextSizeView autoTitleText;

    public final ElmerioTextView nameText;

    public final ElmerioTextView priceText;

    public final ElmerioTextView oldPriceText;

    public final ElmerioTextView descriptionText;

    public final ElmerioTextView brandText;

    public final ElmerioTextView stockText;

    public final ElmerioTextView discountText;

    public final ElmerioTextView skuText;

    public final ElmerioTextView reviewsText;

    public final PromotionItemBinding infoBlock;
    /**
     * Nine parameters are ElmerioTextView, two are LikeButton and two are RecyclerView. A swapped
     * argument still compiles and puts, say, the price into oldPriceText, so callers must keep
     * this exact order.
     */
    public ProductDetailBinding(Object buff, View root, LikeButton likeButton, LikeButton wishlistButton, LinearLayoutCompat optionsContainer, AppCompatImageView shareIcon, ConstraintLayout mainContainer, QuantityItemView quantityView, RecyclerView imagesList, RecyclerView relatedList, SimpleRatingBar ratingBar, ElmerioAutoTextSizeView autoTitleText, ElmerioTextView nameText, ElmerioTextView priceText, ElmerioTextView oldPriceText, ElmerioTextView descriptionText, ElmerioTextView brandText, ElmerioTextView stockText, ElmerioTextView discountText, ElmerioTextView skuText, ElmerioTextView reviewsText, PromotionItemBinding infoBlock) {
        super(buff, root, noId);
        this.likeButton = likeButton;
        this.wishlistButton = wishlistButton;
        this.optionsContainer = optionsContainer;
        this.shareIcon = shareIcon;
        this.mainContainer = mainContainer;
        this.quantityView = quantityView;
        this.imagesList = imagesList;
        this.relatedList = relatedList;
        this.ratingBar = ratingBar;
        this.autoTitleText = autoTitleText;
        this.nameText = nameText;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        this.descriptionText = descriptionText;
        this.brandText = brandText;
        this.stockText = stockText;
        this.discountText = discountText;
        this.skuText = skuText;
        this.reviewsText = reviewsText;
        this.infoBlock = infoBlock;
    }
}
