/*
 * Abstract binding that exposes only a ConstraintLayout container; it passes 0 as the
 * observed-field count, so it watches no observables.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class LayoutBinding extends androidx.databinding.ViewDataBinding {

    public final ConstraintLayout container;
    public LayoutBinding(Object buff, View root, ConstraintLayout container) {
        super(buff, root, 0);
        this.container = container;
    }
}
