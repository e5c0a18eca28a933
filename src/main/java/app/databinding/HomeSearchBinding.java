/*
 * Concrete binding for the categories-and-search layout, which has no bound variables. The
 * constructor finds the search view, the categories view and the root through mapBindings and
 * passes them to the superclass. Its dirty flag only records whether a rebind is pending.
 * executeBindings has nothing to push and just clears that flag, setVariable rejects every id, and
 * onFieldChange reports no change.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elmerio.aloyayri.R;
import com.elmerio.features.ralbeZaFragment.searchComponents.CustomSearchView;
import com.elmerio.features.ralbeZaFragment.views.CategoriesHomePageView;

public final class HomeSearchBinding extends CategoriesSearchBinding {

    /**
     * Maps the layout ids without binding expressions to their slots in the array that mapBindings
     * returns; slot 0 has no entry here and is cast to the root ConstraintLayout.
     */
    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.custom_search_view, 1);
        sparseIntArray.put(R.id.categories_view, 2);
    }

    public HomeSearchBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, viewsWithIds));
    }

    // The views of the layout are looked up once and handed to the superclass.

    public static HomeSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates without attaching so that the binding is built on the inflated view itself;
        // root must be non-null when attachToRoot is true, because addView is then called on it.
        View view = inflater.inflate(R.layout.view_categories_and_search, root, false);
        if (attachToRoot) root.addView(view);
        return new HomeSearchBinding(view);
    }

    private HomeSearchBinding(View view, Object[] bindings) {
        super(null, view, (CategoriesHomePageView) bindings[2], (CustomSearchView) bindings[1], (ConstraintLayout) bindings[0]);
        // Starts with all bits set; invalidateAll at the end of the constructor replaces the value
        // with 1.
        this.dirtyFlags = -1;
        this.root.setTag(null);
        // Storing the binding under R.id.dataBinding lets it be retrieved from its root view
        // later.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Asks ViewDataBinding to schedule a rebind, whose executeBindings clears the flag again.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
