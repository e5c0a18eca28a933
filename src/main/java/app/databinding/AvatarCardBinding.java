/*
 * Holds a card's image view and its ConstraintLayout container for binding code to reach; both are
 * set once in the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class AvatarCardBinding extends ViewDataBinding {

    public static final int NO_FLAGS = 0;
    public final ConstraintLayout container;
    public final ShapeableImageView image;

    public AvatarCardBinding(final Object _bindingComponent, final View _root, final ShapeableImageView image, final ConstraintLayout container) {
        // The 0 tells the base binding there are no observable local fields to track.
        super(_bindingComponent, _root, 0);
        this.image = image;
        this.container = container;
    }
}
