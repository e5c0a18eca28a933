/*
 * Binds the order-rating list layout: four views are mapped into slots and passed to the list
 * superclass, and executeBindings writes the localized no-ratings title into the empty-state view.
 * The title comes from languageWords.pages.rating under the key no_ratings, and a dirtyFlags mask
 * guarded by synchronized(this) decides when a pass does work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elmerio.aloyayri.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.EmptyStateView;

public final class OrdersRatingBinding extends AbstractListBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh, 2);
        sViewsWithIds.put(R.id.rv_orders_rating, 3);
    }

    public long dirtyFlags = -1;


    public OrdersRatingBinding(View root) {
        // Slots 2 and 3 are found by id; slots 0 and 1 are not in the map and are the two views
        // whose tags are cleared below.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private OrdersRatingBinding(View _root, Object[] bindings) {
        super(_root, (ConstraintLayout) bindings[0], (RecyclerView) bindings[3], (SwipeRefreshLayout) bindings[2], (EmptyStateView) bindings[1], null);
        this.emptyState.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        _root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings()
    {
        // Taking a snapshot and then resetting under the lock keeps flags raised mid-pass for the
        // next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LanguageWords languageWords = this.languageWords;
        LanguageWords.PagesWords languageWordsPages = null;
        LanguageWords.ElmerioHashMap pagesRating = null;
        java.lang.String pagesRatingNoRatings = null;

        // After invalidateAll, 0x2 & 0x3 = 0x2, so the chain runs; each read is skipped when its
        // parent is null, leaving pagesRatingNoRatings null.
        if ((dirtyFlags & 0x3L) != 0) {


                if (languageWords != null) {
                    // read languageWords.pages
                    languageWordsPages = languageWords.getPages();
                }


                if (languageWordsPages != null) {
                    // read languageWords.pages.rating
                    pagesRating = languageWordsPages.getRating();
                }


                if (pagesRating != null) {
                    // read languageWords.pages.rating.noRatings
                    pagesRatingNoRatings = pagesRating.get("no_ratings");
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The title is set even when null, so a missing string still reaches setTextTitle as
            // null.
            this.emptyState.setTextTitle(pagesRatingNoRatings);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no field change triggers a rebind.
        return false;
    }
}
