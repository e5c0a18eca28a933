/*
 * Binds the cart screen. The constructor maps eight views, passes seven of them to the superclass
 * and schedules a full rebind. executeBindings reads the inherited mWords text tree to get the
 * cart's empty-state title and sold-out notice, then pushes them to the empty-state view and the
 * icon text. On a full rebind it also styles the icon text's background. The dirty flags are
 * swapped to zero under the lock first, and the views are updated outside the lock from the local
 * copy.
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
import com.elmerio.views.CartTotalView;
import com.elmerio.views.EmptyStateView;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public final class CartBindingImpl extends AbstractCartListBinding {

    /**
     * Only slots 3 to 7 are listed here. Slots 1 and 2 go to views that mapBindings finds by their
     * data-binding tags, and slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_cart_item_count, 3);
        sViewsWithIds.put(R.id.swipe_refresh, 4);
        sViewsWithIds.put(R.id.rv_cart, 5);
        sViewsWithIds.put(R.id.cart_total_view, 6);
        sViewsWithIds.put(R.id.view_overlay, 7);
    }

    public long mDirtyFlags = -1L;

    public CartBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 8, null, sViewsWithIds));
    }

    private CartBindingImpl(View root, Object[] bindings) {
        super(null, root, (EmptyStateView)bindings[2], (CartTotalView)bindings[6]
            , (RecyclerView)bindings[5], (SwipeRefreshLayout)bindings[4]
            , (ElmerioTextWithIconView)bindings[1], (ElmerioTextView)bindings[3]
            , (View)bindings[7]);
        emptyState.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        iconText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Copying and clearing the flags under the lock means a rebind requested during this pass
        // sets fresh flags instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LanguageWords label = mWords;
        java.lang.String hasSoldOutItem = null;
        java.lang.String words1Cart1EmptyCart = null;
        LanguageWords.ElmerioHashMap wordsPagesCart = null;
        LanguageWords.PagesWords wordsPages = null;

        // Bit 0x1 or 0x2 triggers the text lookup. After invalidateAll the flags are 0x2, so 0x2 &
        // 0x3 = 2 and this branch runs.
        if ((dirtyFlags & 0x3L) != 0) {

            // Each level of words.pages.cart is null-checked. A missing level leaves both strings
            // null, and they are still passed on as null.
            if (label != null) {
                // read words.pages
                wordsPages = label.getPages();
            }

            if (wordsPages != null) {
                // read words.pages.cart
                wordsPagesCart = wordsPages.getCart();
            }

            if (wordsPagesCart != null) {
                // read words.pages.cart.has_sold_out_item
                hasSoldOutItem = wordsPagesCart.get("has_sold_out_item");
                // read words.pages.cart.empty_cart
                words1Cart1EmptyCart = wordsPagesCart.get("empty_cart");
            }
        }
        // Uses the same mask as the lookup, so the views receive exactly the strings just read.
        if ((dirtyFlags & 0x3L) != 0) {
            this.emptyState.setTextTitle(words1Cart1EmptyCart);
            app.databinding.adapters.BindingAdapters.setText(this.iconText, hasSoldOutItem);
        }
        // Only bit 0x2, set by a full invalidation, restyles the background. Its arguments are
        // resource colors and fixed numbers that do not depend on mWords.
        if ((dirtyFlags & 0x2L) != 0) {
            app.databinding.adapters.BindingAdapters.setBackground(this.iconText, getColorFromResource(iconText, R.color.white_E4), 1.0f, getColorFromResource(iconText, R.color.alert_border), 4.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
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
            // Setting 0x2 marks the whole binding dirty; it overwrites the current flags rather
            // than OR-ing into them.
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
