/*
 * The data-binding class of a gift image cell. It maps the layout's views into the
 * ImageCardBinding fields once and keeps a dirty flag that drives rebinds. The layout has no
 * variables, so setVariable turns down every id, and executeBindings only resets the flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioTextView;

import app.databinding.ImageCardBinding;

/**
 * Binding for cell_gift_image, a selectable gift image in a card; no variables are bound, so a
 * pass only clears the dirty flag.
 */
public class CellGiftImageBindingImpl extends ImageCardBinding {

    /**
     * Maps view ids to their slots in the bindings array; slot 0 is kept for the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.iv_attachment, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
    }

    /**
     * Starts as -1, all bits set, so the binding counts as pending until its first pass.
     */
    public long mDirtyFlags = -1L;

    public CellGiftImageBindingImpl(View root) {
        // 4 is the number of slots: the root plus the three ids above.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private CellGiftImageBindingImpl(View root, Object[] bindings) {
        super(null, root, (MaterialCardView) bindings[1], (ShapeableImageView) bindings[2],
                (ConstraintLayout) bindings[0], (ElmerioTextView) bindings[3]);
        // Clears contentLayout's tag, then stores this binding on the root under R.id.dataBinding
        // so it can be fetched from the view.
        this.contentLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writes happen under the same lock that hasPendingBindings and executeBindings take.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is reported as unknown.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
