/*
 * Binds a registration form with two name fields, an email view, a phone view, a label and a
 * submit button. It fills the text from a LanguageWords tree and gives the inputs a bordered
 * background. executeBindings copies and clears the dirty flags, then resolves four strings by
 * walking mobileApp.strings, pages.profile and blocks.header, and applies them. A null at any
 * level yields a null string rather than an error. The backgrounds depend only on bit 0x2, the
 * full-invalidate bit, while the texts are applied for bit 0x1 or 0x2.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.elmerio.aloyayri.R;
import com.elmerio.views.EmailView;
import com.elmerio.views.PhoneNumberView;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioTextView;

import app.databinding.adapters.BindingAdapters;

public final class RegisterFormBinding extends ContactFormBinding {

    public long dirtyFlags = -1;


    public RegisterFormBinding(View root) {
        // No id map is passed, so all seven slots are filled from layout tags; every bound view
        // must carry its binding tag in the layout.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 7, null, null));
    }

    private RegisterFormBinding(View root, Object[] bindings) {
        // Slot order follows the tags: 0 is the root, 1 the label, 2 and 3 the name fields, 4 the
        // phone view, 5 the email view and 6 the submit button. The parent takes them in a
        // different order.
        super(null, root, ((ElmerioButtonView) bindings[6]), ((ElmerioEditText) bindings[2]), ((ElmerioEditText) bindings[3]), ((ElmerioTextView) bindings[1]), ((EmailView) bindings[5]), ((PhoneNumberView) bindings[4]));
        // Each of the seven views carried a binding tag, so each one is cleared here, including
        // the root layout.
        this.submitButton.setTag(null);
        this.firstField.setTag(null);
        this.secondField.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.labelText.setTag(null);
        this.emailView.setTag(null);
        this.phoneView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full invalidate; it selects both the text block and the background block
            // in executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The field is read once, so all lookups use the same LanguageWords even if the field
        // changes during the pass.
        com.elmerio.models.LanguageWords languageWords = this.languageWords;
        com.elmerio.models.LanguageWords.MobileApp languageWordsMobileApp = null;
        java.lang.String languageWordsMobileAppStringsRegister_name_warning = null;
        com.elmerio.models.LanguageWords.PagesWords languageWordsPages = null;
        java.lang.String languageWordsPagesProfileLast_name = null;
        com.elmerio.models.LanguageWords.BlocksWords languageWordsBlocks = null;
        java.lang.String languageWordsBlocksHeaderRegister = null;
        java.lang.String languageWordsPagesProfileFirst_name = null;
        com.elmerio.models.LanguageWords.ElmerioHashMap languageWordsMobileAppStrings = null;
        com.elmerio.models.LanguageWords.ElmerioHashMap languageWordsPagesProfile = null;
        com.elmerio.models.LanguageWords.ElmerioHashMap languageWordsBlocksHeader = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // Each level is fetched only if its parent is non-null, so a missing branch leaves
                // only its own strings null. For example, a null pages blanks both name hints but
                // not the button text or the label.
                if (languageWords != null) {
                    // read languageWords.mobileApp
                    languageWordsMobileApp = languageWords.getMobileApp();
                    // read languageWords.pages
                    languageWordsPages = languageWords.getPages();
                    // read languageWords.blocks
                    languageWordsBlocks = languageWords.getBlocks();
                }

                if (languageWordsMobileApp != null) {
                    // read languageWords.mobileApp.strings
                    languageWordsMobileAppStrings = languageWordsMobileApp.getStrings();
                }
                if (languageWordsPages != null) {
                    // read languageWords.pages.profile
                    languageWordsPagesProfile = languageWordsPages.getProfile();
                }
                if (languageWordsBlocks != null) {
                    // read languageWords.blocks.header
                    languageWordsBlocksHeader = languageWordsBlocks.getHeader();
                }

                if (languageWordsMobileAppStrings != null) {
                    // read languageWords.mobileApp.strings.register_name_warning
                    languageWordsMobileAppStringsRegister_name_warning = languageWordsMobileAppStrings.get("register_name_warning");
                }
                if (languageWordsPagesProfile != null) {
                    // read languageWords.pages.profile.last_name
                    languageWordsPagesProfileLast_name = languageWordsPagesProfile.get("last_name");
                    // read languageWords.pages.profile.first_name
                    languageWordsPagesProfileFirst_name = languageWordsPagesProfile.get("first_name");
                }
                if (languageWordsBlocksHeader != null) {
                    // read languageWords.blocks.header.register
                    languageWordsBlocksHeaderRegister = languageWordsBlocksHeader.get("register");
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The button goes through the project's setButtonText adapter, while the label uses
            // the standard TextView adapter. The two name fields get the profile names as hints,
            // not as text.
            BindingAdapters.setButtonText(this.submitButton, languageWordsBlocksHeaderRegister);
            this.firstField.setHint(languageWordsPagesProfileFirst_name);
            this.secondField.setHint(languageWordsPagesProfileLast_name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, languageWordsMobileAppStringsRegister_name_warning);
        }
        // Example: flags of 0x1 pass the 0x3 test but give 0x2 & 0x1 = 0, so the texts refresh and
        // the backgrounds are left as they were.
        if ((dirtyFlags & 0x2L) != 0) {
            // All four inputs get the same arguments; only the lighter_border colour is read from
            // each view's own context.
            BindingAdapters.setBackground(this.firstField,
                    androidx.databinding.ViewDataBinding.getColorFromResource(this.firstField, R.color.lighter_border),
                     0.0f,
                    0, 8.0f,
                    0.0f, 0.0f, 0.0f, 0.0f,
                    0);
            BindingAdapters.setBackground(this.secondField,
                    androidx.databinding.ViewDataBinding.getColorFromResource(this.secondField, R.color.lighter_border),
                     0.0f,
                    0, 8.0f,
                    0.0f, 0.0f, 0.0f, 0.0f,
                    0);
            BindingAdapters.setBackground(this.emailView,
                    androidx.databinding.ViewDataBinding.getColorFromResource(this.emailView, R.color.lighter_border),
                     0.0f,
                    0, 8.0f,
                    0.0f, 0.0f, 0.0f, 0.0f,
                    0);
            BindingAdapters.setBackground(this.phoneView,
                    androidx.databinding.ViewDataBinding.getColorFromResource(this.phoneView, R.color.lighter_border),
                     0.0f,
                    0, 8.0f,
                    0.0f, 0.0f, 0.0f, 0.0f,
                    0);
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
