/*
 * Abstract binding for a loyalty prize row. It keeps the row's container, image and text views,
 * plus a prizeItem field that holds the prize to show. Subclasses find the views and pass them to
 * the constructor, which only stores them.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.models.LoyaltyProgram;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public abstract class PrizeItemBinding extends ViewDataBinding {

    /**
     * The prize shown in the row; the Impl reads it when it rebinds.
     */
    public LoyaltyProgram.PrizeItem prizeItem;

    public final ConstraintLayout container;
    public final ElmerioTextWithIconView costView;
    public final ElmerioTextView descriptionView;
    public final ElmerioTextView nameView;
    public final ShapeableImageView imageView;
    public final ElmerioTextWithIconView pointsView;
    public final ElmerioTextView titleView;

    public PrizeItemBinding(Object obj, View rootView, ConstraintLayout constraintLayout, ShapeableImageView shapeableImageView, ElmerioTextWithIconView elmerioTextWithIconView, ElmerioTextView elmerioTextView, ElmerioTextWithIconView elmerioTextWithIconView2, ElmerioTextView elmerioTextView2, ElmerioTextView elmerioTextView3) {
        // Arguments are assigned by position, not in field order. The first
        // ElmerioTextWithIconView becomes pointsView and the second becomes costView, while the
        // three ElmerioTextView arguments become titleView, descriptionView and nameView, in that
        // order.
        super(obj, rootView, 0);

        this.container = constraintLayout;
        this.costView = elmerioTextWithIconView2;
        this.descriptionView = elmerioTextView2;
        this.nameView = elmerioTextView3;
        this.imageView = shapeableImageView;
        this.pointsView = elmerioTextWithIconView;
        this.titleView = elmerioTextView;
    }

    public static final int DEFAULT_INDEX = 0;
}
