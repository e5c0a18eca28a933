package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Holds the indicator list and its count label; this type has no variables, so it binds nothing
 * from code.
 */
public abstract class IndicatorBinding extends ViewDataBinding {

    public final ElmerioTextView countText;
    public final RecyclerView indicatorList;

    public IndicatorBinding(Object obj, View rootView, RecyclerView recyclerView, ElmerioTextView elmerioTextView) {
        super(obj, rootView, 0);

        this.indicatorList = recyclerView;
        this.countText = elmerioTextView;
    }

    public static final int DEFAULT_INDEX = 0;
}
