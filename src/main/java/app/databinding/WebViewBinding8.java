/*
 * Binds the fragment_3d_image layout: an icon view, a container and an ElmerioWebView handed to
 * WebViewBinding7. The only bound value is the icon's background, coloured from transparent_gray
 * when executeBindings runs after invalidateAll. inflate builds the layout and returns a binding
 * whose constructor registers itself on the root view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elmerio.aloyayri.R;
import com.elmerio.views.ElmerioWebView;
import com.elmerio.views.widgets.ElmerioIcons;

import app.databinding.adapters.BindingAdapters;

public final class WebViewBinding8 extends WebViewBinding7 {
   public static final SparseIntArray idIndexMap = new SparseIntArray();
   public long dirtyFlags = -1L;

   public WebViewBinding8(View root) {
      this(root, ViewDataBinding.mapBindings(null, root, 3, null, idIndexMap));
   }

   static {
      // Only the web view is found by id. The icon in slot 1 and the container in slot 0 come from
      // binding tags, which the constructor clears.
      idIndexMap.put(R.id.web_view, 2);
   }

   private WebViewBinding8(View root, Object[] bindings) {
      super(null, root, (ElmerioIcons)bindings[1], (ConstraintLayout)bindings[0], (ElmerioWebView)bindings[2]);
      this.icons.setTag((Object)null);
      this.container.setTag((Object)null);
      // Registering under R.id.dataBinding lets DataBindingUtil.getBinding return this binding for
      // the root.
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
         // Bit 1 gates the single bound value.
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

      // The background is set once per invalidateAll and skipped when bit 1 is clear.
      if ((1L & dirty) != 0L) {
         ElmerioIcons iconsView = this.icons;
         BindingAdapters.setBackground(iconsView, ViewDataBinding.getColorFromResource(iconsView, R.color.transparent_gray), 0.0F, 0, 60.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0);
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

   /** Inflates fragment_3d_image. */
   public static WebViewBinding8 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating without attaching makes the inflater return the layout root rather than the
      // parent. The caller's attachToParent choice is then applied through addView.
      View root = inflater.inflate(R.layout.fragment_3d_image, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return new WebViewBinding8(root);
   }
}
