/*
 * Abstract binding that references no child views and only passes the root to ViewDataBinding with
 * zero observable fields.
 */
package app.databinding;

import android.view.View;

public abstract class PlainViewBinding extends androidx.databinding.ViewDataBinding {

    public static final int flagNone = 0;

    public PlainViewBinding(Object bindingComponent, View root
        ) {
        super(bindingComponent, root, 0);
    }

}
