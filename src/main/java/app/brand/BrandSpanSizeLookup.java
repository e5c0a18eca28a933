/*
 * Grid pagination listener that passes the layout manager to GridPaginationListener and keeps the
 * brand-details fragment in a public final field.
 */
package app.brand;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.scroll.GridPaginationListener;

import com.elmerio.features.store.brandDetails.BrandDetailsFragment;

public final class BrandSpanSizeLookup extends GridPaginationListener {

    public final BrandDetailsFragment fragment;

    public BrandSpanSizeLookup(
            BrandDetailsFragment fragment,
            GridLayoutManager layoutManager
    ) {
        super(layoutManager);
        this.fragment = fragment;
    }
}
