/*
 * Base binding for an order summary card: it holds twelve views in final fields, two of them
 * (actions and status) as nested child bindings. A languageWords value stays null until it is
 * assigned.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class OrderSummaryBinding extends ViewDataBinding {

    public static final int NO_FLAGS = 0;
    public final ElmerioButtonView button;
    /**
     * Child bindings give access to the nested layouts' own views.
     */
    public final GiftOptionsBinding actions;
    public final ConstraintLayout container;
    public final MotionLayout detailsMotion;
    public final ElmerioTextView footerView;
    public final ElmerioIcons icon;
    public final ShapeableImageView image;
    public LanguageWords languageWords;
    public final MotionLayout motionLayout;
    public final ElmerioTextView priceView;
    public final CheckoutFormBinding status;
    public final ElmerioTextView subtitleView;
    public final ElmerioTextView titleView;

    /**
     * Argument order differs from field order: icon and button come first, then the two child
     * bindings, the image, the container, the two MotionLayouts and the four text views.
     */
    public OrderSummaryBinding(final Object _bindingComponent, final View _root, final ElmerioIcons icon, final ElmerioButtonView button, final GiftOptionsBinding actions, final CheckoutFormBinding status, final ShapeableImageView image, final ConstraintLayout container, final MotionLayout motionLayout, final MotionLayout detailsMotion, final ElmerioTextView titleView, final ElmerioTextView subtitleView, final ElmerioTextView priceView, final ElmerioTextView footerView) {
        // Two observable local fields are reserved in the base class.
        super(_bindingComponent, _root, 2);
        this.icon = icon;
        this.button = button;
        this.actions = actions;
        this.status = status;
        this.image = image;
        this.container = container;
        this.motionLayout = motionLayout;
        this.detailsMotion = detailsMotion;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.footerView = footerView;
    }
}
