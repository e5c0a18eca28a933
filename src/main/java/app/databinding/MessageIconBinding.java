/*
 * Binds a layout with a message text and an icon to a LayoutBinding base without setting any value
 * on them. The constructor maps the view tree into three slots, hands the root container to the
 * base class, tags the root with this binding and marks it dirty. executeBindings then only clears
 * the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioTextView;

public final class MessageIconBinding extends LayoutBinding  {

    /**
     * Maps the text view's id to slot 1 and the icon's id to slot 2; slot 0 is the root container.
     */
    public static final SparseIntArray idToIndex = new SparseIntArray();
    static {
        idToIndex.put(R.id.tv_message, 1);
        idToIndex.put(R.id.iv_icon, 2);
    }
    public long dirtyFlags = -1L;

    public MessageIconBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 3, null, idToIndex));
    }

    private MessageIconBinding(View view, Object[] bindings) {
        super(null, view, ((ConstraintLayout) bindings[0]));
        // these views are only type-checked, the binding keeps no reference to them
        AppCompatImageView iconView = (AppCompatImageView) bindings[2];
        ElmerioTextView messageView = (ElmerioTextView) bindings[1];
        // Clears the container's tag left from mapping before the binding tag goes on the root.
        this.container.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No views depend on the flags, so a pass only resets them and hasPendingBindings then
            // returns false.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
