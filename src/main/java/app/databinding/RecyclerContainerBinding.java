package app.databinding;

/**
 * Wraps a single list with no variables.
 */
public abstract class RecyclerContainerBinding extends androidx.databinding.e_2 {

  public RecyclerContainerBinding(Object _bindingComponent, android.view.View _root
    ,androidx.recyclerview.widget.RecyclerView recycler
  ) {
    super(_root, 0, _bindingComponent);
    this.mRecycler = recycler;
  }
    public static final int sNoFlags = 0;
  public final androidx.recyclerview.widget.RecyclerView mRecycler;
}
