/*
 * Holds an image with a primary and a secondary icon for binding code, all set once in the
 * constructor and with no observable local fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioIcons;

public abstract class ImageIconBinding extends ViewDataBinding {

    public static final int NO_FLAGS = 0;
    public final ElmerioIcons icon;
    public final ShapeableImageView image;
    public final ElmerioIcons secondaryIcon;

    /**
     * Arguments run primary icon, then secondary icon, then image.
     */
    public ImageIconBinding(Object obj, View view, ElmerioIcons elmerioIcons, ElmerioIcons elmerioIcons2, ShapeableImageView shapeableImageView) {
        super(obj, view, 0);
        this.icon = elmerioIcons;
        this.secondaryIcon = elmerioIcons2;
        this.image = shapeableImageView;
    }
}
