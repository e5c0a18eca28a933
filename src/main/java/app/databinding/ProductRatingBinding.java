/*
 * Abstract holder for a product rating form: a comment box, an image, a rating bar and three text
 * views, stored once in the constructor. It also has two public fields for the rated product and
 * the language words. Neither is set here, so both stay null until other code assigns them.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.elmerio.models.LanguageWords;
import com.elmerio.models.OrderDetailsRating;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ProductRatingBinding extends ViewDataBinding {
    
    public final ElmerioEditText adRatingComment;
    
    public final ShapeableImageView adRatingImg;
    
    public final SimpleRatingBar adRatingSimpleRatingBar;
    
    public final ElmerioTextView adRatingTitle;
    
    public final ElmerioTextView adRatingWriteReview;
    
    public final ElmerioTextView tvComment;
    
    /**
     * Public and not final, so callers assign it directly; this class never reads it.
     */
    public OrderDetailsRating.RatingProductModel mRatingProduct;
    
    public LanguageWords mLanguageWords;
    
    public ProductRatingBinding(Object databindingComponent, View _root, ElmerioEditText adRatingComment, ShapeableImageView adRatingImg, SimpleRatingBar adRatingSimpleRatingBar, ElmerioTextView adRatingTitle, ElmerioTextView adRatingWriteReview, ElmerioTextView tvComment) {
        // The 0 local-field count means a change to the rated product never schedules a rebind on
        // its own.
        super(databindingComponent, _root, 0);
        this.adRatingComment = adRatingComment;
        this.adRatingImg = adRatingImg;
        this.adRatingSimpleRatingBar = adRatingSimpleRatingBar;
        this.adRatingTitle = adRatingTitle;
        this.adRatingWriteReview = adRatingWriteReview;
        this.tvComment = tvComment;
    }
}
