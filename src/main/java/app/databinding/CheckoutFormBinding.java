/*
 * Holds the views of a checkout form, plus mutable LanguageWords and User fields. The views are a
 * check box, a date-time input, two edit texts, a phone input, label, value and hint texts, and
 * two side layouts.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.elmerio.features.store.productOptions.sections.DateTimeInputContainer;
import com.elmerio.models.LanguageWords;
import com.elmerio.models.User;
import com.elmerio.views.PhoneNumberView;
import com.elmerio.views.widgets.ElmerioCheckBox;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class CheckoutFormBinding extends ViewDataBinding {

    public final ElmerioCheckBox checkBox;

    public final DateTimeInputContainer dateTimeInput;

    public final ElmerioEditText firstEditText;

    public final ElmerioTextView hintView;

    public final ElmerioTextView labelView;

    public final LinearLayoutCompat leftLayout;

    /**
     * Both model fields are public and assigned directly, and nothing in this class reacts when
     * they change.
     */
    public LanguageWords mLanguageWords;

    public User mUser;

    public final PhoneNumberView phoneInput;

    public final LinearLayoutCompat rightLayout;

    public final ElmerioEditText secondEditText;

    public final ElmerioTextView valueView;

    /**
     * Parameters arrive in their own order, not field order: check box, left layout, date-time
     * input, right layout, first edit text, phone input, second edit text, then the label, value
     * and hint texts. The last three share a type, so a swap still compiles.
     */
    public CheckoutFormBinding(Object obj, View view, ElmerioCheckBox elmerioCheckBox, LinearLayoutCompat linearLayoutCompat, DateTimeInputContainer dateTimeInputContainer, LinearLayoutCompat linearLayoutCompat2, ElmerioEditText elmerioEditText, PhoneNumberView phoneNumberView, ElmerioEditText elmerioEditText2, ElmerioTextView elmerioTextView, ElmerioTextView elmerioTextView2, ElmerioTextView elmerioTextView3) {
        super(obj, view, 0);
        this.checkBox = elmerioCheckBox;
        this.leftLayout = linearLayoutCompat;
        this.dateTimeInput = dateTimeInputContainer;
        this.rightLayout = linearLayoutCompat2;
        this.firstEditText = elmerioEditText;
        this.phoneInput = phoneNumberView;
        this.secondEditText = elmerioEditText2;
        this.labelView = elmerioTextView;
        this.valueView = elmerioTextView2;
        this.hintView = elmerioTextView3;
    }
}
