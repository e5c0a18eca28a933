/*
 * Binds the fields of ContactFormBinding2 to the sheet_fragment_quick_order layout. It gives the
 * phone, email and name inputs and the form container their backgrounds, sets the submit button's
 * text from the common ok word, and sets the name hint from the product your_name word. The
 * constructor maps ten slots, passes eight of them to the base class, clears the tags of the slots
 * found without ids and schedules a first pass. Each pass reads the words from the public
 * languageWords field, so an assignment to that field shows on the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.adapters.BindingAdapters;
import com.elmerio.aloyayri.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.EmailView;
import com.elmerio.views.PhoneNumberView;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioCheckBox;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioTextView;

public final class ProfileFormBinding extends ContactFormBinding2 {

    public static final SparseIntArray idToIndex = new SparseIntArray();

    static {
        // Slots 6 to 9 (main view, title, subtitle, terms box) are found by id; slots 0 to 5 come
        // from mapBindings without this table.
        idToIndex.put(R.id.main_view, 6);
        idToIndex.put(R.id.tv_title, 7);
        idToIndex.put(R.id.tv_sub_title, 8);
        idToIndex.put(R.id.cb_terms_and_condition, 9);
    }

    /**
     * All bits stay set until the constructor's invalidateAll replaces the value with 0x2.
     */
    public long dirtyFlags = -1;

    public ProfileFormBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 10, null, idToIndex));
    }

    private ProfileFormBinding(View view, Object[] bindings) {
        // The argument order follows ContactFormBinding2: phone is slot 3, button 5, check box 9,
        // email 4, container 1, subtitle 8, title 7 and name 2.
        super(null, view, (PhoneNumberView) bindings[3], (ElmerioButtonView) bindings[5],
                (ElmerioCheckBox) bindings[9], (EmailView) bindings[4], (LinearLayoutCompat) bindings[1],
                (ElmerioTextView) bindings[8],
                (ElmerioTextView) bindings[7],
                (ElmerioEditText) bindings[2]);
        // the main view is only type-checked, the binding keeps no reference to it
        ConstraintLayout mainView = (ConstraintLayout) bindings[6];
        // Only slots 0 to 5 get their tags cleared; the id-mapped views in slots 6 to 9 are left
        // as they are.
        this.phoneInput.setTag(null);
        this.submitButton.setTag(null);
        this.emailInput.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.formContainer.setTag(null);
        this.nameInput.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LanguageWords languageWords = this.languageWords;
        String localeProductYourNameYourNamePage = null;
        String localeCommonElementsOk = null;

        // Bit 0x2 from invalidateAll passes this mask, so the words are read on every invalidated
        // pass; a null at any level, from languageWords down to the key, leaves that string null.
        if ((dirtyFlags & 0x3L) != 0) {
            LanguageWords.CommonWords localeCommon = null;
            LanguageWords.PagesWords localePages = null;
            LanguageWords.ElmerioHashMap localeCommonElements = null;
            LanguageWords.ElmerioHashMap localeProduct = null;

            if (languageWords != null) {
                // read languageWords.common
                localeCommon = languageWords.getCommon();
                // read languageWords.page
                localePages = languageWords.getPages();
            }

            if (localeCommon != null) {
                // read languageWords.common.elements
                localeCommonElements = localeCommon.getElements();
            }
            if (localePages != null) {
                // read languageWords.page.product
                localeProduct = localePages.getProducts();
            }

            if (localeCommonElements != null) {
                // read languageWords.common.elements.ok
                localeCommonElementsOk = localeCommonElements.get("ok");
            }
            if (localeProduct != null) {
                // read languageWords.page.product.your_name
                localeProductYourNameYourNamePage = localeProduct.get("your_name");
            }
        }
        // Colors are resolved from resources through each view, and only on passes with bit 0x2
        // set.
        if ((dirtyFlags & 0x2L) != 0) {
            PhoneNumberView phoneInput = this.phoneInput;
            BindingAdapters.setBackground(phoneInput, androidx.databinding.ViewDataBinding.getColorFromResource(phoneInput, R.color.lighter_border), 0f, 0, 8f, 0f, 0f, 0f, 0f, 0);
            EmailView emailInput = this.emailInput;
            BindingAdapters.setBackground(emailInput, androidx.databinding.ViewDataBinding.getColorFromResource(emailInput, R.color.lighter_border), 0f, 0, 8f, 0f, 0f, 0f, 0f, 0);
            LinearLayoutCompat formContainer = this.formContainer;
            BindingAdapters.setBackground(formContainer, androidx.databinding.ViewDataBinding.getColorFromResource(formContainer, R.color.lighter_border2), 0f, 0, 0f, 8f, 8f, 0f, 0f, 0);
            ElmerioEditText nameInput = this.nameInput;
            BindingAdapters.setBackground(nameInput, androidx.databinding.ViewDataBinding.getColorFromResource(nameInput, R.color.lighter_border), 0f, 0, 8f, 0f, 0f, 0f, 0f, 0);
        }
        // Runs after the backgrounds. With dirtyFlags at 0x2 both blocks run: the button gets the
        // ok word and the name input the your_name hint, or null when a level is missing.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setButtonText(this.submitButton, localeCommonElementsOk);
            this.nameInput.setHint(localeProductYourNameYourNamePage);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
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
