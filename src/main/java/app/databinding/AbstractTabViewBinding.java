/*
 * Holds the views of a tab strip entry: a root layout, a tab view, an icon and a title text. The
 * static inflate creates an instance from the view_sorting layout through DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.elmerio.aloyayri.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elmerio.views.tapView.TabView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class AbstractTabViewBinding extends ViewDataBinding {

    public static final int compileVersion = 0;
    public final ConstraintLayout rootLayout;
    public final ElmerioIcons iconView;
    public final ElmerioTextView titleText;
    public final TabView tabView;

    /**
     * The tab view comes before the icon in the arguments, so callers must follow this order and
     * not the field order.
     */
    public AbstractTabViewBinding(Object obj, View view, ConstraintLayout constraintLayout, TabView tabView2, ElmerioIcons elmerioIcons, ElmerioTextView elmerioTextView) {
        super(obj, view, 0);
        this.rootLayout = constraintLayout;
        this.tabView = tabView2;
        this.iconView = elmerioIcons;
        this.titleText = elmerioTextView;
    }

    /**
     * The binding type produced for view_sorting must be this class or a subclass, or the implicit
     * cast throws.
     */
    public static AbstractTabViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.view_sorting, root, attachToRoot);
    }
}
