/*
 * Binds the sheet_fragment_sorting layout, a ConstraintLayout holding a RadioGroup, with no data
 * to bind. executeBindings only clears the dirty flags. inflate builds the view, and the
 * constructor registers the binding on the root so DataBindingUtil can find it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elmerio.aloyayri.R;

public final class RadioGroupBinding4 extends PlainViewBinding {
   public static final SparseIntArray idIndexMap = new SparseIntArray();
   public long dirtyFlags = -1L;

   public RadioGroupBinding4(View root) {
      this(root, ViewDataBinding.mapBindings(null, root, 2, null, idIndexMap));
   }

   static {
      // Only the radio group is found by id; slot 0, the root layout, comes from its binding tag.
      idIndexMap.put(R.id.radio_group, 1);
   }

    public static RadioGroupBinding4 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflating without attaching returns the layout's own root, which the binding constructor
        // needs. When attachToRoot is set, the view is added to the parent afterwards.
        View view = inflater.inflate(R.layout.sheet_fragment_sorting, root, false);
        if (attachToRoot) root.addView(view);
        return new RadioGroupBinding4(view);
    }

   private RadioGroupBinding4(View root, Object[] bindings) {
      super(null, root);
      RadioGroup radioGroup = (RadioGroup)bindings[1];
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      // No view depends on data, so the pass only resets the flags. hasPendingBindings then
      // reports false.
      synchronized(this) {
         this.dirtyFlags = 0L;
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
