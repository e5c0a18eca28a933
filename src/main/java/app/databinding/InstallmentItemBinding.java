/*
 * Binds one installment option row: the installment's title goes into a text view, its logo is
 * loaded into an image, and the row's root layout gets a fixed bordered background. Text and image
 * follow mask 0x3 and the background follows only bit 0x2. Because invalidateAll sets 0x2, the
 * first pass does all three.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioAutoTextSizeView;

import app.databinding.adapters.BindingAdapters;

public final class InstallmentItemBinding extends InstallmentBlockBinding {

    // Views with ids, keyed to their slot in the bindings array
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    static {
        viewIds.put(R.id.guideline3, 3);
    }

    public InstallmentItemBinding(final View _root) {
        // Four slots: the root layout in 0, guideline3 in 3 by id, and slots 1 and 2 from the
        // layout's binding tags.
        this(_root, ViewDataBinding.mapBindings(null, _root, 4, null, viewIds));
    }

    private InstallmentItemBinding(final View _root, final Object[] bindings) {
        // Slot 2 is passed as the image and slot 1 as the auto-sizing text view.
        super(null, _root, (AppCompatImageView) bindings[2], (ElmerioAutoTextSizeView) bindings[1]);
        final ConstraintLayout binding_2 = (ConstraintLayout) bindings[0];

        this.image.setTag(null);
        this.rootLayout = binding_2;
        this.rootLayout.setTag(null);
        this.text.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The field is read once, so the whole pass uses one installment even if the field is
        // reassigned during it.
        com.elmerio.models.ProductDetails.ServicesBlocks.Installment installmentVal = this.installment;
        // installment.getLogo()
        java.lang.String installmentLogo = null;
        // installment.getTitle()
        java.lang.String installmentTitle = null;

        // A null installment leaves title and logo null, and both are still passed on below.
        if ((dirtyFlags & 0x3L) != 0 && installmentVal != null) {
            installmentTitle = installmentVal.getTitle();
            installmentLogo = installmentVal.getLogo();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.loadImage(this.image, installmentLogo, null, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, installmentTitle);
        }
        // The border depends on no variable, so it is redrawn only when bit 0x2 is set; flags of
        // 0x1 alone would update the text and image and skip this block.
        if ((dirtyFlags & 0x2L) != 0) {
            ConstraintLayout layout = this.rootLayout;
            BindingAdapters.setBackground(layout, 0, 1.5f, ViewDataBinding.getColorFromResource(layout, R.color.light_border), 8.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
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
