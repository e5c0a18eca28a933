/*
 * Binds an availability notice contact form. It fills four text views from the localized words in
 * the inherited languageWords field and gives the title, email, phone and icon views their
 * backgrounds. The constructor takes all eight views from mapBindings without an id map, clears
 * their tags and schedules a rebind. executeBindings takes a snapshot of mDirtyFlags and clears it
 * under the lock, then walks languageWords to its common elements and to its pages' products,
 * checking for null at each level, so any missing level leaves the dependent texts null. Texts are
 * applied when either of the two low bits is set, backgrounds only when bit 2 is set.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.elmerio.aloyayri.R;
import com.elmerio.views.EmailView;
import com.elmerio.views.PhoneNumberView;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

import app.databinding.adapters.BindingAdapters;
import app.core2.AppTheme;

public final class ContactNotifyBinding extends ContactInfoBinding {

  /**
   * The icon view from slot 1. Unlike the other seven views it is a field of this class rather
   * than an inherited one, so it is assigned here before its tag is cleared.
   */
  public final ElmerioIcons mboundView2;
  /**
   * Every bit is set until the constructor's invalidateAll narrows the value to 2.
   */
  public long mDirtyFlags = -1L;

  public ContactNotifyBinding(View root) {
    // Requests eight slots with no id map. The private constructor casts each slot to the view
    // type it expects.
    this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 8, null, null));
  }

  private ContactNotifyBinding(View root, Object[] views) {
    super(null, root, (ElmerioTextView) views[7], (ElmerioButtonView) views[6], (EmailView) views[5],
        (PhoneNumberView) views[4], (LinearLayoutCompat) views[0], (ElmerioTextView) views[3],
        (ElmerioTextView) views[2]);
    this.titleText.setTag(null);
    this.submitButton.setTag(null);
    this.emailField.setTag(null);
    this.phoneField.setTag(null);
    this.mboundView2 = (ElmerioIcons) views[1];
    this.mboundView2.setTag(null);
    this.fieldsContainer.setTag(null);
    this.helperText.setTag(null);
    this.errorText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Copies and resets the flags under the lock, so a rebind requested while bindings run sets a
    // new bit and causes another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String commonElementsCancel = null;
    com.elmerio.models.LanguageWords.PagesWords pages = null;
    com.elmerio.models.LanguageWords languageWords = this.languageWords;
    com.elmerio.models.LanguageWords.CommonWords common = null;
    com.elmerio.models.LanguageWords.ElmerioHashMap pagesProducts = null;
    java.lang.String productsNotifyAvailability = null;
    java.lang.String productsNotifyAvailabilitySubtitle = null;
    com.elmerio.models.LanguageWords.ElmerioHashMap commonElements = null;
    java.lang.String productsNotifyAvailabilityTitle = null;

    // invalidateAll stores 2, and 2 & 3 = 2, so a full rebind reads the words. A snapshot of 0
    // skips this block and leaves the texts as they were.
    long dirtyFlagsAndBindingJavaLangBooleanFalse = dirtyFlags & 3;
    if (dirtyFlagsAndBindingJavaLangBooleanFalse != 0) {



      // read languageWords != null
      boolean languageWordsJavaLangObjectNull = (languageWords) != (null);
      if (languageWordsJavaLangObjectNull) {

        // read languageWords.common
        common = languageWords.getCommon();
        // read languageWords.pages
        pages = languageWords.getPages();
      }


      // read languageWords != null ? languageWords.common : null
      common = languageWordsJavaLangObjectNull ? common : null;
      // read languageWords != null ? languageWords.pages : null
      pages = languageWordsJavaLangObjectNull ? pages : null;


      // read languageWords.common != null
      boolean commonJavaLangObjectNull = (common) != (null);
      if(commonJavaLangObjectNull) {


        // read languageWords.common.elements
        commonElements = common.getElements();
      }
      // read languageWords != null ? languageWords.common : null
      commonElements = languageWordsJavaLangObjectNull ? commonElements : null;
      // read languageWords.pages != null
      boolean pagesJavaLangObjectNull = (pages) != (null);
      // pages is already null when languageWords is null, because of the ternary above. This outer
      // check therefore guards the same case that pagesJavaLangObjectNull covers.
      if(languageWordsJavaLangObjectNull) {
            if(pagesJavaLangObjectNull) {


              // read languageWords.pages.products
              pagesProducts = pages.getProducts();
        }
      }


      // read languageWords.common.elements != null
      boolean commonElementsJavaLangObjectNull = (commonElements) != (null);
      // A missing elements map leaves the cancel text null. setText then clears titleText instead
      // of failing.
      if(commonElementsJavaLangObjectNull) {


        // read languageWords.common.elements.get("cancel")
        commonElementsCancel = commonElements.get("cancel");
      }

      // read languageWords.pages.products != null
      boolean pagesProductsJavaLangObjectNull = (pagesProducts) != (null);
      // If products is missing, all three product strings stay null and their views are cleared.
      if(pagesProductsJavaLangObjectNull) {


        // read languageWords.pages.products.get("notify_availability_title")
        productsNotifyAvailabilityTitle = pagesProducts.get("notify_availability_title");
        // read languageWords.pages.products.get("notify_availability")
        productsNotifyAvailability = pagesProducts.get("notify_availability");
        // read languageWords.pages.products.get("notify_availability_subtitle")
        productsNotifyAvailabilitySubtitle = pagesProducts.get("notify_availability_subtitle");
      }
    }
    if ((dirtyFlagsAndBindingJavaLangBooleanFalse) != 0) {

        // Each null string empties its view, so a partly loaded word set blanks only the texts
        // whose entries were missing.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, commonElementsCancel);
        BindingAdapters.setButtonText(this.submitButton, productsNotifyAvailability);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.helperText, productsNotifyAvailabilitySubtitle);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, productsNotifyAvailabilityTitle);
    }
    // Backgrounds depend only on resources and theme values, so they run only when bit 2 is set. A
    // snapshot of 1 would update the texts but not the backgrounds.
    if ((dirtyFlags & 2) != 0) {

        BindingAdapters.setBackground(this.titleText, androidx.databinding.ViewDataBinding.getColorFromResource(this.titleText, R.color.white), 1.0f, androidx.databinding.ViewDataBinding.getColorFromResource(this.titleText, R.color.light_border), 8f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
        BindingAdapters.setBackground(this.emailField, androidx.databinding.ViewDataBinding.getColorFromResource(this.emailField, R.color.lighter_border), 0.0f, 0, 8f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
        BindingAdapters.setBackground(this.phoneField, androidx.databinding.ViewDataBinding.getColorFromResource(this.phoneField, R.color.lighter_border), 0.0f, 0, 8f, 0.0f, 0.0f, 0.0f, 0.0f, 0);

        // Reads AppTheme.accentColor each time this block runs, so a change to it appears only
        // after another rebind with bit 2 set.
        BindingAdapters.setBackground(this.mboundView2, AppTheme.accentColor, 0.0f, 0, 60f, 0.0f, 0.0f, 0.0f, 0.0f, 30);
    }
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
            // The value 2 passes both the text mask 3 and the background mask 2, so a full
            // invalidation redoes everything.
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
        // No variables are declared, so every id is rejected. languageWords is read directly from
        // the inherited field during executeBindings.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
