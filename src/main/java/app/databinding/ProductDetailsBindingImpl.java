/*
 * Binds the product details layout to the fields of ProductDetailsBinding. It finds the details
 * text, the web view and its container, the option controls and lists, and the weight and size
 * table once at construction, then registers itself on the root. The layout binds no expressions,
 * so executeBindings only clears dirtyFlags. invalidateAll still sets a bit and requests a rebind,
 * so hasPendingBindings reports work until that pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.aloyayri.R;
import com.elmerio.features.store.productDetails.views.WeightAndSizeTableView;
import com.elmerio.features.store.productOptions.views.OptionsView;
import com.elmerio.views.ElmerioWebView;
import com.elmerio.views.widgets.ElmerioTextView;

public final class ProductDetailsBindingImpl extends ProductDetailsBinding {

    public long dirtyFlags;

    public ProductDetailsBindingImpl(View view) {
        // mapBindings returns 20 slots. Slot 0 is the root, and every slot from 1 to 19 has an id
        // in viewIds, so no view depends on a binding tag.
        this(view, ViewDataBinding.mapBindings(null, view, 20, null, viewIds));
    }

    private ProductDetailsBindingImpl(View view, Object[] bindings) {
        // Arguments go by position, and several share a type (View, RecyclerView, ElmerioTextView,
        // ConstraintLayout). A wrong index therefore still compiles but stores the wrong view.
        super(null, view, (AppCompatImageView) bindings[11], (View) bindings[6], (ConstraintLayout) bindings[8], (OptionsView) bindings[14], (RecyclerView) bindings[13], (RecyclerView) bindings[17], (RecyclerView) bindings[18], (View) bindings[1], (View) bindings[5], (ElmerioTextView) bindings[2], (ElmerioTextView) bindings[12], (ElmerioTextView) bindings[10], (ElmerioTextView) bindings[7], (WeightAndSizeTableView) bindings[19], (ElmerioWebView) bindings[4], (ConstraintLayout) bindings[3]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding return this instance from the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static final SparseIntArray viewIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.separator_line, 1);
        viewIds.put(R.id.tv_details, 2);
        viewIds.put(R.id.web_view_container, 3);
        viewIds.put(R.id.web_view, 4);
        viewIds.put(R.id.shadow_view, 5);
        viewIds.put(R.id.line_breaker, 6);
        viewIds.put(R.id.tv_show_more, 7);
        viewIds.put(R.id.options_container, 8);
        viewIds.put(R.id.iv_options, 9);
        viewIds.put(R.id.tv_options, 10);
        viewIds.put(R.id.iv_arrow, 11);
        viewIds.put(R.id.tv_edit_options, 12);
        viewIds.put(R.id.rv_selected_option, 13);
        viewIds.put(R.id.options_view, 14);
        viewIds.put(R.id.options_fragment, 15);
        viewIds.put(R.id.container_details, 16);
        viewIds.put(R.id.rv_slogs, 17);
        viewIds.put(R.id.rv_tags, 18);
        viewIds.put(R.id.view_weight_and_size_table, 19);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Value 1 marks a pending pass; the pass only clears it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the mask is the whole pass. Without it, hasPendingBindings would stay true
            // after the first invalidateAll.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so field changes never request a rebind from here.
        return false;
    }
}
