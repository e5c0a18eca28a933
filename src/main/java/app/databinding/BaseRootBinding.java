/*
 * Minimal ViewDataBinding base that passes zero observed local fields to the superclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseRootBinding extends ViewDataBinding {
    public BaseRootBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
