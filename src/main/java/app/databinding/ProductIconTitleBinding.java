/*
 * Binds the product icon-and-title layout by mapping five views into slots and passing the icon,
 * image, content layout and title to the rating superclass. No view values are written:
 * invalidateAll sets the single 0x1 flag and executeBindings only clears it, which is all
 * hasPendingBindings checks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public final class ProductIconTitleBinding extends AbstractRatingBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barrier, 1);
        sViewsWithIds.put(R.id.iv_Image, 2);
        sViewsWithIds.put(R.id.iv_icon, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
    }

    public long dirtyFlags = -1;


    public ProductIconTitleBinding(View root) {
        // Slot 1, the barrier, is mapped but not passed on; slot 0 has no id entry and is the one
        // view whose tag is cleared.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private ProductIconTitleBinding(View _root, Object[] bindings) {
        super(null, _root, (ElmerioIcons) bindings[3], (AppCompatImageView) bindings[2], (ConstraintLayout) bindings[0], (ElmerioTextView) bindings[4]);
        this.contentLayout.setTag(null);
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings()
    {
        // Resetting to 0 ends the pending state that the constructor's invalidateAll started.
        synchronized(this) {
            this.dirtyFlags = 0;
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
