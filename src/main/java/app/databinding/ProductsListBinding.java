/*
 * Binds a brand-details product list: a root layout, an empty-state view, a swipe-refresh
 * container and a recycler view. On each pass, executeBindings walks
 * languageWords.pages.categories and gives the "no_products" entry to the empty-state view as its
 * title. A null at any level leaves the title null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elmerio.aloyayri.R;
import com.elmerio.views.EmptyStateView;

public final class ProductsListBinding extends RefreshableListBinding {

    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    static {
        VIEW_INDEXES.put(R.id.swipe_refresh, 2);
        VIEW_INDEXES.put(R.id.rv_products, 3);
    }

    public long dirtyFlags = -1;


    public ProductsListBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 4, null, VIEW_INDEXES));
    }

    public static ProductsListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates with attach set to false and adds the view by hand. When attaching,
        // LayoutInflater returns the parent rather than the new view, and the binding needs the
        // new view. A true attachToRoot requires a non-null root.
        View view = inflater.inflate(R.layout.fragment_brand_details, root, false);
        if (attachToRoot) root.addView(view);
        return new ProductsListBinding(view);
    }

    private ProductsListBinding(View root, Object[] bindings) {
        // Slot 1, the empty-state view, is not in VIEW_INDEXES and is found by its tag; the last
        // parent argument is null.
        super(root, ((ConstraintLayout) bindings[0]), ((RecyclerView) bindings[3]), ((SwipeRefreshLayout) bindings[2]), ((EmptyStateView) bindings[1]), null);
        this.rootLayout.setTag(null);
        this.emptyState.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 is this class's full-invalidate bit; it still passes the 0x3 test in
            // executeBindings, so the title is read again.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reading the field once means the whole lookup chain uses one value, even if the field is
        // reassigned during the pass.
        com.elmerio.models.LanguageWords languageWords = this.languageWords;
        com.elmerio.models.LanguageWords.PagesWords languageWordsPages = null;
        java.lang.String languageWordsPagesCategoriesNo_products = null;
        com.elmerio.models.LanguageWords.ElmerioHashMap languageWordsPagesCategories = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (languageWords != null) {
                    // read languageWords.pages
                    languageWordsPages = languageWords.getPages();
                }

                if (languageWordsPages != null) {
                    // read languageWords.pages.categories
                    languageWordsPagesCategories = languageWordsPages.getCategories();
                }

                if (languageWordsPagesCategories != null) {
                    // read languageWords.pages.categories.no_products
                    languageWordsPagesCategoriesNo_products = languageWordsPagesCategories.get("no_products");
                }
        }
        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 0x2, so the title is set
        // even when languageWords is null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.emptyState.setTextTitle(languageWordsPagesCategoriesNo_products);
        }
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
