/*
 * Holds the views of a titled list section: a list, a separator line, a section title and the
 * tvShowAll text. A concrete subclass fills them through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioAutoTextSizeView;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ListBinding2 extends androidx.databinding.ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;
    public final RecyclerView recyclerView;
    public final View separatorLine;
    public final ElmerioAutoTextSizeView tvSectionTitle;
    public final ElmerioTextView tvShowAll;

    public ListBinding2(Object _bindingComponent, View _root,
                          RecyclerView recyclerView, View separatorLine, ElmerioAutoTextSizeView tvSectionTitle, ElmerioTextView tvShowAll) {
        // No observable fields are tracked, so the base class gets zero.
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.separatorLine = separatorLine;
        this.tvSectionTitle = tvSectionTitle;
        this.tvShowAll = tvShowAll;
    }
}
