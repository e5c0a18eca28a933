/*
 * Declares the icons view, page indicator and RecyclerView for a pager binding subclass; the
 * constructor stores the three views and tells ViewDataBinding there are zero observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.pagerIndicator.PagerIndicator;
import com.elmerio.views.widgets.ElmerioIcons;

public abstract class PagerBinding extends ViewDataBinding {

    public final ElmerioIcons icons;

    public final PagerIndicator indicator;

    public final RecyclerView recycler;

    public PagerBinding(Object _bindingComponent, View _root, ElmerioIcons icons, PagerIndicator indicator, RecyclerView recycler) {
        super(_bindingComponent, _root, 0);
        this.icons = icons;
        this.indicator = indicator;
        this.recycler = recycler;
    }
}
