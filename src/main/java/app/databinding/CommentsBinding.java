/*
 * Binds a layout whose views fill slots 0 to 5 and hands them to SectionListBinding. The
 * constructor collects the views with mapBindings, clears their lookup tags, registers the binding
 * on the root and calls invalidateAll. The scheduled executeBindings then sets the divider's
 * background while bit 0 of mDirtyFlags is set. No variables or observed fields exist, so nothing
 * else triggers a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioTextView;

import app.databinding.adapters.BindingAdapters;
import viewutils.ViewUtils;

public final class CommentsBinding extends SectionListBinding {

    /**
     * Slots 0 and 1 are not listed, so mapBindings fills them from tagged views rather than by id.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    static {
        viewIds.put(R.id.tv_section_title, 2);
        viewIds.put(R.id.tv_show_all, 3);
        viewIds.put(R.id.barrier, 4);
        viewIds.put(R.id.rv_comment, 5);
    }

    public CommentsBinding(View root) {
        // Six slots, 0 through 5, one more than the largest index in viewIds.
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, viewIds));
    }

    private CommentsBinding(View root, Object[] bindings) {
        super(null, root, (View) bindings[1], (ConstraintLayout) bindings[0], (RecyclerView) bindings[5],
                (ElmerioTextView) bindings[2], (ElmerioTextView) bindings[3]);
        Barrier barrier = (Barrier) bindings[4];
        this.mDivider.setTag(null);
        this.mContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        // Locked so that executeBindings, which reads and clears the flags under the same monitor,
        // never loses this write.
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
            return false;
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x01) != 0) {
            BindingAdapters.setBackground(mDivider, ViewUtils.getDefaultBackground(), 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0);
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
