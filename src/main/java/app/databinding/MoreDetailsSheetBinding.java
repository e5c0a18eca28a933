/*
 * Hand-written view binding for the more-details sheet. bind takes an inflated root and looks up
 * each child once by id, and the constructor only stores those references, so callers set up the
 * views afterwards through the final fields. inflate is bind preceded by inflation, with optional
 * attaching.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.elmerio.aloyayri.R;
import com.elmerio.features.store.productDetails.views.WeightAndSizeTableView;
import com.elmerio.views.ElmerioWebView;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * View binding of sheet_fragment_more_product_details: the description web views with their "read
 * more" controls, the installments list and the weight and size table.
 */
public final class MoreDetailsSheetBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final SwipeRefreshLayout swipeRefresh;
    public final ElmerioWebView webView;
    public final FrameLayout webViewContainer;
    public final ElmerioWebView webViewProductDetails;
    public final View shadowView;
    public final View lineBreaker;
    @Nullable
    public final ElmerioTextView discountView;
    public final ElmerioTextView tvShowMore;
    public final RecyclerView rvSlogs;
    public final WeightAndSizeTableView viewWeightAndSizeTable;

    private MoreDetailsSheetBinding(ConstraintLayout rootView, SwipeRefreshLayout swipeRefresh, ElmerioWebView webView,
            FrameLayout webViewContainer, ElmerioWebView webViewProductDetails, View shadowView, View lineBreaker,
            @Nullable ElmerioTextView discountView, ElmerioTextView tvShowMore, RecyclerView rvSlogs,
            WeightAndSizeTableView viewWeightAndSizeTable) {
        this.rootView = rootView;
        this.swipeRefresh = swipeRefresh;
        this.webView = webView;
        this.webViewContainer = webViewContainer;
        this.webViewProductDetails = webViewProductDetails;
        this.shadowView = shadowView;
        this.lineBreaker = lineBreaker;
        this.discountView = discountView;
        this.tvShowMore = tvShowMore;
        this.rvSlogs = rvSlogs;
        this.viewWeightAndSizeTable = viewWeightAndSizeTable;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MoreDetailsSheetBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, which may be null, is used only for layout params here; the view is never
        // attached at this step.
        View root = inflater.inflate(R.layout.sheet_fragment_more_product_details, parent, false);
        // Attaching requires a non-null parent, so a null parent must come with attachToParent
        // false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MoreDetailsSheetBinding bind(View rootView) {
        // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
        // ClassCastException.
        return new MoreDetailsSheetBinding(
                (ConstraintLayout) rootView,
                rootView.findViewById(R.id.swipe_refresh),
                rootView.findViewById(R.id.web_view),
                rootView.findViewById(R.id.web_view_container),
                rootView.findViewById(R.id.web_view_product_details),
                rootView.findViewById(R.id.shadow_view),
                rootView.findViewById(R.id.line_breaker),
                rootView.findViewById(R.id.discount_view),
                rootView.findViewById(R.id.tv_show_more),
                rootView.findViewById(R.id.rv_slogs),
                rootView.findViewById(R.id.view_weight_and_size_table));
    }
}
