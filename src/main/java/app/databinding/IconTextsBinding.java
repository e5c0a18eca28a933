/*
 * Abstract binding for a layout with an icon and three text views; inflate hands the layout to
 * DataBindingUtil, which returns the concrete binding for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.aloyayri.R;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class IconTextsBinding extends ViewDataBinding {
    public static final int NONE;
    public final ElmerioIcons icon;
    public final ElmerioTextView primaryText;
    public final ElmerioTextView secondaryText;
    public final ElmerioTextView tertiaryText;

    static {
        NONE = 0;
    }

    public IconTextsBinding(View _root, ElmerioIcons icon, ElmerioTextView primaryText, ElmerioTextView secondaryText, ElmerioTextView tertiaryText, Object _bindingComponent) {
        // Passes 0 local fields, so this binding observes nothing.
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }

    /**
     * Inflates cell_notification, which OrderItemBinding binds.
     */
    public static IconTextsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the view is added to root; otherwise root only supplies layout
        // parameters. The inferred cast of DataBindingUtil's generic result fails at run time if
        // the layout is bound by another type.
        return DataBindingUtil.inflate(inflater, R.layout.cell_notification, root, attachToRoot);
    }
}
