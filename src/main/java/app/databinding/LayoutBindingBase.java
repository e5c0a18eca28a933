/*
 * Abstract ViewDataBinding base that always passes zero flags upward and keeps a final reference
 * to a root ConstraintLayout for subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutBindingBase extends ViewDataBinding {

    public static final int defaultFlags = 0;

    public final ConstraintLayout rootLayout;

    public LayoutBindingBase(Object component, View view, ConstraintLayout rootLayout) {
        super(component, view, defaultFlags);
        this.rootLayout = rootLayout;
    }
}
