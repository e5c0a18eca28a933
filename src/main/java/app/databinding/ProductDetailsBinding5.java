/*
 * Binds the product details screen: a list with a loading bar, an add-to-cart area, a quick-buy
 * icon text, icons, and a view_notify_me stub wrapped in a ViewStubProxy. Bit 1 stands for the
 * LanguageWords in mLanguageWords, and bit 2, set by invalidateAll, for everything. The quick_buy
 * word is bound on either bit; the outlined backgrounds and icon colour are bound only on bit 2.
 * After its own views, each pass checks whether the stub has been inflated. If so, it gives a
 * StockStatusBinding the current words and runs that binding's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.aloyayri.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

import app.databinding.adapters.BindingAdapters;
import viewutils.ViewUtils;
import app.core2.AppTheme;

public final class ProductDetailsBinding5 extends ButtonListBinding {
   /**
    * Slots 3 to 8 are found by id; slots 0 to 2 come from binding tags.
    */
   public static final SparseIntArray idIndexMap = new SparseIntArray();
   public long dirtyFlags = -1L;

   public ProductDetailsBinding5(View root) {
      this(root, ViewDataBinding.mapBindings(null, root, 9, null, idIndexMap));
   }

   static {
      idIndexMap.put(R.id.pb_loading, 3);
      idIndexMap.put(R.id.rv_product_details, 4);
      idIndexMap.put(R.id.product_buttons_container, 5);
      idIndexMap.put(R.id.view_notify_me, 6);
      idIndexMap.put(R.id.container_add_to_cart, 7);
      idIndexMap.put(R.id.btn_add_to_cart, 8);
   }

   private ProductDetailsBinding5(View root, Object[] bindings) {
      // The stub in slot 6 becomes the toolbar field through ViewStubProxy, so its inflated
      // binding is reached later with toolbar.getBinding().
      super(null, root, (ElmerioButtonView)bindings[8], (ElmerioTextWithIconView)bindings[1], (ElmerioIcons)bindings[2], (ConstraintLayout)bindings[7], (ConstraintLayout)bindings[0], (ProgressBar)bindings[3], (RecyclerView)bindings[4], new androidx.databinding.ViewStubProxy((ViewStub)bindings[6]));
      ConstraintLayout buttonsContainer = (ConstraintLayout)bindings[5];
      this.iconText.setTag((Object)null);
      this.icons.setTag((Object)null);
      this.contentLayout.setTag((Object)null);
      // Registers this binding as the stub's containing binding, so a layout it inflates is tied
      // to this binding.
      this.toolbar.setContainingBinding(this);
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
         // Bit 2 passes both mask 3 and mask 2, so a full rebind sets the text and the styling.
         this.dirtyFlags = 2L;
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

      LanguageWords words = super.mLanguageWords;
      // Example: after invalidateAll the dirty value is 2, and 2 & 3 is 2, so the text is bound. A
      // words-only change, dirty 1, also passes mask 3 but fails the mask 2 check below, so the
      // styling is left alone.
      if ((dirty & 3L) != 0L) {
         String quickBuyText = null;
         LanguageWords.PagesWords pages;
         if (words != null) {
            pages = words.getPages();
         } else {
            pages = null;
         }

         LanguageWords.ElmerioHashMap products;
         if (pages != null) {
            products = pages.getProducts();
         } else {
            products = null;
         }

         // A missing words object, pages or products map leaves quickBuyText null, and setText is
         // still called with it.
         if (products != null) {
            quickBuyText = products.get("quick_buy");
         }

         BindingAdapters.setText(this.iconText, quickBuyText);
      }

      if ((dirty & 2L) != 0L) {
         // The theme colour and AppTheme.accentColor are read at bind time, so they reflect their
         // values during a full rebind.
         BindingAdapters.setBackground(this.iconText, 0, 1.5F, ViewUtils.getThemeColor(), 8.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0);
         this.icons.setTextColor(AppTheme.accentColor);
         BindingAdapters.setBackground(this.icons, 0, 1.5F, ViewUtils.getThemeColor(), 8.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0);
      }

      // Rebind the layout inflated from the stub, if it has been inflated
      ViewDataBinding stubBinding = (ViewDataBinding)this.toolbar.getBinding();
      // getBinding stays null until the stub is inflated, so nothing runs for it before then.
      if (stubBinding != null) {
         // The notify-me button's words are the screen's words.
         if (stubBinding instanceof StockStatusBinding && ((StockStatusBinding) stubBinding).words != words) {
            ((StockStatusBinding) stubBinding).setStrings(words);
         }
         // Runs the stub's pending bindings at once, so its views match this pass instead of
         // waiting for the next frame.
         stubBinding.executePendingBindings();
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
