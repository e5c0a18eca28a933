/*
 * Binds an option row of an icon and a name text with no bound expressions. The parent keeps the
 * name view, and the icon is only type-checked. Each pass just clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioTextView;

public final class OptionItemBinding2 extends TitleBinding {

    public static final SparseIntArray viewIdMap;

    public long dirtyFlags = -1L;

    public OptionItemBinding2(View root) {
        // Three slots: the root container at 0, iv_icon at 1 and tv_option_name at 2.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, viewIdMap));
    }

    private OptionItemBinding2(View root, Object[] bindings) {
        // Only slot 2 reaches the parent.
        super(null, root, (ElmerioTextView) bindings[2]);

        // The cast checks that slot 1 is an ImageView; the view is not stored.
        ImageView iconView = (ImageView) bindings[1]; // iv_icon, not kept in a field

        ((ConstraintLayout) bindings[0]).setTag(null); // main container

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This flag only keeps hasPendingBindings true until a pass clears it.
            dirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {

        synchronized (this) {
            // With nothing to bind, a pass only clears the flags.
            dirtyFlags = 0L;
        }
    }

    static {
        viewIdMap = new SparseIntArray();
        // These slots must match the constructor's casts: 1 as ImageView and 2 as ElmerioTextView.
        viewIdMap.put(R.id.iv_icon, 1);
        viewIdMap.put(R.id.tv_option_name, 2);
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
