/*
 * Abstract base for bindings that hold a LinearLayoutCompat container, a RecyclerView and a title
 * text view, storing the views a subclass finds. Its inflate helper builds the
 * sheet_fragment_settings_language layout through DataBindingUtil.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ListContainerBaseBinding extends ViewDataBinding {

    public static final int defaultFlags = 0;
    public final RecyclerView recyclerView;
    public final LinearLayoutCompat container;
    public final ElmerioTextView titleView;

    public ListContainerBaseBinding(Object bindingComponent, View root, LinearLayoutCompat container, RecyclerView recyclerView, ElmerioTextView titleView) {
        // Zero local fields, so the base tracks no observables.
        super(bindingComponent, root, 0);
        this.container = container;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    public static ListContainerBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The layout's binding class must extend this type, or the implicit cast of
        // DataBindingUtil's result throws ClassCastException.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.elmerio.aloyayri.R.layout.sheet_fragment_settings_language, root, attachToRoot);
    }
}
