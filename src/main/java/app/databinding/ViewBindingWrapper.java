/*
 * Holds a root ConstraintLayout, an item view, a label TextView and an integer id as a plain view
 * binding, not a data binding. getRoot returns the root layout whatever the id is.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ViewBindingWrapper implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final View itemView;
    public final TextView labelView;
    /**
     * Selects the variant in getRoot's switch, which has only a default branch.
     */
    public final int viewId;

    /**
     * Any int is accepted. The views are stored as given, with no null checks.
     */
    public ViewBindingWrapper(ConstraintLayout rootLayout, View itemView, TextView labelView, int i) {
        this.viewId = i;
        this.rootLayout = rootLayout;
        this.itemView = itemView;
        this.labelView = labelView;
    }

    @Override
    public final View getRoot() {
        // Every variant uses the constraint layout as its root.
        switch (this.viewId) {
            default:
                return this.rootLayout;
        }
    }
}
