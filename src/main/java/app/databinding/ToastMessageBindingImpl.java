package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Binding for a toast layout with no bound expressions; it only caches the views.
 */
public final class ToastMessageBindingImpl extends IconTextItemBinding {

    public long mDirtyFlags = -1L;

    public ToastMessageBindingImpl(View root) {
        // Four slots, 0 to 3; the message, icon and cancel views come from VIEW_INDEX_MAP.
        Object[] bindings = ViewDataBinding.mapBindings(null, root, 4,
                null, VIEW_INDEX_MAP);
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        ElmerioIcons cancelIcon = (ElmerioIcons) bindings[3];
        // Views without a field are still type-checked
        ElmerioIcons messageIcon = (ElmerioIcons) bindings[2];
        // The message icon in slot 2 is cast but not passed, so a wrong view type fails here at
        // construction.
        super(null, root, rootLayout,
                cancelIcon,
                (ElmerioTextView) bindings[1]);

        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();
    static {
        VIEW_INDEX_MAP.put(R.id.tv_message, 1);
        VIEW_INDEX_MAP.put(R.id.tv_icon, 2);
        VIEW_INDEX_MAP.put(R.id.tv_cancel, 3);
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
        // There is nothing to bind, so a pass only clears the flags, letting hasPendingBindings
        // return false.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
