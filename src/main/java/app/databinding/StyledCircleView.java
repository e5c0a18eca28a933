/*
 * Wraps a card cell layout with a brand image and a name text but binds no data. Its passes only
 * clear the dirty flags. The constructor maps four views and passes them to the base class, which
 * receives the container as slot 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioTextView;

public final class StyledCircleView extends CardBindingBase {

    public static final SparseIntArray idMap;
    public long dirtyFlags;

    public StyledCircleView(View view) {
        // Four slots: 0 is the container root found by tag, and 1 to 3 are the card, brand image
        // and name text found by id.
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, idMap));
    }

    private StyledCircleView(View view, Object[] bindings) {
        // The null first argument is the binding component, so no custom component is used.
        super(null, view, (MaterialCardView) bindings[1], (AppCompatImageView) bindings[2], (ConstraintLayout) bindings[0], (ElmerioTextView) bindings[3]);
        this.dirtyFlags = -1L;
        // Only the container carried a binding tag, so its tag is the only one cleared.
        this.container.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idMap = sparseIntArray;
        // Ids map to slots 1 to 3 and must match the casts in the constructor.
        sparseIntArray.put(R.id.card_view, 1);
        idMap.put(R.id.iv_brand, 2);
        idMap.put(R.id.tv_cell_name, 3);
    }

    @Override
    public final void executeBindings() {
        // With no expressions to evaluate, a pass consists of clearing the flags so that
        // hasPendingBindings reports false afterward.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting 1 and requesting a rebind schedules one pass that does no view work.
            this.dirtyFlags = 1L;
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
