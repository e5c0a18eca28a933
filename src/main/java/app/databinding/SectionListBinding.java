/*
 * Abstract binding base for a list section made of a divider, a container, a RecyclerView and two
 * text views. A subclass supplies the views and this class stores each one, with no variables and
 * no observed fields.
 */
package app.databinding;

public abstract class SectionListBinding extends androidx.databinding.ViewDataBinding {

  public SectionListBinding(Object _bindingComponent, android.view.View _root
    ,android.view.View divider
    ,androidx.constraintlayout.widget.ConstraintLayout container
    ,androidx.recyclerview.widget.RecyclerView recycler
    ,com.elmerio.views.widgets.ElmerioTextView titleView
    ,com.elmerio.views.widgets.ElmerioTextView subtitleView
  ) {
    // The 0 is the observable field count, so nothing in this class is watched for changes.
    super(_bindingComponent, _root, 0);
    this.mDivider = divider;
    this.mContainer = container;
    this.mRecycler = recycler;
    // titleView and subtitleView share a type, so swapping those two arguments would still
    // compile.
    this.mTitleView = titleView;
    this.mSubtitleView = subtitleView;
  }
    public static final int sNoFlags = 0;
  public final android.view.View mDivider;
  public final androidx.constraintlayout.widget.ConstraintLayout mContainer;
  public final androidx.recyclerview.widget.RecyclerView mRecycler;
  public final com.elmerio.views.widgets.ElmerioTextView mTitleView;
  public final com.elmerio.views.widgets.ElmerioTextView mSubtitleView;
}
