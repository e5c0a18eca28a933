/*
 * Holds the two views of the image-frame layout for view binding, with no data variables; inflate
 * builds it from the layout, and the root view serves as getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

import com.elmerio.aloyayri.R;

public final class ImageFrameBinding implements ViewBinding {
    public final FrameLayout root;

    public final AppCompatImageView image;

    public ImageFrameBinding(FrameLayout root, AppCompatImageView image) {
        this.root = root;
        this.image = image;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static ImageFrameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.view_image_frame, parent, false);
        if (attachToParent) parent.addView(view);
        // The cast requires the layout's root to be a FrameLayout, and findViewById gives null for
        // image if the id is missing.
        return new ImageFrameBinding((FrameLayout) view, view.findViewById(R.id.image));
    }
}
