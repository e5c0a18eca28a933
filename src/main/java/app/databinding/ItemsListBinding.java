/*
 * Binds a titled list layout: the root ConstraintLayout, a header text, a barrier and a
 * RecyclerView are found through viewIdIndexes and tags and passed to the superclass.
 * executeBindings copies the title field into headerText whenever either of the two low dirty bits
 * is set. invalidateAll sets bit 0x2, so every full invalidation refreshes the header, and nothing
 * else is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioTextView;

public final class ItemsListBinding extends ListTitleBinding {

  public static final SparseIntArray viewIdIndexes = new SparseIntArray();

  static {
    viewIdIndexes.put(R.id.barrier, 2);
    viewIdIndexes.put(R.id.rv_items, 3);
  }

  public long dirtyFlags = -1L;

  public ItemsListBinding(View root) {
    // 4 slots: view IDs fill slots 2 and 3, and layout tags fill slot 0 (root) and slot 1
    // (headerText).
    this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 4, null, viewIdIndexes));
  }

  private ItemsListBinding(View root, Object[] bindings) {
    super(null, root, (RecyclerView) bindings[3], (ElmerioTextView) bindings[1]);
    // view without a field of its own; only its type is checked
    Barrier barrier = (Barrier) bindings[2];
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.headerText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Example: 0x2 & 0x3 = 0x2, which is non-zero, so the next executeBindings sets the header
        // text.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
        // Read after the flags are taken, so the pass uses the current title even if it changed
        // after the invalidation; a null title leaves headerText empty.
        java.lang.String title = this.title;

            if ((dirtyFlags & 0x3L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, title);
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
