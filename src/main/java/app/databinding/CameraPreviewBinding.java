/*
 * Binds the camera-preview screen layout. The constructor finds its eight views through
 * viewIdIndexes, hands the typed ones to the superclass, registers itself on the root view and
 * schedules a first pass. The only binding work is painting container with a white background
 * through BindingAdapters.setBackground, which runs whenever bit 0x1 of dirtyFlags is set.
 * invalidateAll sets that bit and requests a rebind, and executeBindings takes and clears the
 * flags under the lock. No variables or observable fields are bound, so setVariable and
 * onFieldChange always return false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.adapters.BindingAdapters;

import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioTextView;

public final class CameraPreviewBinding extends CameraScanBinding {

  /**
   * Maps layout view IDs to slots in the array mapBindings returns; slots 0 and 1 are not listed
   * here and are filled from views the layout marks by tag.
   */
  public static final SparseIntArray viewIdIndexes = new SparseIntArray();

  static {
    viewIdIndexes.put(R.id.preview_view, 2);
    viewIdIndexes.put(R.id.guideline, 3);
    viewIdIndexes.put(R.id.guideline2, 4);
    viewIdIndexes.put(R.id.imageView6, 5);
    viewIdIndexes.put(R.id.elmerioTextView5, 6);
    viewIdIndexes.put(R.id.btn_more_details, 7);
  }

  public long dirtyFlags = -1L;

  public CameraPreviewBinding(View root) {
    // Asks for 8 slots, one more than the highest index (7) in viewIdIndexes.
    this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 8, null, viewIdIndexes));
  }

  private CameraPreviewBinding(View root, Object[] bindings) {
    super(null, root, (ElmerioTextView) bindings[7], (ConstraintLayout) bindings[1], (PreviewView) bindings[2],
        (SwipeRefreshLayout) bindings[0]);
    // views without a field of their own; only their types are checked
    Guideline guideline = (Guideline) bindings[3];
    Guideline guideline2 = (Guideline) bindings[4];
    AppCompatImageView imageView6 = (AppCompatImageView) bindings[5];
    ElmerioTextView elmerioTextView5 = (ElmerioTextView) bindings[6];
    // Clears the marking tags on the two tag-located views, slots 1 and 0, once they have been
    // found.
    this.container.setTag(null);
    this.refreshLayout.setTag(null);
    // Lets DataBindingUtil.getBinding(root) return this binding later.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Overwrites any pending bits, including the all-ones start value, with the single bit
        // executeBindings tests.
        dirtyFlags = 0x1L;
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
        // The snapshot and reset happen under the lock, so an invalidation that arrives during the
        // pass sets fresh bits for the next pass instead of being lost.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      BindingAdapters.setBackground(this.container, androidx.databinding.ViewDataBinding.getColorFromResource(this.container, R.color.white), 0.0f, 0, 0.0f, 16.0f, 16.0f, 0.0f, 0.0f, 0);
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

    public static CameraPreviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The return type is inferred from the assignment, so the binding DataBindingUtil creates
        // for fragment_qr_code must be this class, or a ClassCastException is thrown at the call.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_qr_code, root, attachToRoot);
    }
}
