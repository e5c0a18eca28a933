/*
 * Abstract binding base for a single-input form with a submit button, an edit text and a hint text
 * view. A subclass supplies these views from the inflated layout, and this class only keeps them
 * in public final fields. inflate lets DataBindingUtil build the concrete binding for the layout
 * and returns it as this base type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.elmerio.aloyayri.R;

public abstract class FormInputBinding extends androidx.databinding.ViewDataBinding {

  public FormInputBinding(Object _bindingComponent, android.view.View _root
    ,com.elmerio.views.widgets.ElmerioButtonView submitButton
    ,com.elmerio.views.widgets.ElmerioEditText inputField
    ,com.elmerio.views.widgets.ElmerioTextView hintView
  ) {
    // The 0 is the count of observable fields, so this base watches no data for changes.
    super(_bindingComponent, _root, 0);
    this.mSubmitButton = submitButton;
    this.mInputField = inputField;
    this.mHintView = hintView;
  }
    public static final int sNoFlags = 0;
  public final com.elmerio.views.widgets.ElmerioButtonView mSubmitButton;
  public final com.elmerio.views.widgets.ElmerioEditText mInputField;
  public final com.elmerio.views.widgets.ElmerioTextView mHintView;

    /**
     * Inflates sheet_fragment_add_cuopon, which CouponNoteBinding binds.
     */
    public static FormInputBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic result is cast to FormInputBinding without an explicit check, so the
        // layout's binding must extend this class or the call throws ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.sheet_fragment_add_cuopon, root, attachToRoot);
    }
}
