/*
 * Binds a counter layout with add and subtract buttons around a count field, handed to
 * CounterEditBinding. The only bound value is the container background, coloured from
 * lighter_border when executeBindings runs after invalidateAll. There are no observed fields and
 * no variables are accepted.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioCounterEditText;

import app.databinding.adapters.BindingAdapters;

public final class CounterBinding extends CounterEditBinding {
   /**
    * Only the buttons and the field are listed; slot 0, the container, is found through its
    * binding tag.
    */
   public static final SparseIntArray idIndexMap = new SparseIntArray();
   public long dirtyFlags = -1L;

   public CounterBinding(View root) {
      this(root, ViewDataBinding.mapBindings(null, root, 4, null, idIndexMap));
   }

   static {
      idIndexMap.put(R.id.btn_add, 1);
      idIndexMap.put(R.id.et_count, 2);
      idIndexMap.put(R.id.btn_sub, 3);
   }

   private CounterBinding(View root, Object[] bindings) {
      // Slot 3 comes before slot 1, so the super constructor gets btn_sub first and btn_add
      // second.
      super(null, root, (AppCompatImageView)bindings[3], (AppCompatImageView)bindings[1], (ElmerioCounterEditText)bindings[2], (ConstraintLayout)bindings[0]);
      this.container.setTag((Object)null);
      // Storing the binding on the root view lets DataBindingUtil.getBinding return it.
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
         // Bit 1 marks the one bound value, the background.
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirty;
      synchronized(this) {
         dirty = this.dirtyFlags;
         // Clearing the flags under the lock keeps a rebind requested mid-pass from being dropped.
         this.dirtyFlags = 0L;
      }

      if ((1L & dirty) != 0L) {
         ConstraintLayout layout = this.container;
         BindingAdapters.setBackground(layout, ViewDataBinding.getColorFromResource(layout, R.color.lighter_border), 0.0F, 0, 8.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0);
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
