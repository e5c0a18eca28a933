/*
 * Binds a rounded-image cell layout that has no data expressions. The constructor maps seven
 * slots, hands the card (slot 0, the root) and four child views to the base class, clears the
 * card's tag and registers itself on the root. executeBindings only clears the dirty flag. The
 * static inflate builds this binding through DataBindingUtil.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioTextView;

public final class RoundedImageBinding extends RoundedImageBaseBinding {

    /**
     * The constructor's invalidateAll overwrites this with 0x1; hasPendingBindings reports true
     * until a pass clears it.
     */
    public long mDirtyFlags = -1L;

    public static final SparseIntArray viewIdIndex;

    static{
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.main_view, 1);
        viewIdIndex.put(R.id.rounder_image, 2);
        viewIdIndex.put(R.id.frame_layout, 3);
        viewIdIndex.put(R.id.tv_title, 4);
        viewIdIndex.put(R.id.guideline5, 5);
        viewIdIndex.put(R.id.guideline95, 6);
    }
    public RoundedImageBinding(View root) {
        // Seven slots, one past the highest index in viewIdIndex (6); the card at slot 0 is found
        // through its layout tag.
        this(root, mapBindings(null, root, 7, null, viewIdIndex));
    }

    private RoundedImageBinding(View root, Object[] bindings) {
        super(null, root, (FrameLayout) bindings[3], (CardView) bindings[0], (ConstraintLayout) bindings[1], (ShapeableImageView) bindings[2], (ElmerioTextView) bindings[4]);
        // The guideline casts throw ClassCastException if those slots hold another view type.
        Guideline guideline5 = (Guideline) bindings[5];
        Guideline guideline95 = (Guideline) bindings[6];
        this.cardView.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so a pass only resets the flag that hasPendingBindings reads.
        synchronized(this) {
            mDirtyFlags = 0;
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

    /** Inflates cell_square_photos. */
    public static RoundedImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil returns the binding registered for that layout, and the generic result
        // is cast to this class, so a different registered class throws ClassCastException here.
        return DataBindingUtil.inflate(inflater, R.layout.cell_square_photos, parent, attachToParent);
    }
}
