/*
 * Abstract binding that stores a container, a list and a title text for a settings options sheet.
 * inflate builds it through DataBindingUtil from sheet_fragment_settings_options, using fully
 * qualified names in place of imports.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ListContainerBinding2 extends ViewDataBinding {

    public final LinearLayoutCompat container;
    public final RecyclerView recyclerView;
    public final ElmerioTextView titleText;

    public ListContainerBinding2(Object obj, View rootView, LinearLayoutCompat linearLayoutCompat, RecyclerView recyclerView, ElmerioTextView elmerioTextView) {
        super(obj, rootView, 0);

        this.container = linearLayoutCompat;
        this.recyclerView = recyclerView;
        this.titleText = elmerioTextView;
    }

    public static final int DEFAULT_INDEX = 0;

    public static ListContainerBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated view is also added to root.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.elmerio.aloyayri.R.layout.sheet_fragment_settings_options, root, attachToRoot);
    }
}
