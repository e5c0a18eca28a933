/*
 * Abstract base for an icon-plus-label layout whose container may be either a ConstraintLayout or
 * an ElmerioTextWithIconView.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public abstract class IconTextBinding4 extends ViewDataBinding {
    public final ElmerioIcons icon;
    public final ElmerioTextView label;
    /**
     * Typed as ViewGroup so both constructors can store their different container types here.
     */
    public final ViewGroup container;

    /**
     * Takes the icon before the label; RatingItemBinding uses this overload.
     */
    public IconTextBinding4(Object _bindingComponent, View _root, ElmerioIcons icon, ElmerioTextView label, ElmerioTextWithIconView container) {
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.label = label;
        this.container = container;
    }

    /**
     * Fills the same fields for a ConstraintLayout container. Putting the label type before the
     * icon type keeps the two overloads distinct.
     */
    public IconTextBinding4(Object _bindingComponent, View _root, ElmerioTextView label, ElmerioIcons icon, ConstraintLayout container) {
        super(_bindingComponent, _root, 0);
        this.label = label;
        this.icon = icon;
        this.container = container;
    }
}
