/*
 * Abstract binding base that stores one plain text view and one text view with an icon for a
 * subclass. It declares no variables and no observed fields.
 */
package app.databinding;

public abstract class TextIconBinding extends androidx.databinding.ViewDataBinding {

  public TextIconBinding(Object _bindingComponent, android.view.View _root
    ,com.elmerio.views.widgets.ElmerioTextView textView
    ,com.elmerio.views.widgets.ElmerioTextWithIconView iconView
  ) {
    // The 0 is the observable field count, so nothing here is watched for changes.
    super(_bindingComponent, _root, 0);
    this.mTextView = textView;
    this.mIconView = iconView;
  }
    public static final int sNoFlags = 0;
  public final com.elmerio.views.widgets.ElmerioTextView mTextView;
  public final com.elmerio.views.widgets.ElmerioTextWithIconView mIconView;
}
