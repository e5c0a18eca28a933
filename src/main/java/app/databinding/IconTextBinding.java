/*
 * Holds an image view and a text label for an icon-with-text layout, both assigned once in the
 * constructor; zero observable local fields are passed to the base binding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.elmerio.views.widgets.ElmerioTextView;

public abstract class IconTextBinding extends ViewDataBinding {

    public static final int NO_FLAGS = 0;
    public final AppCompatImageView icon;
    public final ElmerioTextView label;

    public IconTextBinding(Object obj, View view, AppCompatImageView appCompatImageView, ElmerioTextView elmerioTextView) {
        super(obj, view, 0);
        this.icon = appCompatImageView;
        this.label = elmerioTextView;
    }
}
