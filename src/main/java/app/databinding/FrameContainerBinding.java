/*
 * Abstract binding base that holds a single FrameLayout container. Its static inflate returns the
 * binding that DataBindingUtil creates for the categories fragment layout.
 */
package app.databinding;

public abstract class FrameContainerBinding extends androidx.databinding.ViewDataBinding {

  public FrameContainerBinding(Object _bindingComponent, android.view.View _root
    ,android.widget.FrameLayout container
  ) {
    super(_bindingComponent, _root, 0);
    this.mContainer = container;
  }
    public static final int sNoFlags = 0;
  public final android.widget.FrameLayout mContainer;

  public static FrameContainerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // The implicit cast means the layout's binding must extend FrameContainerBinding, or a
    // ClassCastException is thrown at runtime.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.elmerio.aloyayri.R.layout.fragment_categories, root, attachToRoot);
  }
}
