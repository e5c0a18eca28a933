/*
 * Abstract holder for a search screen: an empty-state view, a custom search view, a guideline, a
 * main container, a result frame, two lists, a swipe-refresh layout and tabs. These nine views are
 * stored once in the constructor. languageWords is a public field the constructor leaves null, and
 * getSearchView returns the same view as customSearch.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.elmerio.features.ralbeZaFragment.searchComponents.CustomSearchView;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.EmptyStateView;

public abstract class SearchListBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    
    public final EmptyStateView addEmptyView;
    
    public final CustomSearchView customSearch;
    
    public final Guideline guideline;
    
    public final ConstraintLayout mainContainer;
    
    public final FrameLayout resultContainer;
    
    public final RecyclerView searchItemsRecycler;
    
    public final RecyclerView searchResultRecycler;
    
    public final SwipeRefreshLayout searchSwipeRefresh;
    
    public final TabLayout tabs;
    
    /**
     * Public and not final, and never set by the constructor, so it is null until a caller assigns
     * it.
     */
    public LanguageWords languageWords;

    static {
        DEFAULT_VALUE = 0;
    }
    
    /**
     * The parameter order differs from the field order: guideline comes second and customSearch
     * sixth. The two RecyclerViews share a type, so passing them the wrong way round still
     * compiles.
     */
    public SearchListBinding(Object databindingComponent, View _root, EmptyStateView addEmptyView, Guideline guideline, ConstraintLayout mainContainer, RecyclerView searchItemsRecycler, FrameLayout resultContainer, CustomSearchView customSearch, RecyclerView searchResultRecycler, SwipeRefreshLayout searchSwipeRefresh, TabLayout tabs) {
        // No observable local fields are declared, so assigning languageWords does not by itself
        // trigger a rebind.
        super(databindingComponent, _root, 0);
        this.addEmptyView = addEmptyView;
        this.guideline = guideline;
        this.mainContainer = mainContainer;
        this.searchItemsRecycler = searchItemsRecycler;
        this.resultContainer = resultContainer;
        this.customSearch = customSearch;
        this.searchResultRecycler = searchResultRecycler;
        this.searchSwipeRefresh = searchSwipeRefresh;
        this.tabs = tabs;
    }

    /** CategoriesCallback's name for the search view. */
    public CustomSearchView getSearchView() {
        return customSearch;
    }
}
