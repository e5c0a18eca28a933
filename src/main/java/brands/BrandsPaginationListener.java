/*
 * Supplies the paging hooks of StaggeredPaginationListener for BrandsFragment. The two checks read
 * the view model's pagination and its initialized flag. loadNextPage advances the page and reruns
 * the search with the current input text.
 */
package brands;

import android.text.Editable;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.databinding.SearchResultsBaseBinding;
import app.ui.scroll.StaggeredPaginationListener;

import com.elmerio.features.store.brands.BrandsFragment;
import com.elmerio.features.store.brands.BrandsViewModel;
import com.elmerio.models.BaseModel;

public final class BrandsPaginationListener extends StaggeredPaginationListener {

    public final BrandsFragment fragment;

    public BrandsPaginationListener(BrandsFragment fragment, StaggeredGridLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }

    @Override
    public final boolean isLoading() {

        BaseModel.Pagination pagination = fragment.getViewModel().getPagination();
        return pagination.getNext() == null;
    }

    @Override
    public final boolean isLastPage() {
        return fragment.getViewModel().getInitialized();
    }

    @Override
    public final void loadNextPage() {
        // Setting initialized here means isLastPage reports true after the first loadNextPage.
        fragment.getViewModel().setInitialized(true);
        BaseModel.Pagination pagination = fragment.getViewModel().getPagination();
        // Advances the page on the object getPagination returns, for example from 1 to 2, before
        // the search runs.
        pagination.setCurrentPage(pagination.getCurrentPage() + 1);

        BrandsViewModel viewModel = fragment.getViewModel();
        // A null binding passes this cast, but any other binding type throws ClassCastException.
        SearchResultsBaseBinding binding = (SearchResultsBaseBinding) fragment.getBinding();

        Editable editable = null;
        if ((binding) != null && (binding.searchInput != null))
            editable = binding.searchInput.getText();

        // A missing binding or input searches for the text "null"
        viewModel.search(String.valueOf(editable));

    }
}
