/*
 * Binds the add-image layout. mapBindings gathers the tagged and id-mapped views into an array,
 * and the constructor hands four of them to AvatarItemBinding. The first binding pass then styles
 * the avatar, icon and container with fixed colors and values through BindingAdapters. There are
 * no variables, so the single dirty bit 0x1 comes only from invalidateAll, which the constructor
 * calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioIcons;

import app.databinding.adapters.BindingAdapters;

public final class AddImageBindingImpl extends AvatarItemBinding {

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public AddImageBindingImpl(View root) {
        // mapBindings fills a five-slot array: views with binding tags land at their tag numbers,
        // and the ids in VIEW_INDEX_MAP land at 3 and 4. An id missing from the layout leaves its
        // slot null, and the cast then passes null on.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 5, null, VIEW_INDEX_MAP));
    }

    private AddImageBindingImpl(View root, Object[] bindings) {
        super(null, root, (ConstraintLayout) bindings[3],
                (ShapeableImageView) bindings[1],
                (ElmerioIcons) bindings[2],
                (ConstraintLayout) bindings[0]);
        // These views were found through binding tags, and the tags are cleared once mapped. The
        // root then stores this binding under R.id.dataBinding, which is how DataBindingUtil finds
        // it from the view.
        this.avatarView.setTag(null);
        this.iconView.setTag(null);
        this.contentContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    /**
     * imageView is mapped to slot 4, but the constructor does not pass that slot on.
     */
    public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();
    static {
        VIEW_INDEX_MAP.put(R.id.add_image_layout, 3);
        VIEW_INDEX_MAP.put(R.id.imageView, 4);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing the flags in one locked step means an invalidateAll that lands
            // during the styling sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bit 0x1 is set only by invalidateAll, so this styling runs on the first pass and after
        // each later invalidateAll. The numbers go to BindingAdapters as they stand.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapters.setImageCorners(this.avatarView, 8.0f, 0.0f, 0.0f);
            BindingAdapters.setBackground(this.iconView, androidx.databinding.ViewDataBinding.getColorFromResource(this.iconView, R.color.red), 0.0f, 0, 180.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
            BindingAdapters.setBackground(this.contentContainer, androidx.databinding.ViewDataBinding.getColorFromResource(this.contentContainer, R.color.lighter_border), 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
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
