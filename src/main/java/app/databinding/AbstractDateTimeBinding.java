/*
 * Base binding that keeps a date input view and a time input view from an inflated layout as final
 * fields, set once by the subclass constructor.
 */
package app.databinding;

import android.view.View;

public abstract class AbstractDateTimeBinding extends androidx.databinding.ViewDataBinding {
    public static final int ZERO;

    static {
        ZERO = 0;
    }

    public AbstractDateTimeBinding(Object _bindingComponent, View _root
        , com.elmerio.views.timeInputView.DateView dateView
        , com.elmerio.views.timeInputView.TimeView timeView
    ) {
        super(_bindingComponent, _root, 0);
        this.dateView = dateView;
        this.timeView = timeView;
    }
    public final com.elmerio.views.timeInputView.DateView dateView;
    public final com.elmerio.views.timeInputView.TimeView timeView;
}
