/*
 * Hand-written view binding: bind finds the three children once by id and the fields keep those
 * references, while inflate also creates the layout first.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.viewbinding.ViewBinding;

import com.elmerio.aloyayri.R;

/**
 * Binding of view_email: the address field, its check icon and its leading icon.
 */
public final class EmailBinding implements ViewBinding {
    public final View root;
    public final EditText etEmail;
    public final View icCheck;
    public final View icon;

    private EmailBinding(View root, EditText etEmail, View icCheck, View icon) {
        this.root = root;
        this.etEmail = etEmail;
        this.icCheck = icCheck;
        this.icon = icon;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static EmailBinding bind(View view) {
        // findViewById searches the whole subtree, so these need not be direct children; a missing
        // id yields null.
        return new EmailBinding(view, view.findViewById(R.id.et_email), view.findViewById(R.id.ic_check),
                view.findViewById(R.id.icon));
    }

    public static EmailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is given only so its layout params apply; attaching happens on the next line.
        View view = inflater.inflate(R.layout.view_email, parent, false);
        // With attachToParent true, parent must be non-null.
        if (attachToParent) parent.addView(view);
        return bind(view);
    }
}
