/*
 * Keeps final references to the verification screen's submit button, three option rows, pin input,
 * subtitle and resend text, plus a mutable languageWords value. The views are set once by a
 * subclass constructor, and inflate builds the binding from fragment_verification through
 * DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.elmerio.aloyayri.R;

import com.chaos.view.PinView;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public abstract class VerifyCodeBinding extends androidx.databinding.ViewDataBinding {

    public final ElmerioButtonView submitButton;
    public final ElmerioTextWithIconView firstOptionView;
    public final ElmerioTextWithIconView secondOptionView;
    public final ElmerioTextWithIconView thirdOptionView;
    public final PinView codeInput;
    public final ElmerioTextView subtitleText;
    public final ElmerioTextView resendText;
    /**
     * This field is neither final nor set by the constructor, so it stays null until assigned.
     */
    public LanguageWords languageWords;

    public VerifyCodeBinding(Object _bindingComponent, View _root, ElmerioButtonView submitButton, ElmerioTextWithIconView firstOptionView, ElmerioTextWithIconView secondOptionView, ElmerioTextWithIconView thirdOptionView, PinView codeInput, ElmerioTextView subtitleText, ElmerioTextView resendText) {
        super(_bindingComponent, _root, 0);
        this.submitButton= submitButton;
        this.firstOptionView= firstOptionView;
        this.secondOptionView= secondOptionView;
        this.thirdOptionView= thirdOptionView;
        this.codeInput= codeInput;
        this.subtitleText= subtitleText;
        this.resendText= resendText;
    }

    /**
     * Returns the binding DataBindingUtil maps to fragment_verification, typed as this base class,
     * so callers need not name the concrete subclass.
     */
    public static VerifyCodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_verification, root, attachToRoot);
    }
}
