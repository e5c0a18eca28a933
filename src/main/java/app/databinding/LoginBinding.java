/*
 * Binds the login layout: twenty views are mapped into slots, passed to the profile superclass and
 * then filled by executeBindings. Texts come from five string keys looked up on the inherited
 * languageWords through its common, mobileApp and blocks groups, while the tab layout, email and
 * phone views get fixed backgrounds. Both kinds of work are driven by the dirtyFlags mask, which
 * invalidateAll sets to 0x2 and executeBindings snapshots and clears under the same lock
 * hasPendingBindings uses.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.elmerio.aloyayri.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.EmailView;
import com.elmerio.views.PhoneNumberView;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;

import app.databinding.adapters.BindingAdapters;

public final class LoginBinding extends AbstractProfileBinding {

    /**
     * Ids for slots 9 to 19 only; slots 0 to 8 are absent, and exactly those nine views have their
     * tags cleared in the constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_store_logo, 9);
        sViewsWithIds.put(R.id.guide_line_25, 10);
        sViewsWithIds.put(R.id.guide_line_80, 11);
        sViewsWithIds.put(R.id.btn_privacy, 12);
        sViewsWithIds.put(R.id.social_container, 13);
        sViewsWithIds.put(R.id.guide_line2_25, 14);
        sViewsWithIds.put(R.id.guide_line2_80, 15);
        sViewsWithIds.put(R.id.btn_google, 16);
        sViewsWithIds.put(R.id.btn_apple, 17);
        sViewsWithIds.put(R.id.btn_facebook, 18);
        sViewsWithIds.put(R.id.horizontal_guide_line, 19);
    }

    /**
     * All bits are set until the constructor's invalidateAll sets 0x2, and any nonzero value makes
     * hasPendingBindings report true.
     */
    public long dirtyFlags = -1;


    public LoginBinding(View root) {
        // Slot count 20 covers slots 0 to 19, the highest being the horizontal guide line.
        this(root, ViewDataBinding.mapBindings(null, root, 20, null, sViewsWithIds));
    }

    private LoginBinding(View _root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order (slot 3 first, then
        // 17, 18, 16), so each cast must stay paired with its parameter.
        super(null, _root, (TabLayout) bindings[3], (ImageView) bindings[17], (ImageView) bindings[18], (ImageView) bindings[16], (ElmerioTextView) bindings[12], (ElmerioTextView) bindings[7], (ElmerioButtonView) bindings[6], (EmailView) bindings[4], (PhoneNumberView) bindings[5], (ShapeableImageView) bindings[9], (ConstraintLayout) bindings[13], (ElmerioTextView) bindings[8], (ElmerioTextView) bindings[2], (ElmerioTextView) bindings[1]);
        this.tabLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.actionButton.setTag(null);
        this.emailView.setTag(null);
        this.phoneView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        // Registering the binding on its root view lets it be found from that view; invalidateAll
        // comes last, after every view is assigned.
        _root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and then resetting keeps flags raised mid-pass for the following
            // pass instead of losing them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LanguageWords languageWords = this.languageWords;
        LanguageWords.CommonWords languageWordsCommon = null;
        LanguageWords.MobileApp languageWordsMobileApp = null;
        LanguageWords.ElmerioHashMap commonTitles = null;
        java.lang.String commonTitlesRegistration = null;
        LanguageWords.ElmerioHashMap mobileAppStrings = null;
        java.lang.String mobileAppStringsSignInMessage = null;
        LanguageWords.BlocksWords languageWordsBlocks = null;
        LanguageWords.ElmerioHashMap blocksHeader = null;
        java.lang.String mobileAppStringsWelcomeVisitor = null;
        java.lang.String blocksHeaderSelectLoginWay = null;
        java.lang.String blocksHeaderLogin = null;

        // Lookups cascade: each group and map is read only if its parent is non-null, so a null
        // languageWords leaves all five strings null and the views below get null text.
        if ((dirtyFlags & 0x3L) != 0) {


            if (languageWords != null) {
                // read languageWords.common
                languageWordsCommon = languageWords.getCommon();
                // read languageWords.mobileApp
                languageWordsMobileApp = languageWords.getMobileApp();
                // read languageWords.blocks
                languageWordsBlocks = languageWords.getBlocks();
            }


            if (languageWordsCommon != null) {
                // read languageWords.common.titles
                commonTitles = languageWordsCommon.getTitles();
            }
            if (languageWordsMobileApp != null) {
                // read languageWords.mobileApp.strings
                mobileAppStrings = languageWordsMobileApp.getStrings();
            }
            if (languageWordsBlocks != null) {
                // read languageWords.blocks.header
                blocksHeader = languageWordsBlocks.getHeader();
            }


            if (commonTitles != null) {
                // read languageWords.common.titles.registration
                commonTitlesRegistration = commonTitles.get("registration");
            }
            if (mobileAppStrings != null) {
                // read languageWords.mobileApp.strings.sign_in_message
                mobileAppStringsSignInMessage = mobileAppStrings.get("sign_in_message");
                // read languageWords.mobileApp.strings.welcome_visitor
                mobileAppStringsWelcomeVisitor = mobileAppStrings.get("welcome_visitor");
            }
            if (blocksHeader != null) {
                // read languageWords.blocks.header.select_login_way
                blocksHeaderSelectLoginWay = blocksHeader.get("select_login_way");
                // read languageWords.blocks.header.login
                blocksHeaderLogin = blocksHeader.get("login");
            }
        }
        // Backgrounds depend only on resource colors, so they run only when bit 0x2 is set: after
        // invalidateAll 0x2 & 0x2 is nonzero, but a mask of just 0x1 would skip them while still
        // refreshing the texts.
        if ((dirtyFlags & 0x2L) != 0) {

            BindingAdapters.setBackground(this.tabLayout, ViewDataBinding.getColorFromResource(this.tabLayout, R.color.gray_EE), 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
            BindingAdapters.setBackground(this.emailView, ViewDataBinding.getColorFromResource(this.emailView, R.color.lighter_border), 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
            BindingAdapters.setBackground(this.phoneView, ViewDataBinding.getColorFromResource(this.phoneView, R.color.lighter_border), 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Keys map to views as registration to subtitleText, login to actionButton via
            // setButtonText, select_login_way to labelOne, sign_in_message to labelTwo and
            // welcome_visitor to labelThree.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, commonTitlesRegistration);
            BindingAdapters.setButtonText(this.actionButton, blocksHeaderLogin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelOne, blocksHeaderSelectLoginWay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelTwo, mobileAppStringsSignInMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelThree, mobileAppStringsWelcomeVisitor);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, so languageWords cannot be set through setVariable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no field change ever asks for a rebind.
        return false;
    }
}
