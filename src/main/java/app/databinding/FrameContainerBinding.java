package app.databinding;

/**
 * Wraps a single frame container with no variables.
 */
public abstract class FrameContainerBinding extends androidx.databinding.e_2 {

  public FrameContainerBinding(Object _bindingComponent, android.view.View _root
    ,android.widget.FrameLayout container
  ) {
    super(_root, 0, _bindingComponent);
    this.mContainer = container;
  }
    public static final int sNoFlags = 0;
  public final android.widget.FrameLayout mContainer;
}
