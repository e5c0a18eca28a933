/*
 * Abstract binding holding a PagerIndicator and a RecyclerView, set once in the constructor; it
 * watches no observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.pagerIndicator.PagerIndicator;

public abstract class PagerBindingBase extends androidx.databinding.ViewDataBinding {
    public static final int noId = 0;

    public final PagerIndicator pagerIndicator;

    public final RecyclerView recyclerView;
    /**
     * The parameters come indicator first and list second, and subclasses must pass them in that
     * order.
     */
    public PagerBindingBase(Object buff, View root, PagerIndicator pagerIndicator, RecyclerView recyclerView) {
        super(buff, root, noId);
        this.pagerIndicator = pagerIndicator;
        this.recyclerView = recyclerView;
    }
}
