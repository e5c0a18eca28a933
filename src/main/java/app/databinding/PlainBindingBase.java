/*
 * Abstract ViewDataBinding base that always passes zero flags to the superclass and adds no views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainBindingBase extends ViewDataBinding {

    public static final int defaultFlags = 0;

    public PlainBindingBase(Object component, View view) {
        super(component, view, defaultFlags);
    }
}
