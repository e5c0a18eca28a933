/*
 * Binds the wish-list screen. The constructor maps the swipe-refresh container, list, empty-state
 * view and action button into the inherited fields. executeBindings fills the button with the
 * header's login string and the empty-state title with the signed-in empty-wishlist message from
 * the words field. Dirty bits are read and cleared under the lock before any view is touched, and
 * the static inflate builds the binding from fragment_wish_list through DataBindingUtil.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elmerio.aloyayri.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.EmptyStateView;
import com.elmerio.views.widgets.ElmerioButtonView;

import app.databinding.adapters.BindingAdapters;

public final class FavoritesBinding extends RefreshableListBinding3 {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        // swipe_refresh and rv_favorites take slots 3 and 4 of the five-slot array. Slots 0 to 2
        // come from the layout's binding tags.
        FavoritesBinding.sViewsWithIds.put(R.id.swipe_refresh, 3);
        FavoritesBinding.sViewsWithIds.put(R.id.rv_favorites, 4);
    }

    public FavoritesBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, FavoritesBinding.sViewsWithIds));
    }

    private FavoritesBinding(View view, Object[] bindings) {
        super(null, view, (ElmerioButtonView) bindings[2], (EmptyStateView) bindings[1], (ConstraintLayout) bindings[0],
                (RecyclerView) bindings[4], (SwipeRefreshLayout) bindings[3]);
        // Clears the binding tags on the three views that were mapped by tag.
        this.actionButton.setTag(null);
        this.emptyState.setTag(null);
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LanguageWords languageWords = this.words;
        // invalidateAll sets 2, and 2 & 3 is nonzero, so a pass after it rebinds both texts. With
        // neither bit set, nothing is written and the views keep their current text.
        long wordsChanged = dirtyFlags & 3L;
        String loginText = null;
        String emptyMessage;
        if (wordsChanged != 0L) {
            LanguageWords.MobileApp mobileApp;
            LanguageWords.BlocksWords blocksWords;
            if (languageWords != null) {
                mobileApp = languageWords.getMobileApp();
                blocksWords = languageWords.getBlocks();
            } else {
                mobileApp = null;
                blocksWords = null;
            }
            LanguageWords.ElmerioHashMap strings = (mobileApp != null) ? mobileApp.getStrings() : null;
            LanguageWords.ElmerioHashMap header = blocksWords != null ? blocksWords.getHeader() : null;
            // Each string is null if any link in its own chain is null. The two chains are
            // independent, so one string can be null while the other is set.
            emptyMessage = strings != null ? strings.get("wishlist_empty_state_message_auth_user") : null;
            if (header != null) {
                loginText = header.get("login");
            }
        } else {
            emptyMessage = null;
        }
        if (wordsChanged != 0L) {
            BindingAdapters.setButtonText(this.actionButton, loginText);
            this.emptyState.setTextTitle(emptyMessage);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean hasPending;
        synchronized (this) {
            hasPending = this.mDirtyFlags != 0;
        }
        return hasPending;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, so the words field has to be assigned directly.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static FavoritesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_wish_list, root, attachToRoot);
    }
}
