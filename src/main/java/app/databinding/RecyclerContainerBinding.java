/*
 * Abstract binding base that only stores a single RecyclerView supplied by a subclass. It declares
 * no variables and tells ViewDataBinding there are no observable fields.
 */
package app.databinding;

public abstract class RecyclerContainerBinding extends androidx.databinding.ViewDataBinding {

  public RecyclerContainerBinding(Object _bindingComponent, android.view.View _root
    ,androidx.recyclerview.widget.RecyclerView recycler
  ) {
    super(_bindingComponent, _root, 0);
    this.mRecycler = recycler;
  }
    public static final int sNoFlags = 0;
  public final androidx.recyclerview.widget.RecyclerView mRecycler;
}
