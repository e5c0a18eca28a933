/*
 * Abstract binding base for a rating entry. It stores seven views handed in by a subclass and
 * exposes three settable fields for the words, the rating model and a completed flag.
 * getRatingText gives a second name for the status view.
 */
package app.databinding;

public abstract class RatingReviewBinding extends androidx.databinding.ViewDataBinding {

  public RatingReviewBinding(Object _bindingComponent, android.view.View _root
    ,com.elmerio.views.widgets.ElmerioEditText commentInput
    ,com.google.android.material.imageview.ShapeableImageView productImage
    ,androidx.constraintlayout.widget.ConstraintLayout container
    ,com.iarcuschin.simpleratingbar.SimpleRatingBar ratingBar
    ,com.elmerio.views.widgets.ElmerioTextView titleView
    ,com.elmerio.views.widgets.ElmerioTextView dateView
    ,com.elmerio.views.widgets.ElmerioTextView statusView
  ) {
    // Passes 0 observable fields, so assigning mWords, mRating or mCompleted does not schedule a
    // rebind.
    super(_bindingComponent, _root, 0);
    this.mCommentInput = commentInput;
    this.mProductImage = productImage;
    this.mContainer = container;
    this.mRatingBar = ratingBar;
    this.mTitleView = titleView;
    this.mDateView = dateView;
    this.mStatusView = statusView;
  }
  public final com.elmerio.views.widgets.ElmerioEditText mCommentInput;
  public final com.google.android.material.imageview.ShapeableImageView mProductImage;
  public final androidx.constraintlayout.widget.ConstraintLayout mContainer;
  public final com.iarcuschin.simpleratingbar.SimpleRatingBar mRatingBar;
  public final com.elmerio.views.widgets.ElmerioTextView mTitleView;
  public final com.elmerio.views.widgets.ElmerioTextView mDateView;
  public final com.elmerio.views.widgets.ElmerioTextView mStatusView;
  public com.elmerio.models.LanguageWords mWords;
  public com.elmerio.models.OrderDetailsRating mRating;
  /**
   * A boxed Boolean, so besides true and false it can be null, which it is until assigned.
   */
  public java.lang.Boolean mCompleted;

  /** The section's rating label (RatingStarsListener's name for mStatusView). */
  public com.elmerio.views.widgets.ElmerioTextView getRatingText() {
    // Returns the same object as mStatusView, so a change made through either name affects one
    // widget.
    return mStatusView;
  }
}
