/*
 * Binds a single social-media icon inside a constraint layout root. The icon goes to the parent
 * binding, and the binding registers itself on the root view. With no variables or expressions,
 * executeBindings only clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioIcons;

public final class SocialMediaBinding extends IconBinding {

    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    static {
        VIEW_INDEXES.put(R.id.tv_social_media, 1);
    }

    public long dirtyFlags = -1;


    public SocialMediaBinding(View root) {
        // Two slots: the root at 0, found by its tag, and tv_social_media at 1, found by id.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 2, null, VIEW_INDEXES));
    }

    private SocialMediaBinding(View root, Object[] bindings) {
        // Only the icon reaches the parent; the root layout has its tag cleared below but is not
        // kept.
        super(null, root, ((ElmerioIcons) bindings[1]));
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * Returns false for every id, since this binding declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
