/*
 * Abstract binding that holds a container and a single label text view, inflated from
 * R.layout.fragment_host_login by DataBindingUtil, which returns the concrete class registered for
 * that layout.
 */
package app.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.elmerio.aloyayri.R;

public abstract class LayoutTextBinding extends androidx.databinding.ViewDataBinding {

    public static final int flagNone = 0;

    public LayoutTextBinding(Object bindingComponent, View root
        , androidx.constraintlayout.widget.ConstraintLayout container
        , com.elmerio.views.widgets.ElmerioTextView labelText
        ) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.labelText = labelText;
    }

    public final androidx.constraintlayout.widget.ConstraintLayout container;

    public final com.elmerio.views.widgets.ElmerioTextView labelText;

    public static LayoutTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root is used only for layout params and the view is left
        // detached.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_host_login, root, attachToRoot);
    }
}
