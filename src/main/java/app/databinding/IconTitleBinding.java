/*
 * Binds an icon-and-title row that has no bound expressions. The parent keeps the title text view,
 * and the icon is only type-checked. Passes just clear dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public final class IconTitleBinding extends SingleTextBinding {

    public static final SparseIntArray viewIdMap;

    public long dirtyFlags = -1L;

    public IconTitleBinding(View root) {
        // Three slots: the root container at 0, tv_icon at 1 and tv_title at 2.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, viewIdMap));
    }

    private IconTitleBinding(View root, Object[] bindings) {
        // Only slot 2, the title, reaches the parent.
        super(null, root, (ElmerioTextView) bindings[2]);

        // The cast checks that slot 1 is an ElmerioIcons; the view is not stored.
        ElmerioIcons iconView = (ElmerioIcons) bindings[1]; // tv_icon, not kept in a field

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
            // Nothing to bind, so a pass only clears the flags.
            dirtyFlags = 0L;
        }
    }

    static {
        // The slots here must match the constructor's casts: 1 as ElmerioIcons and 2 as
        // ElmerioTextView.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_icon, 1);
        viewIdMap.put(R.id.tv_title, 2);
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
