/*
 * Declares the view fields of a contact form with name, phone and email inputs, a terms check box
 * and a submit button, plus a public LanguageWords field that a subclass reads for its texts. The
 * inflate helper builds the ProfileFormBinding subclass around the inflated layout. That subclass
 * maps the views into slots and passes them to the constructor here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.elmerio.aloyayri.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.EmailView;
import com.elmerio.views.PhoneNumberView;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioCheckBox;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ContactFormBinding2 extends androidx.databinding.ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;
    /**
     * Not final and not set here, so it stays null until a caller assigns it; ProfileFormBinding
     * reads it on each binding pass.
     */
    public LanguageWords languageWords;
    public final PhoneNumberView phoneInput;
    public final ElmerioButtonView submitButton;
    public final ElmerioCheckBox termsCheckBox;
    public final EmailView emailInput;
    public final LinearLayoutCompat formContainer;
    public final ElmerioTextView subtitleTextView;
    public final ElmerioTextView titleTextView;
    public final ElmerioEditText nameInput;

    public ContactFormBinding2(Object _bindingComponent, View _root
            , PhoneNumberView phoneInput, ElmerioButtonView submitButton,
                                 ElmerioCheckBox termsCheckBox, EmailView emailInput, LinearLayoutCompat formContainer,
                                 ElmerioTextView subtitleTextView, ElmerioTextView titleTextView, ElmerioEditText nameInput) {
        // Passes zero observed fields to the base class, matching LOCAL_FIELD_COUNT.
        super(_bindingComponent, _root, 0);
        this.phoneInput = phoneInput;
        this.submitButton = submitButton;
        this.termsCheckBox = termsCheckBox;
        this.emailInput = emailInput;
        this.formContainer = formContainer;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
        this.nameInput = nameInput;
    }

    /** Inflates sheet_fragment_quick_order; ProfileFormBinding is the implementation. */
    public static ContactFormBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Creates the view with the plain inflater rather than through DataBindingUtil, so
        // ProfileFormBinding is the type returned whatever the layout declares.
        return new ProfileFormBinding(inflater.inflate(R.layout.sheet_fragment_quick_order, parent, attachToParent));
    }
}
