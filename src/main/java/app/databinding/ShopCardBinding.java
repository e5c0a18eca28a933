/*
 * Abstract holder for a card cell with a rounded logo image, two text-with-icon rows and an
 * auto-sizing text inside a root ConstraintLayout. inflate creates the binding registered for
 * cell_blog through DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.elmerio.aloyayri.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioAutoTextSizeView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public abstract class ShopCardBinding extends ViewDataBinding {

    /**
     * Passed to ViewDataBinding as the number of observable local fields; zero means the binding
     * observes none.
     */
    public static final int bindingIndex = 0;

    public final ShapeableImageView logoImage;
    public final ConstraintLayout rootLayout;
    public final ElmerioTextWithIconView firstTextIcon;
    public final ElmerioTextWithIconView secondTextIcon;
    public final ElmerioAutoTextSizeView autoSizeText;
    /**
     * The two text-with-icon parameters share a type, so callers must keep them in order; the
     * compiler cannot catch a swap.
     */
    public ShopCardBinding(Object _bindingComponent, View _root, final ShapeableImageView logoImage, final ConstraintLayout rootLayout, final ElmerioTextWithIconView firstTextIcon, final ElmerioTextWithIconView secondTextIcon, final ElmerioAutoTextSizeView autoSizeText) {
        super(_bindingComponent, _root, bindingIndex);
        this.logoImage = logoImage;
        this.rootLayout = rootLayout;
        this.firstTextIcon = firstTextIcon;
        this.secondTextIcon = secondTextIcon;
        this.autoSizeText = autoSizeText;
    }

    public static ShopCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root, and the result is cast
        // to this abstract type.
        return DataBindingUtil.inflate(inflater, R.layout.cell_blog, root, attachToRoot);
    }
}
