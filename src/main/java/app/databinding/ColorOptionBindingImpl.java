/*
 * Binds a color option row and passes the two images, the name text and the divider view to
 * ListItemIconBinding. The first binding pass gives rightIcon and divider fixed background colors
 * through BindingAdapters. With no variables, dirty bit 0x1 comes only from invalidateAll, so the
 * styling reruns only after a later invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioTextView;

import app.databinding.adapters.BindingAdapters;

public final class ColorOptionBindingImpl extends ListItemIconBinding {

    public long mDirtyFlags = -1L;

    public ColorOptionBindingImpl(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 5, null, VIEW_INDEX_MAP));
    }

    private ColorOptionBindingImpl(View root, Object[] bindings) {
        super(null, root, (AppCompatImageView) bindings[3],
                (AppCompatImageView) bindings[1],
                (ElmerioTextView) bindings[4],
                (View) bindings[2]);
        // rightIcon, the root and divider were located by binding tag, and their tags are cleared.
        // The root then carries this binding under R.id.dataBinding.
        this.rightIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.divider.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    /**
     * The color image and option name are found by id, at slots 3 and 4 of the five.
     */
    public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();
    static {
        VIEW_INDEX_MAP.put(R.id.iv_color, 3);
        VIEW_INDEX_MAP.put(R.id.tv_option_name, 4);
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
            dirtyFlags = this.mDirtyFlags;
            // Snapshot and clear happen in one locked step, so a bit set while the styling runs
            // survives for the next pass.
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // rightIcon gets the darkened transparent color and divider the red one, each resolved
            // from resources against its own view. The numbers go to BindingAdapters unchanged.
            BindingAdapters.setBackground(this.rightIcon, androidx.databinding.ViewDataBinding.getColorFromResource(this.rightIcon, R.color.transparent_background_darken), 0.0f, 0, 16.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
            BindingAdapters.setBackground(this.divider, androidx.databinding.ViewDataBinding.getColorFromResource(this.divider, R.color.red), 0.0f, 0, 120.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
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
