/*
 * Binds the custom categories fragment layout to the view fields declared in SearchListBinding. On
 * a full rebind it sets the empty view's title from localized words and gives the search result
 * recycler a background built from the lighter_border colour. inflate builds the view hierarchy
 * directly and wraps it, without going through DataBindingUtil. Pending work is a dirtyFlags bit
 * mask that invalidateAll sets and executeBindings consumes, and languageWords is only read.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.elmerio.aloyayri.R;
import com.elmerio.features.ralbeZaFragment.searchComponents.CustomSearchView;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.EmptyStateView;

import app.databinding.adapters.BindingAdapters;

public final class CategoriesFragmentBindingImpl extends SearchListBinding {

    /**
     * invalidateAll sets bit 1 (value 2). Bit 0 (value 1) would affect only the text step. Guarded
     * by synchronized(this).
     */
    public long dirtyFlags;

    public CategoriesFragmentBindingImpl(View view) {
        // mapBindings returns 10 slots. Slot 0 is the root, slots 3 to 9 come from viewIds, and
        // slots 1 and 2 come from the layout's binding tags.
        this(view, ViewDataBinding.mapBindings(null, view, 10, null, viewIds));
    }

    public static CategoriesFragmentBindingImpl inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflating with attachToRoot false still uses root to build the layout params. The view
        // is added by hand afterwards, so the binding always wraps the layout's own root rather
        // than root.
        View view = inflater.inflate(R.layout.fragment_custom_design_categories, root, false);
        // root must be non-null when attachToRoot is true.
        if (attachToRoot) root.addView(view);
        return new CategoriesFragmentBindingImpl(view);
    }

    private CategoriesFragmentBindingImpl(View view, Object[] bindings) {
        super(null, view, (EmptyStateView) bindings[2], (Guideline) bindings[8], (ConstraintLayout) bindings[0], (RecyclerView) bindings[9], (FrameLayout) bindings[5], (CustomSearchView) bindings[6], (RecyclerView) bindings[1], (SwipeRefreshLayout) bindings[3], (TabLayout) bindings[7]);
        this.dirtyFlags = -1L;
        this.addEmptyView.setTag(null);
        this.mainContainer.setTag(null);
        this.searchResultRecycler.setTag(null);
        // Lets DataBindingUtil.getBinding return this instance from the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static final SparseIntArray viewIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.swipe_refresh, 3);
        viewIds.put(R.id.custom_categories_container, 4);
        viewIds.put(R.id.search_container, 5);
        viewIds.put(R.id.search_view, 6);
        viewIds.put(R.id.top_menu_elements, 7);
        viewIds.put(R.id.guide_line_25, 8);
        viewIds.put(R.id.rv_custom_categories, 9);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Value 2 makes both steps in executeBindings run on the next pass.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The mask is read and cleared under the lock, so an invalidate from another thread is
            // not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LanguageWords languageWords = this.languageWords;
        String str = null;
        // Worked case: a mask of 2 gives 2 & 0x3 = 2, so the lookup runs. The chain common, then
        // elements, then "no_content" stops at the first null and leaves str null.
        if ((dirtyFlags & 0x3L) != 0) {
            LanguageWords.CommonWords common = null;
            if (languageWords != null) {
                common = languageWords.getCommon();
            }
            LanguageWords.ElmerioHashMap elements = null;
            if (common != null) {
                elements = common.getElements();
            }
            if (elements != null) {
                str = elements.get("no_content");
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Called even when str is null, so a missing word reaches setTextTitle as null.
            this.addEmptyView.setTextTitle(str);
        }
        // Only bit 1 (value 2) triggers this step, so a mask of 1 would update the title but leave
        // the background alone. The colour is read from resources on each run.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setBackground(this.searchResultRecycler, ViewDataBinding.getColorFromResource(this.searchResultRecycler, R.color.lighter_border), 0.0f, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never request a rebind from here.
        return false;
    }
}
