/*
 * Keeps final references to a badge's image, text and background view, set once by a subclass
 * constructor; there are no variables or tracked fields.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ItemBadgeBinding extends androidx.databinding.ViewDataBinding {

    public final ShapeableImageView badgeImage;
    public final ElmerioTextView badgeText;
    public final View badgeBackground;

    public ItemBadgeBinding(Object _bindingComponent, View _root, ShapeableImageView badgeImage, ElmerioTextView badgeText, View badgeBackground) {
        super(_bindingComponent, _root, 0);
        this.badgeImage= badgeImage;
        this.badgeText= badgeText;
        this.badgeBackground= badgeBackground;
    }

}
