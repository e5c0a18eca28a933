/*
 * Binding for an attachment cell. The constructor finds the cell's views through mapBindings,
 * hands the two text views to the base class, tags the root with itself and marks everything
 * dirty. No variables are accepted, and executeBindings only clears the dirty flags, so a binding
 * pass changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioTextView;

public final class AttachmentBinding extends AbstractTextPairBinding {


    /**
     * Maps view ids to slots in the array mapBindings returns. tv_attachment_name lands in slot 2
     * and becomes firstText, and tv_open_attachment lands in slot 3 and becomes secondText.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_attachment_image, 1);
        sViewsWithIds.put(R.id.tv_attachment_name, 2);
        sViewsWithIds.put(R.id.tv_open_attachment, 3);
    }

    public long mDirtyFlags = -1L;

    public AttachmentBinding(View view) {
        // Four slots: slot 0 holds the ConstraintLayout whose tag the constructor clears, and
        // slots 1 to 3 hold the ids above.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 4, null, sViewsWithIds));
    }

    private AttachmentBinding(View view, Object[] bindings) {
        super(null, view, (ElmerioTextView) bindings[2], (ElmerioTextView) bindings[3]);
        // Only checks the view type; the image itself is not stored.
        ImageView attachmentImage = (ImageView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (mDirtyFlags != 0L);
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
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
