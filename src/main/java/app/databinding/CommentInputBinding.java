/*
 * Binds the comment input layout. The constructor finds the avatar, login button, send button,
 * edit field and container through idIndexMap and mapBindings, then hands them to
 * IconEditTextBinding. It marks everything dirty at once. The only bound value is the container
 * background, coloured from lighter_border when executeBindings runs after invalidateAll. There
 * are no variables and no observed fields, so setVariable and onFieldChange turn everything down.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

import app.databinding.adapters.BindingAdapters;

public final class CommentInputBinding extends IconEditTextBinding {
   /**
    * Maps view ids to slots in the array that mapBindings fills. Slot 0, the root layout, and slot
    * 1, the container, are not listed here; they are found through their binding tags.
    */
   public static final SparseIntArray idIndexMap = new SparseIntArray();
   /**
    * -1 sets every bit until the constructor's invalidateAll narrows it to bit 1.
    */
   public long dirtyFlags = -1L;

   public CommentInputBinding(View root) {
      this(root, ViewDataBinding.mapBindings(null, root, 7, null, idIndexMap));
   }

   static {
      idIndexMap.put(R.id.btn_send, 2);
      idIndexMap.put(R.id.view5, 3);
      idIndexMap.put(R.id.comment_edit, 4);
      idIndexMap.put(R.id.avatar_img, 5);
      idIndexMap.put(R.id.btn_login, 6);
   }

   private CommentInputBinding(View root, Object[] bindings) {
      super(null, root, (ShapeableImageView)bindings[5], (ElmerioTextView)bindings[6], (ElmerioIcons)bindings[2], (ElmerioEditText)bindings[4], (ConstraintLayout)bindings[1]);
      View divider = (View)bindings[3];
      // Clears the binding tags that mapBindings read, on both the container and the root layout.
      this.container.setTag((Object)null);
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      // Storing the binding under R.id.dataBinding lets DataBindingUtil.getBinding find it from
      // the root view.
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
         // Bit 1 is the only dirty bit this binding uses.
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirty;
      synchronized(this) {
         // Taking and clearing the flags under the lock means a rebind requested during this pass
         // sets a fresh bit instead of being lost.
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // The background is applied once per invalidateAll and skipped on passes where bit 1 is
      // clear.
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
