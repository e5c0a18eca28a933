/*
 * Binds a layout holding an ads view, a swipe-refresh container and a web view, with no bound
 * expressions. The constructor maps the views and hands them to AppAdsBinding, and the dirty flag
 * only records that a rebind was requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elmerio.aloyayri.R;
import com.elmerio.features.ralbeZaFragment.views.AppAdsView;
import com.elmerio.views.ElmerioWebView;

public final class AdsWebViewBinding extends AppAdsBinding {
    /**
     * Maps layout ids to slots in the array that mapBindings fills; slot 0 is the root, so these
     * ids take slots 1 and 2.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.app_ads_view, 1);
        viewsWithIds.put(R.id.web_view, 2);
    }

    public AdsWebViewBinding(View root) {
        // The count 3 is the root plus the two id-mapped views; no included layouts are passed.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private AdsWebViewBinding(View root, Object[] bindings) {
        // Slot 0 is cast to SwipeRefreshLayout, so the layout's root view must be of that type or
        // the cast fails.
        super(null, root, (AppAdsView) bindings[1], (SwipeRefreshLayout) bindings[0], (ElmerioWebView) bindings[2]);
        this.mDirtyFlags = -1;
        // Clears the tag that data binding placed on this view for mapping.
        this.refreshLayout.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag; executeBindings clears it without touching any view.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
