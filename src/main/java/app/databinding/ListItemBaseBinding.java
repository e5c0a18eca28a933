/*
 * Abstract data-binding base that keeps a list, a divider and a title view, set once by the
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ListItemBaseBinding extends androidx.databinding.ViewDataBinding {

    public final View divider;
    public final RecyclerView list;
    public final ElmerioTextView titleView;

    /**
     * Zero observed local fields are passed up, so no observable object is registered with the
     * base class.
     */
    public static final int DEFAULT_FLAG;

    static{
        DEFAULT_FLAG = 0;
    }
    public ListItemBaseBinding(Object bindingComponent, View root, RecyclerView list, View divider, ElmerioTextView titleView) {
        super(bindingComponent, root, DEFAULT_FLAG);
                this.list = list;
    this.divider = divider;
    this.titleView = titleView;
    }

}
