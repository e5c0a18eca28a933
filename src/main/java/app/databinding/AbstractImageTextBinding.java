/*
 * Base binding that keeps a layout container, a shaped image and a title text view as final
 * fields, supplied by the subclass when the layout is bound.
 */
package app.databinding;

import android.view.View;

public abstract class AbstractImageTextBinding extends androidx.databinding.ViewDataBinding {
    public static final int ZERO;

    static {
        ZERO = 0;
    }

    public AbstractImageTextBinding(Object _bindingComponent, View _root
        , androidx.constraintlayout.widget.ConstraintLayout layout
        , com.google.android.material.imageview.ShapeableImageView rounderImage
        , com.elmerio.views.widgets.ElmerioTextView tvTitle
    ) {
        // No observable fields are declared to the base class, so data changes never cause a
        // rebind here.
        super(_bindingComponent, _root, 0);
        this.layout = layout;
        this.rounderImage = rounderImage;
        this.tvTitle = tvTitle;
    }
    public final androidx.constraintlayout.widget.ConstraintLayout layout;
    public final com.google.android.material.imageview.ShapeableImageView rounderImage;
    public final com.elmerio.views.widgets.ElmerioTextView tvTitle;
}
