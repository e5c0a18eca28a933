/*
 * Styles a loyalty-points card. On a pass with bit 1 set, the label gets a theme-colored outline,
 * the icon a theme-colored fill with a large rounding value, and the container a white rounded
 * background. There are no variables: invalidateAll sets bit 1, and executeBindings reads and
 * clears the flags under the lock before drawing. The tv_loyalty_point view is mapped and
 * type-checked but not kept.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.databinding.adapters.BindingAdapters;

import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

import viewutils.ViewUtils;

public final class LoyaltyPointsBinding extends IconTextBinding4 {

    public static final SparseIntArray viewIdMap;

    public long dirtyFlags = -1L;

    public LoyaltyPointsBinding(View root) {
        // Four slots: the container at 0, icon and label at 1 and 2, and tv_loyalty_point at 3
        // through viewIdMap.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, viewIdMap));
    }

    private LoyaltyPointsBinding(View root, Object[] bindings) {
        // Slot 2 goes to the parent as the label, slot 1 as the icon and slot 0 as the container.
        super(null, root, (ElmerioTextView) bindings[2], (ElmerioIcons) bindings[1], (ConstraintLayout) bindings[0]);

        // The cast checks the view type at slot 3, but the view is not stored.
        ElmerioTextView loyaltyPointView = (ElmerioTextView) bindings[3]; // tv_loyalty_point, not kept in a field

        label.setTag(null);
        icon.setTag(null);
        ((ConstraintLayout) container).setTag(null); // main container

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag that executeBindings tests.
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

        long dirtyFlagsCopy;

        synchronized (this) {
            // Snapshot and clear under the lock, so a flag set during the pass is kept for the
            // next one.
            dirtyFlagsCopy = dirtyFlags;
            dirtyFlags = 0L;
        }

        if ((dirtyFlagsCopy & 1L) != 0L) {
            // The label gets 0 as its first color, 1.5f, and the theme color third. The icon gets
            // the theme color first and 180.0f as its fourth argument instead of the 8.0f used
            // elsewhere.
            BindingAdapters.setBackground(label, 0, 1.5f, ViewUtils.getThemeColor(), 8.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
            BindingAdapters.setBackground(icon, ViewUtils.getThemeColor(), 0.0f, 0, 180.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
            ViewGroup group = container;
            // The container is cast back to ConstraintLayout for both the setBackground call and
            // the color lookup.
            BindingAdapters.setBackground((ConstraintLayout) group,
                    ViewDataBinding.getColorFromResource((ConstraintLayout) group, R.color.white),
                    0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
        }
    }

    static {
        viewIdMap = new SparseIntArray();
        // Only slot 3 is reached by id; the other slots come from tagged views.
        viewIdMap.put(R.id.tv_loyalty_point, 3);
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
