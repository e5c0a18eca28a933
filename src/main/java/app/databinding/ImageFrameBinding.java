package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Plain holder for the frame and its image, with no binding logic or dirty flags.
 */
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
}
