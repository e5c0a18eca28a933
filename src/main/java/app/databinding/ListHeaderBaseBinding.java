/*
 * Abstract base for bindings that keep a RecyclerView, a title text view and a mutable
 * LanguageWords reference. It has no binding logic of its own; inflate delegates to
 * DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.elmerio.aloyayri.R;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ListHeaderBaseBinding extends ViewDataBinding {

    public static final int defaultFlags = 0;
    public final RecyclerView recyclerView;
    public final ElmerioTextView titleView;
    /**
     * Not final and not set by the constructor, so it is null until a caller assigns it; a plain
     * assignment schedules no rebind.
     */
    public LanguageWords mWords;

    public ListHeaderBaseBinding(Object bindingComponent, View root, RecyclerView recyclerView, ElmerioTextView titleView) {
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    /**
     * Inflates sheet_fragment_order_options, which OrderOptionsBinding binds.
     */
    public static ListHeaderBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // A ClassCastException results if the layout's binding class does not extend this type.
        return DataBindingUtil.inflate(inflater, R.layout.sheet_fragment_order_options, root, attachToRoot);
    }
}
