/*
 * Abstract binding that only exposes one RelativeLayout container, set in the constructor; it
 * observes no local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class RelativeContainerBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG;

    public final RelativeLayout container;

    static {
        DEFAULT_FLAG = 0;
    }

    public RelativeContainerBinding(Object obj, View view, RelativeLayout relativeLayout) {
        super(obj, view, 0);
        this.container = relativeLayout;
    }
}
