/*
 * Binds a review row made of an avatar, user name, city, message, star rating and quotation mark
 * inside a ConstraintLayout root. Only the root is kept in a field. It gets a white background
 * through BindingAdapters on a rebind only when invalidateAll has set bit 1 since the previous
 * one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioTextView;

import app.databinding.adapters.BindingAdapters;

public final class ReviewItemBinding extends BaseRootBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    /**
     * The ConstraintLayout from slot 0, kept so executeBindings can style it.
     */
    public final ConstraintLayout root;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.iv_avatar, 1);
        viewsWithIds.put(R.id.tv_username, 2);
        viewsWithIds.put(R.id.tv_city, 3);
        viewsWithIds.put(R.id.tv_message, 4);
        viewsWithIds.put(R.id.stars_container, 5);
        viewsWithIds.put(R.id.iv_quotation, 6);
    }

    public ReviewItemBinding(View root) {
        // Uses 7 slots: the root at 0 and the six id-mapped views at 1 to 6.
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds));
    }

    private ReviewItemBinding(View root, Object[] bindings) {
        // BaseRootBinding declares no view fields, so this class keeps the root itself.
        super(null, root);
        // These views are mapped but not kept in fields.
        ShapeableImageView avatar = (ShapeableImageView) bindings[1];
        AppCompatImageView quotation = (AppCompatImageView) bindings[6];
        SimpleRatingBar stars = (SimpleRatingBar) bindings[5];
        ElmerioTextView city = (ElmerioTextView) bindings[3];
        ElmerioTextView message = (ElmerioTextView) bindings[4];
        ElmerioTextView username = (ElmerioTextView) bindings[2];
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.root = constraintLayout;
        constraintLayout.setTag((Object) null);
        // Lets the binding be looked up from its root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are swapped out under the lock, so a rebind requested meanwhile sets fresh
            // bits for the next pass.
            this.mDirtyFlags = 0L;
        }
        // Example: right after construction the flags are 1, so 1 & 1 = 1 and the background is
        // set. A second executeBindings sees 0 and skips it.
        if ((dirtyFlags & 1) != 0) {
            ConstraintLayout constraintLayout = this.root;
            // Passes white, resolved from the root's resources, with 8.0f and zeros for the
            // remaining arguments.
            BindingAdapters.setBackground(constraintLayout, ViewDataBinding.getColorFromResource(constraintLayout, R.color.white), 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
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
