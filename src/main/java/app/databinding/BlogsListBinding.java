/*
 * Binds the blog list layout: the constructor maps five views into slots, passes them to the
 * superclass and schedules a first pass, and executeBindings writes the localized no-articles text
 * from the inherited languageWords into the empty-state view. A dirtyFlags mask, read and written
 * only inside synchronized(this), ties invalidateAll, hasPendingBindings and executeBindings
 * together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.elmerio.aloyayri.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.EmptyStateView;

public final class BlogsListBinding extends AbstractTabListBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tb_categories, 2);
        sViewsWithIds.put(R.id.swipe_refresh, 3);
        sViewsWithIds.put(R.id.rv_blogs, 4);
    }

    /**
     * Starts with all bits set, then the constructor's invalidateAll replaces it with 0x2, so a
     * new binding reports pending work until its first pass.
     */
    public long dirtyFlags = -1;


    public BlogsListBinding(View root) {
        // The count 5 must exceed the highest slot read, bindings[4]; slots 0 and 1 have no id
        // entry and are the two views whose tags the constructor clears.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private BlogsListBinding(View _root, Object[] bindings) {
        super(null, _root, (EmptyStateView) bindings[1], (RecyclerView) bindings[4], (SwipeRefreshLayout) bindings[3], (TabLayout) bindings[2]);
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
        // Taking a snapshot of the mask and zeroing it under the lock keeps any flag set during
        // the pass for the next one instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LanguageWords languageWords = this.languageWords;
        LanguageWords.PagesWords languageWordsPages = null;
        LanguageWords.ElmerioHashMap pagesBlogCategories = null;
        java.lang.String pagesBlogCategoriesNoArticles = null;

        // After invalidateAll, 0x2 & 0x3 = 0x2, so the lookups run; each step runs only on a
        // non-null result, so any null link leaves the title null.
        if ((dirtyFlags & 0x3L) != 0) {


                if (languageWords != null) {
                    // read languageWords.pages
                    languageWordsPages = languageWords.getPages();
                }


                if (languageWordsPages != null) {
                    // read languageWords.pages.blogCategories
                    pagesBlogCategories = languageWordsPages.getBlogCategories();
                }


                if (pagesBlogCategories != null) {
                    // read languageWords.pages.blogCategories.noArticles
                    pagesBlogCategoriesNoArticles = pagesBlogCategories.get("no_articles");
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.emptyState.setTextTitle(pagesBlogCategoriesNoArticles);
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
