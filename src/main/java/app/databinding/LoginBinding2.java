/*
 * Binds a login screen frame made of a title, a container and the nav_host_login fragment host.
 * The container is painted with the colour returned by ViewUtils.getThemeColor(). That colour is
 * read only when executeBindings runs with bit 1 set, which invalidateAll does, so a later theme
 * change shows only after another invalidateAll. There are no variables or observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioTextView;

import app.databinding.adapters.BindingAdapters;
import viewutils.ViewUtils;

public final class LoginBinding2 extends LayoutTextBinding {
   public static final SparseIntArray idIndexMap = new SparseIntArray();
   public long dirtyFlags = -1L;

   public LoginBinding2(View root) {
      this(root, ViewDataBinding.mapBindings(null, root, 4, null, idIndexMap));
   }

   static {
      idIndexMap.put(R.id.tv_tile, 2);
      // The title and the fragment host are found by id; slots 0 and 1 are found through binding
      // tags.
      idIndexMap.put(R.id.nav_host_login, 3);
   }

   private LoginBinding2(View root, Object[] bindings) {
      super(null, root, (ConstraintLayout)bindings[1], (ElmerioTextView)bindings[2]);
      FragmentContainerView navHost = (FragmentContainerView)bindings[3];
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      // Clears the binding tags on both the root layout and the container once mapBindings has
      // read them.
      this.container.setTag((Object)null);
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
         // Bit 1 is the only flag; it gates the background.
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirty;
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // The theme colour is fetched on every pass where bit 1 is set, not cached.
      if ((1L & dirty) != 0L) {
         BindingAdapters.setBackground(this.container, ViewUtils.getThemeColor(), 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0);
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
