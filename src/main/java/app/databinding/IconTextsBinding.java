package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Base for an icon with three text lines; the component comes last among the arguments.
 */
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
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }
}
