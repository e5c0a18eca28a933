/*
 * Binds a small icon-and-text card to the fields of SimpleTextBinding. On a full rebind it gives
 * the card container a background through BindingAdapters.setBackground, using the lighter_border
 * colour. dirtyFlags holds a single bit (value 1), which means that background has to be applied
 * again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import app.databinding.adapters.BindingAdapters;

import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioTextView;

public final class IconTextBindingImpl extends SimpleTextBinding {

    public long dirtyFlags;

    public IconTextBindingImpl(View view) {
        // mapBindings returns 3 slots. Slot 0 is the root container, and slots 1 and 2 are found
        // by the ids in viewIds.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, viewIds));
    }

    private IconTextBindingImpl(View view, Object[] bindings) {
        super(null, view, (LinearLayoutCompat) bindings[0], (ElmerioTextView) bindings[2]);
        this.dirtyFlags = -1L;
        this.cardContainer.setTag(null);
        // Lets DataBindingUtil.getBinding return this instance from the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static final SparseIntArray viewIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_icon, 1);
        viewIds.put(R.id.tv_text, 2);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Value 1 is the only bit that executeBindings tests.
            this.dirtyFlags = 1L;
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
            // The mask is read and cleared under the lock, so an invalidate that arrives during
            // the pass is kept for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Worked case: after invalidateAll the mask is 1, and 1 & 0x1 = 1, so the background is
        // rebuilt. The literal numbers are passed to setBackground unchanged.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapters.setBackground(this.cardContainer, ViewDataBinding.getColorFromResource(this.cardContainer, R.color.lighter_border), 0.0f, 0, 120.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
