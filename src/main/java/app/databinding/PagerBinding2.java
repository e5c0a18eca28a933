/*
 * Concrete binding for view_recycler_with_indicator: a ConstraintLayout root holding a
 * RecyclerView and a PagerIndicator. It is built either from an already inflated root or through
 * the static inflate. Either way the constructor maps three slots, registers on the root and marks
 * itself dirty, and executeBindings, having no expressions, just clears the flags.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.aloyayri.R;
import com.elmerio.views.pagerIndicator.PagerIndicator;

public final class PagerBinding2 extends PagerBindingBase  {
    public static final SparseIntArray idMap;
    static {
        idMap = new SparseIntArray();
        idMap.put(R.id.recycler_view, 1);
        idMap.put(R.id.pager_indicator, 2);
    }
    public long dirtyFlags = -1;
    public PagerBinding2(View root) {
        this(root, mapBindings(null, root, 3, null, idMap));
    }

    private PagerBinding2(View root, Object[] bindings) {
        // The base expects the indicator first and the list second, which is the reverse of slot
        // order (1 recycler_view, 2 pager_indicator).
        super(null, root, (PagerIndicator) bindings[2], (RecyclerView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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

    /** Inflates view_recycler_with_indicator. */
    public static PagerBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The generic result is cast to PagerBinding2 at the call site, so a layout mapped to
        // another binding class throws ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.view_recycler_with_indicator, parent, attachToParent);
    }
}
