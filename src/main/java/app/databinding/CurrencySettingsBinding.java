/*
 * Binds a currency settings screen whose title and list views belong to ListContainerBinding. Its
 * only binding work is giving the container layout a background through
 * BindingAdapters.setBackground, using the white colour resource. The constructor maps four views,
 * two of them by id, clears the tags on the container and on the FrameLayout root, and schedules a
 * rebind that applies the background.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioTextView;

import app.databinding.adapters.BindingAdapters;

public final class CurrencySettingsBinding extends ListContainerBinding {

  /**
   * Places the title in slot 2 and the currency list in slot 3. Slot 0 is the FrameLayout root and
   * slot 1 is the container layout.
   */
  public static final SparseIntArray sViewIdMap;

  static {
    sViewIdMap = new SparseIntArray();
    sViewIdMap.put(R.id.tv_title, 2);
    sViewIdMap.put(R.id.rv_settings_currency, 3);
  }

  public long mDirtyFlags = -1L;

  public CurrencySettingsBinding(View root) {
    this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 4, null, sViewIdMap));
  }

  private CurrencySettingsBinding(View root, Object[] views) {
    super(null, root, (LinearLayoutCompat) views[1], (RecyclerView) views[3], (ElmerioTextView) views[2]);


    this.containerLayout.setTag(null);
    ((FrameLayout) views[0]).setTag(null);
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

    // invalidateAll sets exactly this bit, so the background is reapplied on every full rebind.
    // The colour is looked up from resources each time.
    if ((dirtyFlags & 1) != 0) {

        BindingAdapters.setBackground(this.containerLayout, androidx.databinding.ViewDataBinding.getColorFromResource(this.containerLayout, R.color.white), 0.0f, 0, 16f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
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
        // No variables are declared, so any id returns false and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
