package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Base binding for a list that has a divider and a title view.
 */
public abstract class ListEmptyBinding extends ViewDataBinding {

    public static final int NO_FLAGS = 0;
    public final View separatorLine;
    public final RecyclerView list;
    public final ElmerioTextView tvSectionTitle;

    /**
     * The list comes first, then the divider, then the title. The divider is a plain View.
     */
    public ListEmptyBinding(Object obj, View view, RecyclerView recyclerView, View view2, ElmerioTextView elmerioTextView) {
        super(obj, view, 0);
        this.list = recyclerView;
        this.separatorLine = view2;
        this.tvSectionTitle = elmerioTextView;
    }
}
