package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding with no child views exposed.
 */
public abstract class EmptyBinding extends ViewDataBinding {

    public static final int ZERO;

    static {
        ZERO = 0;
    }

    public EmptyBinding(View view, Object obj) {
        // No observed local fields are tracked.
        super(obj, view, 0);
    }
}
