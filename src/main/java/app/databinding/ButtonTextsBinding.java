/*
 * Abstract binding for a layout with a button, three text views and a LanguageWords variable.
 * Subclasses supply the views through the constructor, and inflate goes through DataBindingUtil,
 * which builds the concrete binding for the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.elmerio.aloyayri.R;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ButtonTextsBinding extends ViewDataBinding {
    public static final int NONE;
    public final ElmerioButtonView button;
    public final ElmerioTextView primaryText;
    public final ElmerioTextView secondaryText;
    public final ElmerioTextView tertiaryText;
    /**
     * Not final and not set by the constructor, so it stays null until assigned.
     */
    public LanguageWords words;

    static {
        NONE = 0;
    }

    public ButtonTextsBinding(View _root, ElmerioButtonView button, ElmerioTextView primaryText, ElmerioTextView secondaryText, ElmerioTextView tertiaryText, Object _bindingComponent) {
        // The final 0 means the binding observes no local fields.
        super(_bindingComponent, _root, 0);
        this.button = button;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }

    /**
     * Inflates sheet_fragment_cancel_order, which WarningDialogBinding binds.
     */
    public static ButtonTextsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters, and the returned
        // binding's root is not added to it.
        return DataBindingUtil.inflate(inflater, R.layout.sheet_fragment_cancel_order, root, attachToRoot);
    }
}
