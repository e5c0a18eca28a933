/*
 * Abstract data binding for the update-user-info layout, holding its email and phone input views,
 * two text views, a button and two containers. inflate builds a concrete instance through
 * DataBindingUtil, and the three getters return the same views under the names the update screen
 * uses, so both names reach one object. languageWords is a plain mutable field that the
 * constructor does not set, so it stays null until a caller assigns it.
 */
package app.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.elmerio.aloyayri.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.EmailView;
import com.elmerio.views.PhoneNumberView;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ContactInfoBinding2 extends ViewDataBinding {

    public static final int DEFAULT_FLAG;

    public final ConstraintLayout contentContainer;

    public final ConstraintLayout divider;

    public final EmailView emailView;

    public final PhoneNumberView phoneView;

    public final ElmerioTextView subtitleView;

    public final ElmerioTextView titleView;

    public final ElmerioButtonView visitWebsite;

    public LanguageWords languageWords;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * The first two containers become contentContainer and divider, and the button becomes
     * visitWebsite; the getters below return these same fields.
     */
    public ContactInfoBinding2(Object obj, View view, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, EmailView emailView, PhoneNumberView phoneNumberView, ElmerioTextView elmerioTextView, ElmerioTextView elmerioTextView3, ElmerioButtonView elmerioButtonView) {
        super(obj, view, 0);
        this.contentContainer = constraintLayout;
        this.divider = constraintLayout2;
        this.emailView = emailView;
        this.phoneView = phoneNumberView;
        this.subtitleView = elmerioTextView;
        this.titleView = elmerioTextView3;
        this.visitWebsite = elmerioButtonView;
    }

    /**
     * DataBindingUtil inflates fragment_update_user_info and returns the binding generated for it;
     * when attachToRoot is true the view is also added to root.
     */
    public static ContactInfoBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_update_user_info, root, attachToRoot);
    }

    /** The names the update screen uses: the save button and the two containers (ids change_email_container, change_phone_no_container). */
    public ElmerioButtonView getSubmitButton() {
        return visitWebsite;
    }

    /**
     * Returns the very object held in contentContainer, so a change made through either name
     * affects one view.
     */
    public ConstraintLayout getChangeEmailContainer() {
        return contentContainer;
    }

    public ConstraintLayout getChangePhoneNoContainer() {
        return divider;
    }
}
