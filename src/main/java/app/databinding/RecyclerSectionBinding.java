/*
 * Abstract binding for a list section with a title, a show-all text, a list and a separator line,
 * each stored once as a final field by the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioTextView;

public abstract class RecyclerSectionBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG;

    public final View separatorLine;

    public final RecyclerView recyclerView;

    public final ElmerioTextView tvShowAll;

    public final ElmerioTextView tvSectionTitle;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * The two text views arrive with the section title first, then show-all; the plain View is the
     * separator.
     */
    public RecyclerSectionBinding(Object obj, View view, RecyclerView recyclerView, View view2, ElmerioTextView elmerioTextView, ElmerioTextView elmerioTextView2) {
        super(obj, view, 0);
        this.recyclerView = recyclerView;
        this.separatorLine = view2;
        this.tvSectionTitle = elmerioTextView;
        this.tvShowAll = elmerioTextView2;
    }
}
