/*
 * Abstract binding for an item with an icon and a title inside a constraint root, all set once in
 * the constructor. Its inflate method builds the concrete ToastMessageBindingImpl from an inflated
 * sheet_fragment_payment_disable layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class IconTextItemBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG;

    public final ElmerioIcons icons;
    public final ConstraintLayout root;
    public final ElmerioTextView titleView;

    static {
        DEFAULT_FLAG = 0;
    }

    public IconTextItemBinding(Object obj, View view, ConstraintLayout constraintLayout, ElmerioIcons elmerioIcons, ElmerioTextView elmerioTextView) {
        super(obj, view, 0);
        this.root = constraintLayout;
        this.icons = elmerioIcons;
        this.titleView = elmerioTextView;
    }

    public static IconTextItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added to parent only when asked, so parent must be
        // non-null in that case; the returned binding wraps this view.
        View view = inflater.inflate(com.elmerio.aloyayri.R.layout.sheet_fragment_payment_disable, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new ToastMessageBindingImpl(view);
    }
}
