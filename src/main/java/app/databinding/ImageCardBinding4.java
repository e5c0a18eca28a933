/*
 * Holds an image view and its container; PlainImageBinding is a subclass that maps both from the
 * layout and styles the image.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ImageCardBinding4 extends androidx.databinding.ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;
    public final ShapeableImageView avatarImage;
    public final ConstraintLayout container;

    public ImageCardBinding4(Object _bindingComponent, View _root,
                               ShapeableImageView imageView, ConstraintLayout container) {
        super(_bindingComponent, _root, 0);
        // The constructor's imageView argument is stored as avatarImage.
        this.avatarImage = imageView;
        this.container = container;

    }
}
