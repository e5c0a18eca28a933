/*
 * Binds the notifications screen: a button, an empty state, a list and its swipe-refresh
 * container. On rebind it walks mWords through blocks and header to fetch the login label, then
 * sets it as the button text. If any level is missing, the button receives null. The flag word is
 * copied and zeroed under the lock, and the views are then updated from the copy.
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
import com.elmerio.views.widgets.ElmerioButtonView;

public final class NotificationsBindingImpl extends AbstractButtonListBinding {

    /**
     * Slot 1, the button, is found by its data-binding tag rather than listed here. Slot 0 is the
     * root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.swipe_refresh, 2);
        sViewsWithIds.put(R.id.rv_notifications, 3);
        sViewsWithIds.put(R.id.notification_empty_state, 4);
    }

    public long mDirtyFlags = -1L;

    public NotificationsBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private NotificationsBindingImpl(View root, Object[] bindings) {
        super(null, root, (ElmerioButtonView)bindings[1], (EmptyStateView)bindings[4]
            , (RecyclerView)bindings[3], (SwipeRefreshLayout)bindings[2]
            );
        // Clears the binding tags of the button and the root once mapBindings has read them.
        button.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the lookups below all see a single mWords value for this
        // pass.
        LanguageWords label = mWords;
        java.lang.String headerLogin = null;
        LanguageWords.ElmerioHashMap words1Blocks1Header = null;
        LanguageWords.BlocksWords words1Blocks = null;

        // invalidateAll sets 0x2, and 0x2 & 0x3 = 2, so a full rebind always refreshes the label.
        if ((dirtyFlags & 0x3L) != 0) {

            // Each level is null-checked. For example, a null mWords leaves words1Blocks, the
            // header map and headerLogin all null.
            if (label != null) {
                // read words.blocks
                words1Blocks = label.getBlocks();
            }

            if (words1Blocks != null) {
                // read words.blocks.header
                words1Blocks1Header = words1Blocks.getHeader();
            }

            if (words1Blocks1Header != null) {
                // read words.blocks.header.login
                headerLogin = words1Blocks1Header.get("login");
            }
        }
        // Uses the same mask as the lookup, so the button is updated only when the label has just
        // been recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            app.databinding.adapters.BindingAdapters.setButtonText(this.button, headerLogin);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Marks the binding dirty with bit 0x2, which falls inside the 0x3 mask that
            // executeBindings checks.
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
