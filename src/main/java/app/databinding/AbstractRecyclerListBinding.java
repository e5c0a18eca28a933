/*
 * Holds a single list view from an inflated layout as a final field set by the subclass. Zero
 * observable fields are declared, so nothing here triggers a rebind.
 */
package app.databinding;

import android.view.View;

public abstract class AbstractRecyclerListBinding extends androidx.databinding.ViewDataBinding {
    public static final int ZERO;

    static {
        ZERO = 0;
    }

    public AbstractRecyclerListBinding(Object _bindingComponent, View _root
        , androidx.recyclerview.widget.RecyclerView recycler
    ) {
        super(_bindingComponent, _root, 0);
        this.recycler = recycler;
    }
    public final androidx.recyclerview.widget.RecyclerView recycler;
}
