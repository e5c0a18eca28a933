/*
 * Abstract binding for the main activity; inflate always builds the concrete NavHostBinding around
 * a freshly inflated view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.aloyayri.R;

/**
 * Binding of activity_main: a ConstraintLayout root holding the activity's nav host. NavHostBinding
 * is the implementation.
 */
public abstract class ActivityMainBinding extends LayoutBindingBase {

    public ActivityMainBinding(Object component, View view, ConstraintLayout rootLayout) {
        super(component, view, rootLayout);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes take effect only once the activity
        // sets the view as its content.
        return new NavHostBinding(inflater.inflate(R.layout.activity_main, null, false));
    }
}
