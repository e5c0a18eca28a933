/*
 * Base binding that keeps a shaped image, its layout container, and a title and a subtitle text
 * view as final fields, each set once by the subclass constructor.
 */
package app.databinding;

import android.view.View;

public abstract class AbstractShapeImageBinding extends androidx.databinding.ViewDataBinding {
    public static final int ZERO;

    static {
        ZERO = 0;
    }

    /**
     * Title and subtitle share a type, so only the caller keeps the last two arguments in the
     * right order.
     */
    public AbstractShapeImageBinding(Object _bindingComponent, View _root
        , com.google.android.material.imageview.ShapeableImageView image
        , androidx.constraintlayout.widget.ConstraintLayout layout
        , com.elmerio.views.widgets.ElmerioTextView title
        , com.elmerio.views.widgets.ElmerioTextView subtitle
    ) {
        super(_bindingComponent, _root, 0);
        this.image = image;
        this.layout = layout;
        this.title = title;
        this.subtitle = subtitle;
    }
    public final com.google.android.material.imageview.ShapeableImageView image;
    public final androidx.constraintlayout.widget.ConstraintLayout layout;
    public final com.elmerio.views.widgets.ElmerioTextView title;
    public final com.elmerio.views.widgets.ElmerioTextView subtitle;
}
