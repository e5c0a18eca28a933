/*
 * Binds the settings languages sheet to the container, list and title held in
 * ListContainerBaseBinding. On a full rebind it gives the container a white background through
 * BindingAdapters.setBackground. dirtyFlags holds one bit (value 1), which invalidateAll sets and
 * executeBindings consumes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.adapters.BindingAdapters;

import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioTextView;

public final class SettingsLanguagesBindingImpl extends ListContainerBaseBinding {

    public long dirtyFlags;

    public SettingsLanguagesBindingImpl(View view) {
        // mapBindings returns 4 slots. Slot 0 is the root frame, slots 2 and 3 come from viewIds,
        // and slot 1, the container, comes from its binding tag.
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, viewIds));
    }

    private SettingsLanguagesBindingImpl(View view, Object[] bindings) {
        super(null, view, (LinearLayoutCompat) bindings[1], (RecyclerView) bindings[3], (ElmerioTextView) bindings[2]);
        this.dirtyFlags = -1L;
        // The container and the root both lose their binding tags once they have been found.
        this.container.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static final SparseIntArray viewIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_title, 2);
        viewIds.put(R.id.rv_settings_languages, 3);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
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
            dirtyFlags = this.dirtyFlags;
            // Reset under the lock, so an invalidate from another thread triggers another pass
            // instead of being lost.
            this.dirtyFlags = 0L;
        }
        // After invalidateAll the mask is 1, and 1 & 0x1 = 1, so the background is set. The colour
        // is read from resources on each run, and the literal numbers are passed unchanged.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapters.setBackground(this.container, ViewDataBinding.getColorFromResource(this.container, R.color.white), 0.0f, 0, 16.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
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
