/*
 * Abstract binding that stores the image, list and title views of a titled image list, as a
 * subclass hands them to its constructor. It holds no data and does no binding of its own.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ImageListBinding extends ViewDataBinding {

    public final AppCompatImageView imageView;
    public final RecyclerView recyclerView;
    public final ElmerioTextView titleText;

    public ImageListBinding(Object obj, View rootView, AppCompatImageView appCompatImageView, RecyclerView recyclerView, ElmerioTextView elmerioTextView) {
        // The 0 local fields mean nothing in this binding is observed for changes.
        super(obj, rootView, 0);

        this.imageView = appCompatImageView;
        this.recyclerView = recyclerView;
        this.titleText = elmerioTextView;
    }

    public static final int DEFAULT_INDEX = 0;
}
