/*
 * Abstract holder for the product details screen: an image, three separators, a root container, an
 * options view, three lists for photos, reviews and related products, four text views, a weight
 * and size table, and a web view with its container. All sixteen are stored once in the
 * constructor, and the superclass is told that no fields are observed.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.features.store.productDetails.views.WeightAndSizeTableView;
import com.elmerio.features.store.productOptions.views.OptionsView;
import com.elmerio.views.ElmerioWebView;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ProductDetailsBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final AppCompatImageView imageView;
    
    public final View bottomSeparator;
    
    public final ConstraintLayout convertView;
    
    public final OptionsView itemOptions;
    
    public final RecyclerView itemPhotosWithVideo;
    
    public final RecyclerView itemReviews;
    
    public final RecyclerView relatedProduct;
    
    public final View secondSeparator;
    
    public final View separator;
    
    public final ElmerioTextView tvPrice;
    
    public final ElmerioTextView tvProductName;
    
    public final ElmerioTextView tvSpecialOffer;
    
    public final ElmerioTextView tvWeight;
    
    public final WeightAndSizeTableView weightTableAndSizeChart;
    
    public final ElmerioWebView wvDescription;
    
    public final ConstraintLayout wvDescriptionContainer;

    static {
        DEFAULT_VALUE = 0;
    }
    
    /**
     * Three Views, two ConstraintLayouts, three RecyclerViews and four ElmerioTextViews share
     * types, so a subclass that passes two of them in the wrong order still compiles. The order
     * here must be followed exactly.
     */
    public ProductDetailsBinding(Object databindingComponent, View _root, AppCompatImageView imageView, View bottomSeparator, ConstraintLayout convertView, OptionsView itemOptions, RecyclerView itemPhotosWithVideo, RecyclerView itemReviews, RecyclerView relatedProduct, View secondSeparator, View separator, ElmerioTextView tvPrice, ElmerioTextView tvProductName, ElmerioTextView tvSpecialOffer, ElmerioTextView tvWeight, WeightAndSizeTableView weightTableAndSizeChart, ElmerioWebView wvDescription, ConstraintLayout wvDescriptionContainer) {
        // A count of 0 observable local fields means nothing in this layout triggers a rebind on a
        // model change.
        super(databindingComponent, _root, 0);
        this.imageView = imageView;
        this.bottomSeparator = bottomSeparator;
        this.convertView = convertView;
        this.itemOptions = itemOptions;
        this.itemPhotosWithVideo = itemPhotosWithVideo;
        this.itemReviews = itemReviews;
        this.relatedProduct = relatedProduct;
        this.secondSeparator = secondSeparator;
        this.separator = separator;
        this.tvPrice = tvPrice;
        this.tvProductName = tvProductName;
        this.tvSpecialOffer = tvSpecialOffer;
        this.tvWeight = tvWeight;
        this.weightTableAndSizeChart = weightTableAndSizeChart;
        this.wvDescription = wvDescription;
        this.wvDescriptionContainer = wvDescriptionContainer;
    }
}
