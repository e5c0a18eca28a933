/*
 * Pagination listener for a LinearLayoutManager that keeps a reference to
 * ProductsCategoryFragment. It overrides no LinearPaginationListener members, so its paging
 * behavior is whatever that base class defines.
 */
package app.productscategory.events;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.scroll.LinearPaginationListener;
import com.elmerio.features.store.productsCategory.ProductsCategoryFragment;

public final class ProductsCategoryLinearScrollListener extends LinearPaginationListener {

    public final ProductsCategoryFragment fragment;

    public ProductsCategoryLinearScrollListener(LinearLayoutManager layoutManager, ProductsCategoryFragment fragment) {
        super(layoutManager);
        this.fragment = fragment;
    }
}
