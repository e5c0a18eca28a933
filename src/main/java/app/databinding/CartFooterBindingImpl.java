/*
 * Binds the cart footer layout. It finds the views once at construction, then writes localized
 * labels from languageWords into the coupon and total views each time a rebind runs. Pending work
 * is a bit mask in dirtyFlags: invalidateAll sets it and requests a rebind, and executeBindings
 * takes and clears it under the same lock before it updates views outside that lock. No variables
 * or observable fields are wired, so a change to languageWords shows only after the binding is
 * invalidated again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.databinding.adapters.BindingAdapters;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.elmerio.aloyayri.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public final class CartFooterBindingImpl extends CartFooterBinding {

    /**
     * Bit 1 (value 2) marks a full rebind. executeBindings tests the mask 0x3, so either low bit
     * triggers the label update. Read and write it only inside synchronized(this).
     */
    public long dirtyFlags;

    public CartFooterBindingImpl(View view) {
        // mapBindings returns 9 slots. Slot 0 is the root, the ids listed in viewIds go to slots 4
        // to 8, and slots 1 to 3 are filled from the layout's binding tags.
        this(view, ViewDataBinding.mapBindings(null, view, 9, null, viewIds));
    }

    private CartFooterBindingImpl(View view, Object[] bindings) {
        super(null, view, (ElmerioButtonView) bindings[6], (ElmerioTextView) bindings[1], (ElmerioTextWithIconView) bindings[2], (ElmerioTextView) bindings[8], (ElmerioTextView) bindings[4], (ElmerioTextWithIconView) bindings[3]);
        // Any nonzero value marks everything pending. invalidateAll below narrows it to 2 before
        // the first pass.
        this.dirtyFlags = -1L;
        // Clearing the tags removes the binding markers from these views now that the fields hold
        // them.
        this.cartTotalView.setTag(null);
        this.deleteCouponView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.haveCouponView.setTag(null);
        // Registers this binding on the root view so that DataBindingUtil.getBinding can find it
        // later.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Maps layout view ids to slots in the array from mapBindings. Views that carry no binding tag
     * are found through this map.
     */
    public static final SparseIntArray viewIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_get_coupon, 4);
        viewIds.put(R.id.barrier, 5);
        viewIds.put(R.id.btn_add_cart, 6);
        viewIds.put(R.id.barrierHorizontal, 7);
        viewIds.put(R.id.tv_cart_total, 8);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Value 2 sets the full-rebind bit. requestRebind then schedules executeBindings, so
            // the labels refresh on a later pass and not at once.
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
        LanguageWords.PagesWords pagesWords;
        LanguageWords.ElmerioHashMap elmerioHashMap;
        String str2;
        LanguageWords.ElmerioHashMap elmerioHashMap2;
        String str3;
        synchronized (this) {
            // The mask is taken and reset in one locked step. An invalidateAll that arrives while
            // views are updating therefore sets new bits and schedules another pass instead of
            // being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LanguageWords languageWords2 = this.languageWords;
        String str4 = null;
        // After invalidateAll the mask is 2, and 2 & 0x3 = 2, so the labels are recomputed. A mask
        // of 0 skips this block and leaves the views as they were.
        if ((dirtyFlags & 0x3L) != 0) {
            // Each step of the lookup chain allows null. A missing languageWords, page group or
            // word map leaves the strings null, and null is then passed on to the setters.
            if (languageWords2 != null) {
                pagesWords = languageWords2.getPages();
            } else {
                pagesWords = null;
            }
            if (pagesWords != null) {
                elmerioHashMap = pagesWords.getCart();
                elmerioHashMap2 = pagesWords.getCheckout();
            } else {
                elmerioHashMap2 = null;
                elmerioHashMap = null;
            }
            if (elmerioHashMap != null) {
                str2 = elmerioHashMap.get("final_total");
                str3 = elmerioHashMap.get("delete_coupon");
            } else {
                str3 = null;
                str2 = null;
            }
            if (elmerioHashMap2 != null) {
                str4 = elmerioHashMap2.get("have_coupon");
            }
        } else {
            str3 = null;
            str2 = null;
        }
        // Uses the same mask test as above. The setters run even when every lookup gave null.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.cartTotalView, str4);
            BindingAdapters.setText(this.deleteCouponView, str3);
            BindingAdapters.setText(this.haveCouponView, str2);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables are declared, so every id is refused; languageWords is set directly
        // through the field instead.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing here requests a rebind.
        return false;
    }
}
