/*
 * Binds a weight, size table and SKU section. Four text views get localized strings from the
 * pages.products map of the inherited languageWords. The root ConstraintLayout gets a background
 * built from the white and light_border colour resources. The constructor maps nine views, four of
 * them by id, clears the tags on the root and the four text views, and schedules a rebind.
 * executeBindings takes a snapshot of the flags under the lock, walks languageWords to pages to
 * products with a null check at each level, applies the background when bit 2 is set and the texts
 * when either low bit is set. The static inflate builds the layout and wraps it in this class
 * directly.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioTextView;

import app.databinding.adapters.BindingAdapters;

public final class ProductSkuInfoBinding extends HeaderTextBinding {

  /**
   * Maps the two separator lines to slots 5 and 6 and the weight and SKU labels to slots 7 and 8.
   * Slots 0 to 4 are the root and the four bound text views.
   */
  public static final SparseIntArray sViewIdMap;

  static {
    sViewIdMap = new SparseIntArray();
    sViewIdMap.put(R.id.separator_line_between_weight_and_sizeTable, 5);
    sViewIdMap.put(R.id.separator_line_between_sizeTable_and_skus, 6);
    sViewIdMap.put(R.id.tv_weight, 7);
    sViewIdMap.put(R.id.tv_skus, 8);
  }

  /**
   * Slot 0 is not among the views passed to the superclass, so this class keeps it for the
   * background binding.
   */
  public final ConstraintLayout mRootLayout;
  public long mDirtyFlags = -1L;

  public ProductSkuInfoBinding(View root) {
    this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 9, null, sViewIdMap));
  }

  private ProductSkuInfoBinding(View root, Object[] views) {
    // The slots are passed out of order. HeaderTextBinding's parameter order decides which
    // inherited field each slot fills.
    super(null, root, (View) views[6], (View) views[5], (ElmerioTextView) views[1], (ElmerioTextView) views[4],
        (ElmerioTextView) views[3], (ElmerioTextView) views[2], (ElmerioTextView) views[8], (ElmerioTextView) views[7]);
    this.mRootLayout = (ConstraintLayout) views[0];


    this.mRootLayout.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.actionText.setTag(null);
    this.footerText.setTag(null);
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
    java.lang.String productsSizeGuides = null;
    com.elmerio.models.LanguageWords.ElmerioHashMap pagesProducts = null;
    java.lang.String productsSku = null;
    java.lang.String productsWeight = null;
    com.elmerio.models.LanguageWords.PagesWords pages = null;
    com.elmerio.models.LanguageWords languageWords = this.languageWords;
    java.lang.String productsShowSizeGuides = null;

    // invalidateAll stores 2, and 2 & 3 = 2, so a full rebind reads the words. The same value also
    // passes the background test below.
    long dirtyFlagsAndBindingJavaLangBooleanFalse = dirtyFlags & 3;
    if (dirtyFlagsAndBindingJavaLangBooleanFalse != 0) {



      // read languageWords != null
      boolean languageWordsJavaLangObjectNull = (languageWords) != (null);
      if (languageWordsJavaLangObjectNull) {

        // read languageWords.pages
        pages = languageWords.getPages();
      }


      // read languageWords.pages != null
      boolean pagesJavaLangObjectNull = (pages) != (null);
      // pages is only set when languageWords is non-null, so this outer check repeats the guard
      // that pagesJavaLangObjectNull already gives. products and its four entries are read only
      // when both levels exist.
      if(languageWordsJavaLangObjectNull) {
            if(pagesJavaLangObjectNull) {


              // read languageWords.pages.products
              pagesProducts = pages.getProducts();

          // read languageWords.pages.products != null
          boolean pagesProductsJavaLangObjectNull = (pagesProducts) != (null);
          // If products is null, all four strings stay null and setText clears every label.
          if(pagesProductsJavaLangObjectNull) {


              // read languageWords.pages.products.get("sku")
              productsSku = pagesProducts.get("sku");
              // read languageWords.pages.products.get("weight")
              productsWeight = pagesProducts.get("weight");
              // read languageWords.pages.products.get("size_guides")
              productsSizeGuides = pagesProducts.get("size_guides");
              // read languageWords.pages.products.get("show_size_guides")
              productsShowSizeGuides = pagesProducts.get("show_size_guides");
          }
        }
      }
    }
    // The background uses only colour resources, so it runs only when bit 2 is set. A snapshot
    // holding just bit 1 would update the texts and skip it.
    if ((dirtyFlags & 2) != 0) {

        BindingAdapters.setBackground(this.mRootLayout, androidx.databinding.ViewDataBinding.getColorFromResource(this.mRootLayout, R.color.white), 1.0f, androidx.databinding.ViewDataBinding.getColorFromResource(this.mRootLayout, R.color.light_border), 8f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
    }
    if ((dirtyFlagsAndBindingJavaLangBooleanFalse) != 0) {

        // A null entry clears its view, so a partly loaded products map blanks only the labels
        // whose keys are missing.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, productsSizeGuides);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, productsSku);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, productsWeight);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, productsShowSizeGuides);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** Inflates view_weight_and_size_table; ProductSkuInfoBinding is the implementation. */
    public static HeaderTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and then adds the view by hand when requested. parent must
        // therefore be non-null whenever attachToParent is true; otherwise it only supplies layout
        // parameters.
        View view = inflater.inflate(R.layout.view_weight_and_size_table, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // Builds this class directly instead of going through DataBindingUtil, so the returned
        // HeaderTextBinding is always a ProductSkuInfoBinding.
        return new ProductSkuInfoBinding(view);
    }
}
