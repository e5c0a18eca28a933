/*
 * Keeps final references to a list, a divider and two empty-state text views, passed in once by a
 * subclass; the zero given to the superclass means no fields are observed.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioAutoTextSizeView;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class RecyclerEmptyBinding extends androidx.databinding.ViewDataBinding {

    public final RecyclerView itemList;
    public final View divider;
    public final ElmerioAutoTextSizeView emptyTitle;
    public final ElmerioTextView emptyAction;

    public RecyclerEmptyBinding(Object _bindingComponent, View _root, RecyclerView itemList, View divider, ElmerioAutoTextSizeView emptyTitle, ElmerioTextView emptyAction) {
        super(_bindingComponent, _root, 0);
        this.itemList= itemList;
        this.divider= divider;
        this.emptyTitle= emptyTitle;
        this.emptyAction= emptyAction;
    }

}
