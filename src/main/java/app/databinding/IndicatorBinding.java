/*
 * Abstract binding for a pager indicator that keeps the indicator list and its count text. inflate
 * lets DataBindingUtil build the concrete binding for the view_pager_indicator layout.
 */
package app.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.elmerio.aloyayri.R;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioTextView;

public abstract class IndicatorBinding extends ViewDataBinding {

    public final ElmerioTextView countText;
    public final RecyclerView indicatorList;

    /**
     * The list comes before the text in the argument order, the reverse of the field declarations.
     */
    public IndicatorBinding(Object obj, View rootView, RecyclerView recyclerView, ElmerioTextView elmerioTextView) {
        super(obj, rootView, 0);

        this.indicatorList = recyclerView;
        this.countText = elmerioTextView;
    }

    public static final int DEFAULT_INDEX = 0;

    public static IndicatorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated view is also added to root.
        return DataBindingUtil.inflate(inflater, R.layout.view_pager_indicator, root, attachToRoot);
    }
}
