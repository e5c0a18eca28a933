/*
 * Abstract holder for a categories view, a search view and a ConstraintLayout; it binds nothing
 * itself, and subclasses pass in the views found in the layout.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elmerio.features.ralbeZaFragment.searchComponents.CustomSearchView;
import com.elmerio.features.ralbeZaFragment.views.CategoriesHomePageView;

public abstract class CategoriesSearchBinding extends ViewDataBinding {
    public static final int NONE;
    public final CategoriesHomePageView categories;
    public final CustomSearchView search;
    /**
     * Set from the constructor's root argument, not from _root, which ViewDataBinding keeps for
     * getRoot().
     */
    public final ConstraintLayout root;

    static {
        NONE = 0;
    }

    public CategoriesSearchBinding(Object _bindingComponent, View _root, CategoriesHomePageView categories, CustomSearchView search, ConstraintLayout root) {
        super(_bindingComponent, _root, 0);
        this.categories = categories;
        this.search = search;
        this.root = root;
    }
}
