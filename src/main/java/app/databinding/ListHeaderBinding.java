/*
 * Binds a header text, a divider view and a RecyclerView list, all final and set once by the
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ListHeaderBinding extends androidx.databinding.ViewDataBinding {

    public final RecyclerView itemsList;
    public final View divider;
    public final ElmerioTextView headerText;

    public static final int defaultFlag = 0;

    /**
     * Arguments go list, divider, header text, each to its matching field.
     */
    public ListHeaderBinding(Object obj, View view, RecyclerView recyclerView, View view2, ElmerioTextView elmerioTextView) {
        super(obj, view, 0);
        this.itemsList = recyclerView;
        this.divider = view2;
        this.headerText = elmerioTextView;
    }
}
