/*
 * Abstract binding for a list row with an icon on each side, a title and a divider view, all set
 * once in the constructor and exposed as final fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ListItemIconBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG;

    public final View divider;

    public final AppCompatImageView leftIcon;

    public final AppCompatImageView rightIcon;

    public final ElmerioTextView titleView;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * The views arrive in this order: left icon, right icon, title, then the divider, which is
     * typed only as View.
     */
    public ListItemIconBinding(Object obj, View view, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, ElmerioTextView elmerioTextView, View view2) {
        super(obj, view, 0);
        this.leftIcon = appCompatImageView;
        this.rightIcon = appCompatImageView2;
        this.titleView = elmerioTextView;
        this.divider = view2;
    }
}
