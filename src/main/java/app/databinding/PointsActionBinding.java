/*
 * Binds a points action row. The constructor maps six views, passes four of them to
 * TextIconRowBinding, keeps the inner ConstraintLayout in mRootLayout and clears the outer
 * FrameLayout's tag. The only bound effect is a background on mRootLayout, using the white colour
 * resource. It is applied when bit 2 of the dirty flags is set, which is the value invalidateAll
 * stores.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

import app.databinding.adapters.BindingAdapters;

public final class PointsActionBinding extends TextIconRowBinding {

  /**
   * Places the four bound-by-id views in slots 2 to 5. Slot 0 is the FrameLayout root and slot 1
   * is the ConstraintLayout kept in mRootLayout.
   */
  public static final SparseIntArray sViewIdMap;

  static {
    sViewIdMap = new SparseIntArray();
    sViewIdMap.put(R.id.tv_info, 2);
    sViewIdMap.put(R.id.tv_points, 3);
    sViewIdMap.put(R.id.btn_action, 4);
    sViewIdMap.put(R.id.tv_action, 5);
  }

  public final ConstraintLayout mRootLayout;
  public long mDirtyFlags = -1L;

  public PointsActionBinding(View root) {
    this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 6, null, sViewIdMap));
  }

  private PointsActionBinding(View root, Object[] views) {
    // Slots are passed out of id order: the button in slot 4 and the action text in slot 5 come
    // before the info and points texts in slots 2 and 3.
    super(null, root, (ConstraintLayout) views[4], (ElmerioTextWithIconView) views[5],
        (ElmerioTextWithIconView) views[2], (ElmerioTextWithIconView) views[3]);
    ((FrameLayout) views[0]).setTag(null);
    // Kept in this class because the superclass constructor does not receive slot 1.
    this.mRootLayout = (ConstraintLayout) views[1];


    this.mRootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // The initial -1 is replaced by 2 inside the constructor, so the first rebind already sees 2 &
    // 2 = 2 and applies the background.
    if ((dirtyFlags & 2) != 0) {

        BindingAdapters.setBackground(this.mRootLayout, androidx.databinding.ViewDataBinding.getColorFromResource(this.mRootLayout, R.color.white), 0.0f, 0, 8f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
    }
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 2;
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
        // No variables are declared, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
