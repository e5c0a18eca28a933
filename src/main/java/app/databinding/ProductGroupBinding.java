/*
 * Holds the title text and product list of a product-group sheet. Its inflate constructs the
 * GroupHeaderBinding subclass directly, so the result is always that class.
 */
package app.databinding;

import com.elmerio.aloyayri.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ProductGroupBinding extends ViewDataBinding {

    public static final int ZERO;

    public final RecyclerView recyclerView;

    public final ElmerioTextView titleView;

    static {
        ZERO = 0;
    }

    /**
     * The base class tracks no observable fields (count 0), and the views are stored as given.
     */
    public ProductGroupBinding(Object obj, View view, RecyclerView recyclerView, ElmerioTextView elmerioTextView) {
        super(obj, view, 0);
        this.recyclerView = recyclerView;
        this.titleView = elmerioTextView;
    }

    /** Inflates sheet_fragment_product_group; GroupHeaderBinding is the implementation. */
    public static ProductGroupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new GroupHeaderBinding(inflater.inflate(R.layout.sheet_fragment_product_group, parent, attachToParent));
    }
}
