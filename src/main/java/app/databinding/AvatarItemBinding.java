/*
 * Holds the views of an avatar item layout for data binding: an image, an icon and two constraint
 * containers, set once in the constructor and exposed as final fields. Passing 0 to
 * ViewDataBinding means the binding observes no local fields.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioIcons;

public abstract class AvatarItemBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG;

    public final ShapeableImageView avatarView;

    public final ElmerioIcons iconView;

    public final ConstraintLayout root;
    public final ConstraintLayout contentContainer;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * Subclasses pass the views in this order: the root container, the avatar image, the icon,
     * then the inner content container.
     */
    public AvatarItemBinding(Object obj, View view, ConstraintLayout constraintLayout, ShapeableImageView shapeableImageView, ElmerioIcons elmerioIcons, ConstraintLayout constraintLayout2) {
        super(obj, view, 0);
        this.root = constraintLayout;
        this.avatarView = shapeableImageView;
        this.iconView = elmerioIcons;
        this.contentContainer = constraintLayout2;
    }
}
