/*
 * Binds a settings section: a LinearLayoutCompat container with a title and an options list inside
 * a FrameLayout root, passed to ListContainerBinding2. Its only binding work is a white background
 * on the container, applied when invalidateAll has set bit 2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioTextView;

import app.databinding.adapters.BindingAdapters;

public final class SettingsHeaderBinding extends ListContainerBinding2 {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        // Numbering starts at 2 because slot 1 is the container, which is found by its binding tag
        // rather than an id.
        viewsWithIds.put(R.id.tv_title, 2);
        viewsWithIds.put(R.id.rv_settings_options, 3);
    }

    public SettingsHeaderBinding(View root) {
        // Uses 4 slots: the FrameLayout root at 0, the container at 1, the title at 2 and the list
        // at 3.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private SettingsHeaderBinding(View root, Object[] bindings) {
        // Passed in ListContainerBinding2's order: container, list, title.
        super(null, root, (LinearLayoutCompat) bindings[1], (RecyclerView) bindings[3], (ElmerioTextView) bindings[2]);
        this.mDirtyFlags = -1;
        // Clears the mapping tag on each tag-mapped view: the container here and the root below.
        this.container.setTag((Object) null);
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        frameLayout.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the one executeBindings tests, so a full invalidate restyles the container.
            this.mDirtyFlags = 2L;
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
            this.mDirtyFlags = 0L;
        }
        // Example: after invalidateAll, 2 & 2 = 2 and the background is set with white and 16.0f.
        // Once the flags are cleared, 2 & 0 = 0 skips it.
        if ((2 & dirtyFlags) != 0) {
            LinearLayoutCompat linearLayoutCompat = this.container;
            BindingAdapters.setBackground(linearLayoutCompat, ViewDataBinding.getColorFromResource(linearLayoutCompat, R.color.white), 0.0f, 0, 16.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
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
