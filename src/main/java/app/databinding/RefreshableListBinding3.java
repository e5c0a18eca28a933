/*
 * Holds the views of a refreshable list layout: an action button, an empty-state view, a root
 * layout, a RecyclerView and a SwipeRefreshLayout. The constructor sets each once in a final
 * field.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.EmptyStateView;
import com.elmerio.views.widgets.ElmerioButtonView;

public abstract class RefreshableListBinding3 extends ViewDataBinding {
   public static final int DEFAULT_INDEX = 0;
   public final ElmerioButtonView actionButton;
   public final EmptyStateView emptyState;
   public final ConstraintLayout rootLayout;
   public final RecyclerView recyclerView;
   public final SwipeRefreshLayout swipeRefresh;
   /**
    * Unlike the view fields, this is neither final nor set by the constructor, so it stays null
    * until something assigns it.
    */
   public LanguageWords words;

   public RefreshableListBinding3(Object component, View root, ElmerioButtonView actionButton, EmptyStateView emptyState, ConstraintLayout rootLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
      // 0 observed local fields means no field change callbacks are registered.
      super(component, root, 0);
      this.actionButton = actionButton;
      this.emptyState = emptyState;
      this.rootLayout = rootLayout;
      this.recyclerView = recyclerView;
      this.swipeRefresh = swipeRefresh;
   }
}
