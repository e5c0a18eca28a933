/*
 * Abstract binding that holds an input edit text and a label text view and passes the root to
 * ViewDataBinding with zero observable fields. It has no inflate helper, so instances come from a
 * concrete subclass.
 */
package app.databinding;

import android.view.View;

public abstract class EditTextBinding2 extends androidx.databinding.ViewDataBinding {

    public static final int flagNone = 0;

    public EditTextBinding2(Object bindingComponent, View root
        , com.elmerio.views.widgets.ElmerioEditText inputEdit
        , com.elmerio.views.widgets.ElmerioTextView labelText
        ) {
        super(bindingComponent, root, 0);
        this.inputEdit = inputEdit;
        this.labelText = labelText;
    }

    public final com.elmerio.views.widgets.ElmerioEditText inputEdit;

    public final com.elmerio.views.widgets.ElmerioTextView labelText;

}
