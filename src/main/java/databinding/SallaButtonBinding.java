/*
 * Holds the button's root frame, the button and its progress bar. The public constructor takes
 * views that are already found and does no lookup of its own.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/** Views of layout view_elmerio_button, found by ElmerioButtonView. */
public final class SallaButtonBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final MaterialButton button;
    public final ProgressBar progressBar;

    public SallaButtonBinding(FrameLayout rootView, MaterialButton button, ProgressBar progressBar) {
        this.rootView = rootView;
        this.button = button;
        this.progressBar = progressBar;
    }

    @Override
    public View getRoot() {
        // The frame is private and reached only through getRoot.
        return rootView;
    }
}
