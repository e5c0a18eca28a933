/*
 * Holds the views of a contact form as final fields set once at construction: a submit button, two
 * edit texts, a label, a phone-number view and an e-mail view. It also carries a languageWords
 * value for the layout's text.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.EmailView;
import com.elmerio.views.PhoneNumberView;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ContactFormBinding extends androidx.databinding.ViewDataBinding {

    public final ElmerioButtonView submitButton;
    public final ElmerioEditText firstField;
    public final ElmerioTextView labelText;
    public final PhoneNumberView phoneView;
    public final ElmerioEditText secondField;
    public final EmailView emailView;

    public static final int defaultFlag = 0;
    public LanguageWords languageWords;

    /**
     * Arguments are stored by field: the first edit text goes to firstField and the second to
     * secondField. The superclass is told the binding has 0 observable local fields.
     */
    public ContactFormBinding(Object obj, View view, ElmerioButtonView elmerioButtonView, ElmerioEditText elmerioEditText, ElmerioEditText elmerioEditText2, ElmerioTextView elmerioTextView, EmailView emailView, PhoneNumberView phoneNumberView) {
        super(obj, view, 0);
        this.submitButton = elmerioButtonView;
        this.firstField = elmerioEditText;
        this.secondField = elmerioEditText2;
        this.labelText = elmerioTextView;
        this.emailView = emailView;
        this.phoneView = phoneNumberView;
    }

    public static ContactFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates fragment_register_new_user into parent, attaching it when attachToParent is
        // true. The view that LayoutInflater returns is wrapped in RegisterFormBinding, and that
        // object is what callers get back.
        return new RegisterFormBinding(inflater.inflate(com.elmerio.aloyayri.R.layout.fragment_register_new_user, parent, attachToParent));
    }
}
