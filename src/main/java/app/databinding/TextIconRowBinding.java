/*
 * Abstract holder for a row of three text-with-icon views in a root ConstraintLayout. It only
 * stores the views and has no inflate helper or bound data.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elmerio.views.widgets.ElmerioTextWithIconView;

public abstract class TextIconRowBinding extends ViewDataBinding {

    public static final int bindingIndex = 0;

    public final ConstraintLayout rootLayout;
    public final ElmerioTextWithIconView firstTextIcon;
    public final ElmerioTextWithIconView secondTextIcon;
    public final ElmerioTextWithIconView thirdTextIcon;
    /**
     * All three text-with-icon parameters share a type, so argument order alone decides which view
     * becomes first, second and third.
     */
    public TextIconRowBinding(Object _bindingComponent, View _root, final ConstraintLayout rootLayout, final ElmerioTextWithIconView firstTextIcon, final ElmerioTextWithIconView secondTextIcon, final ElmerioTextWithIconView thirdTextIcon) {
        super(_bindingComponent, _root, bindingIndex);
        this.rootLayout = rootLayout;
        this.firstTextIcon = firstTextIcon;
        this.secondTextIcon = secondTextIcon;
        this.thirdTextIcon = thirdTextIcon;
    }

}
