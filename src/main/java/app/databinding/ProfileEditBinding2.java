/*
 * Binds the profile-editing layout and fills seven of its labels with localized strings. The
 * constructor resolves 23 views, hands 21 of them to the superclass, clears the tags on the eight
 * tag-located views and schedules a pass. executeBindings reads mWords and walks
 * words.common.elements and words.pages.profile, checking for null at each step. It looks up three
 * element strings and four profile strings by key and writes them into the text views. Any missing
 * link leaves the strings that depend on it null, so those views are emptied and the pass still
 * completes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.features.store.profile.views.DeleteAccountView;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public final class ProfileEditBinding2 extends ProfileEditBinding {

  /**
   * View IDs fill slots 8 to 22; slots 0 to 7 come from layout tags.
   */
  public static final SparseIntArray viewIdIndexes = new SparseIntArray();

  static {
    viewIdIndexes.put(com.elmerio.aloyayri.R.id.main_container, 8);
    viewIdIndexes.put(com.elmerio.aloyayri.R.id.user_image_container, 9);
    viewIdIndexes.put(com.elmerio.aloyayri.R.id.iv_user_image, 10);
    viewIdIndexes.put(com.elmerio.aloyayri.R.id.edit_icon, 11);
    viewIdIndexes.put(com.elmerio.aloyayri.R.id.et_first_name, 12);
    viewIdIndexes.put(com.elmerio.aloyayri.R.id.et_last_name, 13);
    viewIdIndexes.put(com.elmerio.aloyayri.R.id.tv_birth_day, 14);
    viewIdIndexes.put(com.elmerio.aloyayri.R.id.tv_gender, 15);
    viewIdIndexes.put(com.elmerio.aloyayri.R.id.edit_phone_no_container, 16);
    viewIdIndexes.put(com.elmerio.aloyayri.R.id.et_phone_no, 17);
    viewIdIndexes.put(com.elmerio.aloyayri.R.id.phone_no_arrow_icon, 18);
    viewIdIndexes.put(com.elmerio.aloyayri.R.id.edit_email_container, 19);
    viewIdIndexes.put(com.elmerio.aloyayri.R.id.et_email, 20);
    viewIdIndexes.put(com.elmerio.aloyayri.R.id.email_arrow_icon, 21);
    viewIdIndexes.put(com.elmerio.aloyayri.R.id.delete_account_view, 22);
  }

  public long dirtyFlags = -1L;

  public ProfileEditBinding2(View root) {
    // 23 slots, one past the highest index 22.
    this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 23, null, viewIdIndexes));
  }

  private ProfileEditBinding2(View root, Object[] bindings) {
    super(null, root, (ElmerioTextView) bindings[1], (DeleteAccountView) bindings[22], (ConstraintLayout) bindings[19],
        (ElmerioIcons) bindings[11], (ConstraintLayout) bindings[16], (ElmerioIcons) bindings[21],
        (ElmerioEditText) bindings[20], (ElmerioEditText) bindings[12], (ElmerioEditText) bindings[13],
        (ElmerioEditText) bindings[17], (ElmerioTextView) bindings[2], (ShapeableImageView) bindings[10],
        (ElmerioIcons) bindings[18], (SwipeRefreshLayout) bindings[0], (ElmerioTextView) bindings[4],
        (ElmerioTextView) bindings[5], (ElmerioTextView) bindings[14], (ElmerioTextView) bindings[7],
        (ElmerioTextView) bindings[15], (ElmerioTextView) bindings[3], (ElmerioTextView) bindings[6]);
    // views without a field of their own; only their types are checked
    ConstraintLayout container = (ConstraintLayout) bindings[8];
    FrameLayout userImageContainer = (FrameLayout) bindings[9];
    // Clears the marking tags on the eight tag-located views, each named once in this list.
    this.titleText.setTag(null);
    this.headerText.setTag(null);
    this.swipeRefresh.setTag(null);
    this.tvLabelName.setTag(null);
    this.tvLabelEmail.setTag(null);
    this.tvEmailTitle.setTag(null);
    this.tvDeleteMessage.setTag(null);
    this.tvUserMobileHint.setTag(null);
    root.setTag(com.elmerio.aloyayri.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x2 lies inside the 0x3 mask tested below, so a full invalidation rebuilds every label.
        dirtyFlags = 0x2L;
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
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
        java.lang.String stringElementsSaveWords = null;
        java.lang.String stringProfileBirthdayWords = null;
        com.elmerio.models.LanguageWords.ElmerioHashMap elements = null;
        com.elmerio.models.LanguageWords.CommonWords common = null;
        com.elmerio.models.LanguageWords.PagesWords pages = null;
        java.lang.String stringElementsMobileWords = null;
        java.lang.String stringProfileLast_nameWords = null;
        java.lang.String stringElementsEmailWords = null;
        java.lang.String stringProfileGenderWords = null;
        com.elmerio.models.LanguageWords.ElmerioHashMap profile = null;
        java.lang.String stringProfileFirst_nameWords = null;
        // Read once, so every lookup in this pass uses the same words object.
        com.elmerio.models.LanguageWords words = this.mWords;

        // Example: after invalidateAll, dirtyFlags is 0x2, and 0x2 & 0x3 = 0x2, so the lookups
        // run.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null words object leaves common and pages null, so every string below stays
                // null.
                if (words != null) {
                    // read words.common
                    common = words.getCommon();
                    // read words.pages
                    pages = words.getPages();
                }

                // common and pages are checked separately, so a missing common still lets the
                // profile strings load, and the reverse.
                if (common != null) {
                    // read words.common.elements
                    elements = common.getElements();
                }
                if (pages != null) {
                    // read words.pages.profile
                    profile = pages.getProfile();
                }

                // Only the keys save, mobile and email are read from elements.
                if (elements != null) {
                    // read words.common.elements['save']
                    stringElementsSaveWords = elements.get("save");
                    // read words.common.elements['mobile']
                    stringElementsMobileWords = elements.get("mobile");
                    // read words.common.elements['email']
                    stringElementsEmailWords = elements.get("email");
                }
                // Four keys are read from profile: gender, last_name, birthday and first_name.
                if (profile != null) {
                    // read words.pages.profile['gender']
                    stringProfileGenderWords = profile.get("gender");
                    // read words.pages.profile['last_name']
                    stringProfileLast_nameWords = profile.get("last_name");
                    // read words.pages.profile['birthday']
                    stringProfileBirthdayWords = profile.get("birthday");
                    // read words.pages.profile['first_name']
                    stringProfileFirst_nameWords = profile.get("first_name");
                }
            }
            // Uses the same mask as the lookup block, so text is written only on passes where the
            // strings were just computed; a null string gives an empty label.
            if ((dirtyFlags & 0x3L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, stringElementsSaveWords);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, stringProfileFirst_nameWords);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabelName, stringProfileBirthdayWords);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabelEmail, stringProfileGenderWords);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmailTitle, stringElementsEmailWords);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeleteMessage, stringProfileLast_nameWords);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserMobileHint, stringElementsMobileWords);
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
