/*
 * Abstract holder for a settings sheet list, made of a LinearLayoutCompat container, a
 * RecyclerView and an empty-state text. The inflate helper builds the concrete binding through
 * DataBindingUtil for sheet_fragment_settings_currency.
 */
package app.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.elmerio.aloyayri.R;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ListContainerBinding extends ViewDataBinding {

    public static final int bindingIndex = 0;

    public final LinearLayoutCompat containerLayout;
    public final RecyclerView recyclerList;
    public final ElmerioTextView emptyText;
    public ListContainerBinding(Object _bindingComponent, View _root, final LinearLayoutCompat containerLayout, final RecyclerView recyclerList, final ElmerioTextView emptyText) {
        super(_bindingComponent, _root, bindingIndex);
        this.containerLayout = containerLayout;
        this.recyclerList = recyclerList;
        this.emptyText = emptyText;
    }

    public static ListContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The concrete class is the one registered for this layout, and attachToRoot decides
        // whether the inflated view is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.sheet_fragment_settings_currency, root, attachToRoot);
    }
}
