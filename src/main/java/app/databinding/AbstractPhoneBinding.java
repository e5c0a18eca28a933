/*
 * Holds the views of a phone verification form: a phone-number input, a PIN entry, a message text
 * and a submit button, plus a slot for localized words. It has no inflate helper, so a subclass
 * must supply every view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.chaos.view.PinView;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.PhoneNumberView;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class AbstractPhoneBinding extends ViewDataBinding {

    public static final int compileVersion = 0;
    public final ElmerioButtonView submitButton;
    public final PhoneNumberView phoneView;
    public final PinView pinView;
    public final ElmerioTextView messageText;
    public LanguageWords languageWords;

    /**
     * Each view is stored in the field matching its type, so the argument order here must match
     * the parameter list exactly.
     */
    public AbstractPhoneBinding(Object obj, View view, ElmerioButtonView elmerioButtonView, PhoneNumberView phoneNumberView, PinView pinView2, ElmerioTextView elmerioTextView) {
        super(obj, view, 0);
        this.submitButton = elmerioButtonView;
        this.phoneView = phoneNumberView;
        this.pinView = pinView2;
        this.messageText = elmerioTextView;
    }
}
