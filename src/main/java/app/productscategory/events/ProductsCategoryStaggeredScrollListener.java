/*
 * Drives paging of a staggered-grid product list through the fragment's view model. The last page
 * is reached when the pagination's next value is null, and loading is reported from the view
 * model's initialized flag. Loading a further page sets that flag, advances the current page and
 * asks for products using the fragment's filter fields.
 */
package app.productscategory.events;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.ui.scroll.StaggeredPaginationListener;
import com.elmerio.features.store.productsCategory.ProductsCategoryFragment;
import com.elmerio.models.BaseModel;

public final class ProductsCategoryStaggeredScrollListener extends StaggeredPaginationListener {

    public final ProductsCategoryFragment fragment;

    public ProductsCategoryStaggeredScrollListener(StaggeredGridLayoutManager layoutManager, ProductsCategoryFragment fragment) {
        super(layoutManager);
        this.fragment = fragment;
    }

    @Override
    public final boolean isLastPage() {
        return this.fragment.getViewModel().getPagination().getNext() == null;
    }

    @Override
    public final boolean isLoading() {
        return this.fragment.getViewModel().isInitialized();
    }

    @Override
    public final void loadNextPage() {
        ProductsCategoryFragment fragment = this.fragment;
        // Setting the flag first makes isLoading report true while the request is being made.
        fragment.getViewModel().setInitialized(true);
        BaseModel.Pagination pagination = fragment.getViewModel().getPagination();
        // For example, current page 1 becomes 2 before loadProducts runs.
        pagination.setCurrentPage(pagination.getCurrentPage() + 1);
        fragment.getViewModel().loadProducts(this.fragment.showAllType, this.fragment.itemId, this.fragment.searchKeyword, this.fragment.tagId, this.fragment.sortKey);
    }
}
