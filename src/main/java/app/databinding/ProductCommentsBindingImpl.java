/*
 * Binds the product comments page. mapBindings finds the refresh layout, divider, title and
 * subtitle by binding tag, and the list, comment cell and web view by id. Each full rebind paints
 * divider1 with the theme color and sets both text views to null. invalidateAll sets bit 0x2,
 * which reaches both blocks of executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elmerio.aloyayri.R;
import com.elmerio.views.ElmerioWebView;
import com.elmerio.views.SendCommentCell;
import com.elmerio.views.widgets.ElmerioTextView;

import viewutils.ViewUtils;
import app.databinding.adapters.BindingAdapters;

public final class ProductCommentsBindingImpl extends ProductPageBinding {

    public long mDirtyFlags = -1L;

    public ProductCommentsBindingImpl(View root) {
        // Eight slots: tags 0 to 3 and ids 4 to 7. header_container in slot 5 is found but not
        // passed up.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 8, null, VIEW_INDEX_MAP));
    }

    private ProductCommentsBindingImpl(View root, Object[] bindings) {
        super(null, root, (RecyclerView)bindings[6],
                (View) bindings[1],
                (SwipeRefreshLayout) bindings[0],
                (ElmerioTextView) bindings[2],
                (ElmerioTextView) bindings[3],
                (SendCommentCell) bindings[7],
                (ElmerioWebView) bindings[4]);
        // The refresh layout in slot 0 is the root, so its binding tag is cleared before the root
        // stores this binding.
        this.divider1.setTag(null);
        this.refreshLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();
    static {
        VIEW_INDEX_MAP.put(R.id.web_view, 4);
        VIEW_INDEX_MAP.put(R.id.header_container, 5);
        VIEW_INDEX_MAP.put(R.id.rv_comment, 6);
        VIEW_INDEX_MAP.put(R.id.view_send_comment, 7);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Mask 0x3 lets either low bit refresh the text. With the 0x2 from invalidateAll, 0x2 &
        // 0x3 = 0x2, so the text is reset on every full rebind.
        long textDirtyFlags = dirtyFlags & 0x3L;
        if ((dirtyFlags & 0x2L) != 0) {
            // Only the full-rebind bit repaints the divider, with the theme color read at that
            // moment; the other numbers go to BindingAdapters unchanged.
            BindingAdapters.setBackground(this.divider1, ViewUtils.getThemeColor(), 0.0f, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
        }
        if (textDirtyFlags != 0) {
            // Both views are given null, so any text placed on them between passes is cleared on
            // the next full rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, null);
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
