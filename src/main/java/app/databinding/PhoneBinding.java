/*
 * Hand-written view binding with bind only, so the caller supplies an already inflated view whose
 * children are found by id.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.elmerio.aloyayri.R;

/**
 * Binding of view_phone_number: the country code label, its arrow and the number field.
 */
public final class PhoneBinding implements ViewBinding {
    public final View root;
    public final TextView countryCode;
    public final View iconArrowDown;
    public final EditText phoneNumber;

    private PhoneBinding(View root, TextView countryCode, View iconArrowDown, EditText phoneNumber) {
        this.root = root;
        this.countryCode = countryCode;
        this.iconArrowDown = iconArrowDown;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public View getRoot() {
        // The view passed to bind is returned as the root unchanged.
        return this.root;
    }

    public static PhoneBinding bind(View view) {
        // A child id absent from the view leaves that field null.
        return new PhoneBinding(view, view.findViewById(R.id.country_code), view.findViewById(R.id.icon_arrow_down),
                view.findViewById(R.id.phone_number));
    }
}
