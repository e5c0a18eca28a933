/*
 * Exposes a card's ConstraintLayout container, leading icon, title text and trailing icon to
 * binding code. All four are set once by the constructor, and the base class tracks no observable
 * fields.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class IconCardBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final ElmerioIcons icon;
    public final ElmerioTextView title;
    public final ElmerioIcons trailingIcon;

    /**
     * The parameter order is icon, container, title, then trailing icon, which differs from the
     * field declaration order.
     */
    public IconCardBinding(Object obj, View view, ElmerioIcons elmerioIcons, ConstraintLayout constraintLayout, ElmerioTextView elmerioTextView, ElmerioIcons elmerioIcons2) {
        super(obj, view, 0);
        this.icon = elmerioIcons;
        this.container = constraintLayout;
        this.title = elmerioTextView;
        this.trailingIcon = elmerioIcons2;
    }
}
