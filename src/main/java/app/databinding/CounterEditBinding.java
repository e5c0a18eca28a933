/*
 * Abstract binding for a quantity editor: decrement and increment image buttons around a counter
 * edit text inside a container, inflated from R.layout.view_quantity_item through DataBindingUtil.
 * It holds only view references, with no listeners or count logic.
 */
package app.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.elmerio.aloyayri.R;

public abstract class CounterEditBinding extends androidx.databinding.ViewDataBinding {

    public static final int flagNone = 0;

    public CounterEditBinding(Object bindingComponent, View root
        , androidx.appcompat.widget.AppCompatImageView decrementButton
        , androidx.appcompat.widget.AppCompatImageView incrementButton
        , com.elmerio.views.widgets.ElmerioCounterEditText counterEdit
        , androidx.constraintlayout.widget.ConstraintLayout container
        ) {
        // Zero observable local fields are registered, so no field changes trigger rebinds here.
        super(bindingComponent, root, 0);
        this.decrementButton = decrementButton;
        this.incrementButton = incrementButton;
        this.counterEdit = counterEdit;
        this.container = container;
    }

    public final androidx.appcompat.widget.AppCompatImageView decrementButton;

    public final androidx.appcompat.widget.AppCompatImageView incrementButton;

    public final com.elmerio.views.widgets.ElmerioCounterEditText counterEdit;

    public final androidx.constraintlayout.widget.ConstraintLayout container;

    public static CounterEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated layout is added to root; when it is false, root
        // still supplies the layout params if it is not null.
        return DataBindingUtil.inflate(inflater, R.layout.view_quantity_item, root, attachToRoot);
    }
}
