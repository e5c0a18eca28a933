/*
 * Binds a card-style section header: a container, a rounded image and two text views are found in
 * five slots and passed to the superclass. On the first pass after invalidateAll, executeBindings
 * gives the container a bordered background in the lighter_border color and sets the image's
 * corners through BindingAdapters. No data values are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioTextView;

import app.databinding.adapters.BindingAdapters;

public final class SectionHeaderBinding extends ImageCardBinding3 {

  /**
   * View IDs fill slots 3 and 4; slots 0 to 2 are the root, container and image, found by layout
   * tag.
   */
  public static final SparseIntArray viewIdIndexes = new SparseIntArray();

  static {
    viewIdIndexes.put(R.id.tv_section_title, 3);
    viewIdIndexes.put(R.id.tv_section_subtitle, 4);
  }

  public long dirtyFlags = -1L;

  public SectionHeaderBinding(View root) {
    this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 5, null, viewIdIndexes));
  }

  private SectionHeaderBinding(View root, Object[] bindings) {
    // The two text slots are passed in reverse index order, 4 before 3.
    super(null, root, (ConstraintLayout) bindings[1], (ShapeableImageView) bindings[2], (ElmerioTextView) bindings[4],
        (ElmerioTextView) bindings[3]);
    this.container.setTag(null);
    this.imageView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only bit tested in executeBindings, so each invalidation reapplies the
        // container background and the image corners.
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
    if ((dirtyFlags & 0x2L) != 0) {
      // Here the resolved color goes in the third argument, with 0 in the second; the other
      // numbers are passed unchanged.
      BindingAdapters.setBackground(this.container, 0, 1.5f, androidx.databinding.ViewDataBinding.getColorFromResource(this.container, R.color.lighter_border), 2.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
      BindingAdapters.setImageCorners(this.imageView, 2.0f, 0.0f, 0.0f);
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
