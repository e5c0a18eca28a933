/*
 * Abstract binding for an image card: a ConstraintLayout container, a ShapeableImageView, and
 * title and subtitle text views, all stored by the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ImageCardBinding3 extends androidx.databinding.ViewDataBinding {
    public static final int noId = 0;

    public final ConstraintLayout container;

    public final ShapeableImageView imageView;

    public final ElmerioTextView titleText;

    public final ElmerioTextView subtitleText;
    /**
     * titleText and subtitleText share a type, so argument order alone decides which view fills
     * which field.
     */
    public ImageCardBinding3(Object buff, View root, ConstraintLayout container, ShapeableImageView imageView, ElmerioTextView titleText, ElmerioTextView subtitleText) {
        super(buff, root, noId);
        this.container = container;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
