/*
 * Binds a refreshable list screen that has an empty-state view, pushing one localized string into
 * it. The constructor maps the root, the empty-state view, the swipe refresh layout and the list
 * into four slots, then requests a full rebind. executeBindings reads a snapshot of the dirty
 * flags, walks languageWords through common to elements, and sets the "no_content" entry as the
 * empty-state title.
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

public final class BlogsListBinding2 extends ListRefreshBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.swipe_refresh, 2);
        sViewsWithIds.put(R.id.rv_blogs, 3);
    }

    public BlogsListBinding2(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, sViewsWithIds));
    }

    /**
     * Slot 1 is the empty-state view, slot 2 the swipe refresh layout and slot 3 the list; the
     * base constructor takes them in that order.
     */
    private BlogsListBinding2(View view, Object[] bindings) {
        super(null, view, (EmptyStateView) bindings[1], (RecyclerView) bindings[3],
                (SwipeRefreshLayout) bindings[2]);
        emptyState.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags under the lock keeps any flag set by another thread
            // during this pass, so that flag triggers the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LanguageWords languageWords = this.languageWords;
        String languageWordsCommonElementsNoContent = null;
        LanguageWords.CommonWords languageWordsCommon = null;
        LanguageWords.ElmerioHashMap languageWordsCommonElements = null;

        // Any bit in 0x3 starts the read, including the 0x2 that invalidateAll sets. Each link is
        // null-checked, so a missing languageWords, common section or elements map leaves the
        // string null instead of throwing.
        if ((dirtyFlags & 0x3L) != 0L) {
            if (languageWords != null) {
                // read languageWords.common
                languageWordsCommon = languageWords.getCommon();
            }

            if (languageWordsCommon != null) {
                // read languageWords.common.elements
                languageWordsCommonElements = languageWordsCommon.getElements();
            }

            if (languageWordsCommonElements != null) {
                languageWordsCommonElementsNoContent = languageWordsCommonElements.get("no_content");
            }
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            // This runs whenever the mask matches, so a null from the lookup chain is passed to
            // setTextTitle as well.
            emptyState.setTextTitle(languageWordsCommonElementsNoContent);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A full invalidation sets only 0x2, which is enough to pass the 0x3 check in
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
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
