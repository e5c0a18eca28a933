package app.databinding;

import android.view.View;

/**
 * Base binding for a layout that has no named child views.
 */
public abstract class PlainViewBinding extends androidx.databinding.e_2 {

    public static final int flagNone = 0;

    public PlainViewBinding(Object bindingComponent, View root
        ) {
        super(root, 0, bindingComponent);
    }

}
