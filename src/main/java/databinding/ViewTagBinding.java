/*
 * Holds the views of a tag row: the row layout twice, as root and as container, and the label.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Binding of view_tag: the row (root and container are the same view) and its label.
 */
public final class ViewTagBinding implements ViewBinding {
    public final LinearLayoutCompat root;
    public final LinearLayoutCompat container;
    public final ElmerioTextView label;

    /**
     * Takes views that are already found; it does no lookup or null check.
     */
    public ViewTagBinding(LinearLayoutCompat root, LinearLayoutCompat container, ElmerioTextView label) {
        this.root = root;
        this.container = container;
        this.label = label;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
