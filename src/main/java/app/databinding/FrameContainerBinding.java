package app.databinding;

/**
 * Wraps a single frame container with no variables.
 */
public abstract class FrameContainerBinding extends androidx.databinding.ViewDataBinding {

  public FrameContainerBinding(Object _bindingComponent, android.view.View _root
    ,android.widget.FrameLayout container
  ) {
    super(_bindingComponent, _root, 0);
    this.mContainer = container;
  }
    public static final int sNoFlags = 0;
  public final android.widget.FrameLayout mContainer;
}
