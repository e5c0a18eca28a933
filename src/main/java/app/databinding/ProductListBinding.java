/*
 * Binds a product-list screen with a header, sorting bar, swipe-to-refresh recycler and
 * empty-state view. Its one text binding sets the empty-state title from the no_products entry of
 * the categories page words, read from the languageWords field. invalidateAll sets bit 2, which
 * lies in mask 3, so the first pass writes the title. A static inflate builds the layout itself
 * and wraps it in a new binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elmerio.aloyayri.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.EmptyStateView;
import com.elmerio.views.SortingView;

public final class ProductListBinding extends SortableListBinding {

    public static final SparseIntArray viewIdMap;

    public long dirtyFlags = -1L;

    public ProductListBinding(View root) {
        // Six slots: slots 0 and 1 come from tagged views, and slots 2 to 5 come from viewIdMap.
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, viewIdMap));
    }

    /**
     * When attachToRoot is true, root must not be null, because addView is then called on it
     * directly.
     */
    public static ProductListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passing root with false lets root supply layout parameters without attaching the view
        // yet.
        View view = inflater.inflate(R.layout.fragment_products_category, root, false);
        if (attachToRoot) root.addView(view);
        // The binding wraps the inflated layout root; when attached, that view is root's last
        // child.
        return new ProductListBinding(view);
    }

    private ProductListBinding(View root, Object[] bindings) {
        // Slot 0 is the root layout, 1 the empty-state view, 3 the sorting view, 4 the swipe
        // layout and 5 the recycler.
        super(null, root, (ConstraintLayout) bindings[0], (EmptyStateView) bindings[1],
                (RecyclerView) bindings[5], (SortingView) bindings[3], (SwipeRefreshLayout) bindings[4]);

        // The cast checks the type of slot 2, but the view is not stored.
        LinearLayout headerLayout = (LinearLayout) bindings[2]; // linearLayout2, not kept in a field

        // Only the two tagged views need their binding tags cleared.
        rootLayout.setTag(null); // main container
        emptyStateView.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 lies in mask 3, so the next pass recomputes and sets the empty-state title.
            dirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {

        // Snapshot dirtyFlags, then read the dependent field
        long dirtyFlagsCopy;

        synchronized (this) {
            // Snapshot and clear under the lock, so a flag set during the pass is kept for a later
            // one.
            dirtyFlagsCopy = dirtyFlags;
            dirtyFlags = 0L;
        }

        LanguageWords languageWords = this.languageWords;

        // derived values
        String derived_emptyStateView_1 = null;

        // Mask 3 covers bits 1 and 2.
        if ((dirtyFlagsCopy & 3L) != 0L) {
            LanguageWords lw = languageWords;

            // Each level is null-guarded; a missing words object, pages object or categories map
            // leaves the title null.
            LanguageWords.PagesWords pages = (lw != null) ? lw.getPages() : null;
            LanguageWords.ElmerioHashMap categories = (pages != null) ? pages.getCategories() : null;

            String noProducts = (categories != null) ? categories.get("no_products") : null;
            derived_emptyStateView_1 = noProducts;
        }

        // inline instance setters / bindings
        if ((dirtyFlagsCopy & 3L) != 0L) {
            // setTextTitle gets null whenever any level above is missing.
            emptyStateView.setTextTitle(derived_emptyStateView_1);
        }
    }

    static {
        viewIdMap = new SparseIntArray();
        // The slot numbers here must match the constructor's casts.
        viewIdMap.put(R.id.linearLayout2, 2);
        viewIdMap.put(R.id.sorting_container, 3);
        viewIdMap.put(R.id.swipe_refresh, 4);
        viewIdMap.put(R.id.rv_products, 5);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false reports that no variable id is handled here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field change asks for a rebind.
        return false;
    }
}
