/*
 * Holds a root view group and a label for plain view binding, where kind chooses the layout type
 * getRoot casts the root to.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class DualRootBinding implements ViewBinding {

    public final ViewGroup root;
    public final int kind;
    @Override
    public final View getRoot() {
        // A kind of 0 returns the root as a ConstraintLayout; any other value casts it to
        // LinearLayoutCompat, which throws ClassCastException if the root is not one.
        if (kind == 0) {
            return (ConstraintLayout) root;
        }
        return (LinearLayoutCompat) root;
    }
    public final TextView label;
    public DualRootBinding(ViewGroup constraintRoot, View ignoredBackgroundView, TextView label, int kind) {
    this.kind = kind;
    this.root = constraintRoot;
    this.label = label;
    }

}
