/*
 * Abstract binding that holds a search screen's clear and search icons, query input, results list
 * and container, with no observable fields. Two getters return the query input and the results
 * list.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioIcons;

public abstract class SearchResultsBinding2 extends ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT;

  public final ElmerioIcons clearIcon;

  public final ElmerioEditText queryInput;

  public final RecyclerView resultsList;

  public final ElmerioIcons searchIcon;

  public final ConstraintLayout container;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public SearchResultsBinding2(Object _bindingComponent, View _root, ElmerioIcons clearIcon,
      ElmerioEditText queryInput, ElmerioIcons searchIcon, RecyclerView resultsList,
      ConstraintLayout container) {
    // The constructor takes searchIcon before resultsList, so callers must pass the views in
    // parameter order and not field order.
    super(_bindingComponent, _root, 0);
    this.clearIcon = clearIcon;
    this.queryInput = queryInput;
    this.searchIcon = searchIcon;
    this.resultsList = resultsList;
    this.container = container;
  }

  /** SearchActionHandler's names for the query field and the results list. */
  public ElmerioEditText getEtSearch() {
    return queryInput;
  }

  /**
   * Returns the same RecyclerView that the resultsList field holds.
   */
  public RecyclerView getRvProducts() {
    return resultsList;
  }
}
