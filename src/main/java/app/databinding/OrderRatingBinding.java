/*
 * Base binding for the rating details screen: it holds eleven views, two of which are nested
 * RatingReviewBinding sections. It also holds two mutable values, languageWords and an
 * OrderDetailsRating.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

import com.elmerio.aloyayri.R;
import android.widget.ImageView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elmerio.features.store.ratingDetails.subControllers.StepperView;
import com.elmerio.models.LanguageWords;
import com.elmerio.models.OrderDetailsRating;
import com.elmerio.views.ElmerioWebView;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class OrderRatingBinding extends ViewDataBinding {

    public static final int NO_FLAGS = 0;
    public final ConstraintLayout container;
    public final RatingReviewBinding firstSection;
    public final ImageView image;
    public LanguageWords languageWords;
    public final RecyclerView list;
    public final MotionLayout motionLayout;
    /**
     * Both rating and languageWords are plain fields that no code here writes, so they stay null
     * until set from outside.
     */
    public OrderDetailsRating rating;
    public final SwipeRefreshLayout refreshLayout;
    public final RatingReviewBinding secondSection;
    public final StepperView stepper;
    public final ElmerioTextView subtitle;
    public final ElmerioTextView title;
    public final ElmerioWebView webView;

    public OrderRatingBinding(Object obj, View view, ConstraintLayout constraintLayout, RatingReviewBinding ratingReviewBinding, RatingReviewBinding ratingReviewBinding2, ImageView imageView, MotionLayout motionLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, ElmerioTextView elmerioTextView, ElmerioTextView elmerioTextView2, StepperView stepperView, ElmerioWebView elmerioWebView) {
        // The 2 reserves two observable local fields in the base class; the constructor itself
        // registers no listeners.
        super(obj, view, 2);
        this.container = constraintLayout;
        // The two sections are whole child bindings, so their own views are reached through these
        // fields.
        this.firstSection = ratingReviewBinding;
        this.secondSection = ratingReviewBinding2;
        this.image = imageView;
        this.motionLayout = motionLayout;
        this.list = recyclerView;
        this.refreshLayout = swipeRefreshLayout;
        this.title = elmerioTextView;
        this.subtitle = elmerioTextView2;
        this.stepper = stepperView;
        this.webView = elmerioWebView;
    }

    /**
     * Inflates fragment_rating_details, which RatingDetailsBinding binds.
     */
    public static OrderRatingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // A non-null root with attachToRoot false still lets root's layout params apply to the
        // inflated view.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_rating_details, root, attachToRoot);
    }
}
