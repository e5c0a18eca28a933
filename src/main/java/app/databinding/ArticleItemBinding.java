/*
 * Binds an article card layout to the view fields that ShopCardBinding declares, and has no bound
 * variables. The constructor locates the views through mapBindings and sViewIdMap, hands them to
 * the superclass, tags the root with this binding and schedules a first rebind. After that,
 * executeBindings only clears the dirty flags, because no expression writes to any view.
 * hasPendingBindings reports whether that rebind is still queued.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioAutoTextSizeView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public final class ArticleItemBinding extends ShopCardBinding {

  /**
   * Maps layout ids to slots 1 to 5 of the array mapBindings returns. Slot 0 is not in this map
   * and is cast to the ConstraintLayout given to the superclass.
   */
  public static final SparseIntArray sViewIdMap;

  static {
    sViewIdMap = new SparseIntArray();
    sViewIdMap.put(R.id.iv_article_image, 1);
    sViewIdMap.put(R.id.tv_article_date, 2);
    sViewIdMap.put(R.id.tv_author_name, 3);
    sViewIdMap.put(R.id.tv_title, 4);
    sViewIdMap.put(R.id.rv_tags, 5);
  }

  /**
   * Starts with every bit set, so the binding counts as dirty from the start. invalidateAll in the
   * constructor then replaces this with 1.
   */
  public long mDirtyFlags = -1L;

  public ArticleItemBinding(View root) {
    // Asks for six slots: slot 0 plus the five ids mapped in sViewIdMap.
    this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 6, null, sViewIdMap));
  }

  private ArticleItemBinding(View root, Object[] views) {
    super(null, root, (ShapeableImageView) views[1], (ConstraintLayout) views[0],
        (ElmerioTextWithIconView) views[2], (ElmerioTextWithIconView) views[3], (ElmerioAutoTextSizeView) views[4]);
    RecyclerView tagsList = (RecyclerView) views[5];


    this.rootLayout.setTag(null);
    // Stores the binding on the root view so it can be found again from that view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // No expressions are evaluated, so a rebind only marks the binding clean.
      mDirtyFlags = 0;
    }
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 1;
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
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
