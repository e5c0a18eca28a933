/*
 * Abstract holder for a contact form sheet. It holds a title, a submit button, email and phone
 * fields in a container, helper and error texts, and a mutable LanguageWords slot for its text.
 * The inflate helper returns whatever binding DataBindingUtil creates for the layout.
 */
package app.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.elmerio.aloyayri.R;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.EmailView;
import com.elmerio.views.PhoneNumberView;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ContactInfoBinding extends ViewDataBinding {

    public static final int bindingIndex = 0;

    /**
     * This field is not final and the constructor does not set it, so it is null until the caller
     * or a subclass assigns it.
     */
    public LanguageWords languageWords;
    public final ElmerioTextView titleText;
    public final ElmerioButtonView submitButton;
    public final EmailView emailField;
    public final PhoneNumberView phoneField;
    public final LinearLayoutCompat fieldsContainer;
    public final ElmerioTextView helperText;
    public final ElmerioTextView errorText;
    public ContactInfoBinding(Object _bindingComponent, View _root, final ElmerioTextView titleText, final ElmerioButtonView submitButton, final EmailView emailField, final PhoneNumberView phoneField, final LinearLayoutCompat fieldsContainer, final ElmerioTextView helperText, final ElmerioTextView errorText) {
        super(_bindingComponent, _root, bindingIndex);
        this.titleText = titleText;
        this.submitButton = submitButton;
        this.emailField = emailField;
        this.phoneField = phoneField;
        this.fieldsContainer = fieldsContainer;
        this.helperText = helperText;
        this.errorText = errorText;
    }

    public static ContactInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the concrete subclass registered for sheet_fragment_notifiy_me.
        // The result is cast to this type, so a mismatch fails with ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.sheet_fragment_notifiy_me, root, attachToRoot);
    }
}
