package app.databinding;

import android.view.View;

/**
 * Base for layouts exposing a single list.
 */
public abstract class AbstractRecyclerListBinding extends androidx.databinding.e_2 {
    public static final int ZERO;

    static {
        ZERO = 0;
    }

    public AbstractRecyclerListBinding(Object _bindingComponent, View _root
        , androidx.recyclerview.widget.RecyclerView recycler
    ) {
        // Zero observed fields.
        super(_root, 0, _bindingComponent);
        this.recycler = recycler;
    }
    public final androidx.recyclerview.widget.RecyclerView recycler;
}
