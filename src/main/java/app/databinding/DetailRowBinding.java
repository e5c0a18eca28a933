/*
 * Exposes the views of a row built from view_stepper: title, subtitle and price texts, start and
 * end indicators, top and bottom dividers, a progress view and the card's ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

import com.elmerio.aloyayri.R;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioTextView;

public abstract class DetailRowBinding extends androidx.databinding.ViewDataBinding {

    public final View progressBar;
    public final View endIndicator;
    public final ElmerioTextView priceText;
    public final View startIndicator;
    public final View topDivider;
    public final View bottomDivider;
    public final ElmerioTextView subtitleText;
    public final ElmerioTextView titleText;
    public final ConstraintLayout cardLayout;

    public static final int defaultFlag = 0;

    /**
     * Parameters do not follow the order the fields are declared in. view2 and view3 are the
     * dividers, view4 and view5 the indicators and view6 the progress bar. The three text views
     * are title, subtitle and price, in that order, so a subclass must pass them in exactly this
     * sequence.
     */
    public DetailRowBinding(Object obj, View view, View view2, View view3, ConstraintLayout constraintLayout, View view4, View view5, View view6, ElmerioTextView elmerioTextView, ElmerioTextView elmerioTextView2, ElmerioTextView elmerioTextView3) {
        super(obj, view, 0);
        this.topDivider = view2;
        this.bottomDivider = view3;
        this.cardLayout = constraintLayout;
        this.startIndicator = view4;
        this.endIndicator = view5;
        this.progressBar = view6;
        this.titleText = elmerioTextView;
        this.subtitleText = elmerioTextView2;
        this.priceText = elmerioTextView3;
    }

    /**
     * Inflates view_stepper, which PointsBinding binds.
     */
    public static DetailRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil builds the concrete binding registered for the layout, so the object
        // returned is that subclass and not this abstract type.
        return DataBindingUtil.inflate(inflater, R.layout.view_stepper, root, attachToRoot);
    }
}
