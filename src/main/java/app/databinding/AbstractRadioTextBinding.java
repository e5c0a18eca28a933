/*
 * Base binding that keeps a radio group and a text view from an inflated layout as final fields.
 * They are set once through the subclass constructor, and no observable fields are watched.
 */
package app.databinding;

import android.view.View;

public abstract class AbstractRadioTextBinding extends androidx.databinding.ViewDataBinding {
    public static final int ZERO;

    static {
        ZERO = 0;
    }

    public AbstractRadioTextBinding(Object _bindingComponent, View _root
        , android.widget.RadioGroup radioGroup
        , com.elmerio.views.widgets.ElmerioTextView text
    ) {
        super(_bindingComponent, _root, 0);
        this.radioGroup = radioGroup;
        this.text = text;
    }
    public final android.widget.RadioGroup radioGroup;
    public final com.elmerio.views.widgets.ElmerioTextView text;
}
