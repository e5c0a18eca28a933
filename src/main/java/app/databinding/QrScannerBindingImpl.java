/*
 * Binds a QR scanner screen: a swipe refresh root, a camera preview, a text view and an overlay
 * view in slot 1. The base receives three of these views, and this class keeps the overlay itself
 * as mboundView1. One bound step gives the overlay and the text fixed backgrounds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioTextView;

import app.databinding.adapters.BindingAdapters;

public final class QrScannerBindingImpl extends CameraPreviewBinding2  {

    /**
     * Slots 3 and 4 come by id; slots 0 to 2 hold the refresh root, the overlay and the text.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        viewIdIndex.put(R.id.main_view, 3);
        viewIdIndex.put(R.id.scanner_view, 4);
    }
    /**
     * The field is held here because the base constructor takes no parameter for this view, and
     * executeBindings needs it for the overlay background.
     */
    @NonNull
    public final View mboundView1;

    public QrScannerBindingImpl(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 5, null, viewIdIndex));
    }
    private QrScannerBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (PreviewView) bindings[4]
            , (SwipeRefreshLayout) bindings[0]
            , (ElmerioTextView) bindings[2]
            );
        // The main view is not kept by the binding; it is only cast.
        ConstraintLayout mainView = (ConstraintLayout) bindings[3];
        // Being final, the field must be set in the constructor. It is set before invalidateAll,
        // so no pass can see it unset.
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.refreshLayout.setTag(null);
        this.textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll()
 {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both backgrounds hang on bit 0x1, which invalidateAll sets; they use different color
        // resources but the same other arguments.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapters.setBackground(this.mboundView1, androidx.databinding.ViewDataBinding.getColorFromResource(this.mboundView1, R.color.transparent_background_darken), (float)0f, (int)0, (float)8f, (float)0f, (float)0f, (float)0f, (float)0f, (int)0);
            BindingAdapters.setBackground(this.textView, androidx.databinding.ViewDataBinding.getColorFromResource(this.textView, R.color.shadow_lighter_border2), (float)0f, (int)0, (float)8f, (float)0f, (float)0f, (float)0f, (float)0f, (int)0);
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
