/*
 * Binds a layout whose only mapped child is a text-with-icon view, which the constructor pulls
 * from the array that mapBindings returns and hands to the base class. The constructor then clears
 * the root layout's binding tag, registers this binding on the root and marks it dirty. A bind
 * pass only clears the dirty flag, because this layout binds no data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public final class ActionViewBinding extends BaseTextIconBinding {

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x1 before
     * any pass; it is read and written only while holding this object's lock.
     */
    public long mDirtyFlags = -1L;

    public static final SparseIntArray viewIdIndex;

    static{
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.action_view, 1);
    }
    public ActionViewBinding(View root) {
        // The slot count 2 is one past the highest index in viewIdIndex (1); slot 0, the root
        // layout, is found through its layout tag.
        this(root, mapBindings(null, root, 2, null, viewIdIndex));
    }

    private ActionViewBinding(View root, Object[] bindings) {
        super(null, root, (ElmerioTextWithIconView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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
