/*
 * Binds a section input row: an edit field and the tv_section_input_field label inside a
 * LinearLayout, passed to EditTextBinding2. The only bound value is the edit field's background,
 * coloured from lighter_border. It is applied whenever executeBindings runs with bit 1, which
 * invalidateAll sets. There are no variables or observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioTextView;

import app.databinding.adapters.BindingAdapters;

public final class SectionInputBinding extends EditTextBinding2 {
   public static final SparseIntArray idIndexMap = new SparseIntArray();
   public long dirtyFlags = -1L;

   public SectionInputBinding(View root) {
      this(root, ViewDataBinding.mapBindings(null, root, 3, null, idIndexMap));
   }

   static {
      // Only the label is found by id. Slot 1, the edit field, and slot 0, the root LinearLayout,
      // come from their binding tags, which the constructor clears.
      idIndexMap.put(R.id.tv_section_input_field, 2);
   }

   private SectionInputBinding(View root, Object[] bindings) {
      // The super constructor takes the edit field first and the label second.
      super(null, root, (ElmerioEditText)bindings[1], (ElmerioTextView)bindings[2]);
      this.inputEdit.setTag((Object)null);
      ((LinearLayout)bindings[0]).setTag((Object)null);
      // Registering under R.id.dataBinding lets DataBindingUtil.getBinding return this binding
      // from the root view.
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
      long dirty;
      synchronized(this) {
         dirty = this.dirtyFlags;
         // Clearing the flags under the lock keeps a rebind requested during the pass from being
         // lost.
         this.dirtyFlags = 0L;
      }

      // The background is applied only on passes that follow invalidateAll.
      if ((1L & dirty) != 0L) {
         ElmerioEditText editText = this.inputEdit;
         BindingAdapters.setBackground(editText, ViewDataBinding.getColorFromResource(editText, R.color.lighter_border), 0.0F, 0, 8.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0);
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
