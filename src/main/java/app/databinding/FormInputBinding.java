package app.databinding;

/**
 * Holds an input form of one field, one hint and one submit button.
 */
public abstract class FormInputBinding extends androidx.databinding.ViewDataBinding {

  public FormInputBinding(Object _bindingComponent, android.view.View _root
    ,com.elmerio.views.widgets.ElmerioButtonView submitButton
    ,com.elmerio.views.widgets.ElmerioEditText inputField
    ,com.elmerio.views.widgets.ElmerioTextView hintView
  ) {
    super(_bindingComponent, _root, 0);
    this.mSubmitButton = submitButton;
    this.mInputField = inputField;
    this.mHintView = hintView;
  }
    public static final int sNoFlags = 0;
  public final com.elmerio.views.widgets.ElmerioButtonView mSubmitButton;
  public final com.elmerio.views.widgets.ElmerioEditText mInputField;
  public final com.elmerio.views.widgets.ElmerioTextView mHintView;
}
