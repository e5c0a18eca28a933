/*
 * Binds the force-update phone sheet: five views are mapped into slots and passed to the phone
 * superclass, and executeBindings writes the ok button label, the phone-number message and two
 * backgrounds. Strings come from languageWords.common.elements (key ok) and
 * languageWords.mobileApp.strings (key force_inter_phone_number), and a dirtyFlags mask guarded by
 * synchronized(this) decides which updates each pass performs.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.chaos.view.PinView;
import com.elmerio.aloyayri.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.PhoneNumberView;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;

import app.databinding.adapters.BindingAdapters;
import app.core2.AppTheme;

public final class PinVerificationBinding extends AbstractPhoneBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the pin view is found by id; slots 0 to 3 have no entry and are the four views
        // whose tags the constructor clears.
        sViewsWithIds.put(R.id.pin_view, 4);
    }

    public long dirtyFlags = -1;


    public PinVerificationBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    public static PinVerificationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflating with attach false yields the new view, not the parent; attachToRoot true needs
        // a non-null root for addView.
        View view = inflater.inflate(R.layout.sheet_fragment_force_update_mobile, root, false);
        if (attachToRoot) root.addView(view);
        return new PinVerificationBinding(view);
    }

    private PinVerificationBinding(View _root, Object[] bindings) {
        super(null, _root, (ElmerioButtonView) bindings[3], (PhoneNumberView) bindings[2], (PinView) bindings[4], (ElmerioTextView) bindings[1]);
        this.submitButton.setTag(null);
        this.phoneView.setTag(null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.messageText.setTag(null);
        // Registering on the root lets the binding be found from that view, and invalidateAll runs
        // last so the first pass sees every assigned view.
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
        // Taking a snapshot and then resetting under the lock keeps flags raised mid-pass for the
        // next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LanguageWords languageWords = this.languageWords;
        LanguageWords.CommonWords languageWordsCommon = null;
        LanguageWords.MobileApp languageWordsMobileApp = null;
        LanguageWords.ElmerioHashMap commonElements = null;
        java.lang.String commonElementsOk = null;
        LanguageWords.ElmerioHashMap mobileAppStrings = null;
        java.lang.String mobileAppStringsForceInterPhoneNumber = null;

        // The two groups are read independently: a null common leaves only the ok label null, a
        // null mobileApp only the message, and a null languageWords leaves both null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (languageWords != null) {
                // read languageWords.common
                languageWordsCommon = languageWords.getCommon();
                // read languageWords.mobileApp
                languageWordsMobileApp = languageWords.getMobileApp();
            }


            if (languageWordsCommon != null) {
                // read languageWords.common.elements
                commonElements = languageWordsCommon.getElements();
            }
            if (languageWordsMobileApp != null) {
                // read languageWords.mobileApp.strings
                mobileAppStrings = languageWordsMobileApp.getStrings();
            }


            if (commonElements != null) {
                // read languageWords.common.elements.ok
                commonElementsOk = commonElements.get("ok");
            }
            if (mobileAppStrings != null) {
                // read languageWords.mobileApp.strings.force_inter_phone_number
                mobileAppStringsForceInterPhoneNumber = mobileAppStrings.get("force_inter_phone_number");
            }
        }
        // Texts update for either low bit, e.g. 0x2 & 0x3 = 0x2 after invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setButtonText(this.submitButton, commonElementsOk);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, mobileAppStringsForceInterPhoneNumber);
        }
        // Backgrounds run only when bit 0x2 is set, so a mask of 0x1 alone refreshes the texts
        // without restyling.
        if ((dirtyFlags & 0x2L) != 0) {

            BindingAdapters.setBackground(this.phoneView, ViewDataBinding.getColorFromResource(this.phoneView, R.color.lighter_border), 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
            // The message background uses the color from AppTheme.accentColor at bind
            // time, with two corner values of 16. It only updates on a full rebind.
            BindingAdapters.setBackground(this.messageText, AppTheme.accentColor, 0.0f, 0, 0.0f, 16.0f, 16.0f, 0.0f, 0.0f, 0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is rejected, so languageWords is never set through setVariable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no field change triggers a rebind.
        return false;
    }
}
