/*
 * Abstract binding for a row with an image and three text views (title, subtitle, date), stored as
 * final fields by the constructor; the 0 passed on means the binding observes no local fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ImageTextItemBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG;

    public final ElmerioTextView dateView;

    public final ShapeableImageView imageView;

    public final ElmerioTextView subtitleView;

    public final ElmerioTextView titleView;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * After the image, the three text views arrive in the order title, subtitle, date.
     */
    public ImageTextItemBinding(Object obj, View view, ShapeableImageView shapeableImageView, ElmerioTextView elmerioTextView, ElmerioTextView elmerioTextView2, ElmerioTextView elmerioTextView3) {
        super(obj, view, 0);
        this.imageView = shapeableImageView;
        this.titleView = elmerioTextView;
        this.subtitleView = elmerioTextView2;
        this.dateView = elmerioTextView3;
    }
}
