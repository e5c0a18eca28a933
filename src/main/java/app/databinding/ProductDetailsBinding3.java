/*
 * Concrete binding for the product details screen. The constructor resolves twenty-four view slots
 * with mapBindings, casts them to the types ProductDetailsBinding2 expects and passes them on,
 * then clears the tags of the tabs and the root. No variable is bound: setVariable rejects every
 * id and onFieldChange reports no change. The only binding work is a gray rounded background on
 * the tabs. It is applied when bit 1 of dirtyFlags is set, which is what invalidateAll does.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.elmerio.aloyayri.R;
import com.elmerio.features.store.productDetails.views.WeightAndSizeTableView;
import com.elmerio.features.store.productOptions.views.OptionsView;
import com.elmerio.views.ElmerioWebView;
import com.elmerio.views.SendCommentCell;
import com.elmerio.views.widgets.ElmerioTextView;

import app.databinding.adapters.BindingAdapters;

public final class ProductDetailsBinding3 extends ProductDetailsBinding2 {

    /**
     * Maps ids to slots 2 to 23; slots 0 and 1, the root and the tabs, have no id entry and are
     * the only views whose tags the constructor clears.
     */
    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.rv_tags, 2);
        sparseIntArray.put(R.id.options_container, 3);
        sparseIntArray.put(R.id.iv_options, 4);
        sparseIntArray.put(R.id.tv_options, 5);
        sparseIntArray.put(R.id.iv_arrow, 6);
        sparseIntArray.put(R.id.tv_edit_options, 7);
        sparseIntArray.put(R.id.rv_selected_option, 8);
        sparseIntArray.put(R.id.options_view, 9);
        sparseIntArray.put(R.id.options_fragment, 10);
        sparseIntArray.put(R.id.tv_section_title, 11);
        sparseIntArray.put(R.id.container_details, 12);
        sparseIntArray.put(R.id.web_view_container, 13);
        sparseIntArray.put(R.id.web_view, 14);
        sparseIntArray.put(R.id.shadow_view, 15);
        sparseIntArray.put(R.id.line_breaker, 16);
        sparseIntArray.put(R.id.tv_show_more, 17);
        sparseIntArray.put(R.id.rv_slogs, 18);
        sparseIntArray.put(R.id.view_weight_and_size_table, 19);
        sparseIntArray.put(R.id.comments_container, 20);
        sparseIntArray.put(R.id.rv_comments, 21);
        sparseIntArray.put(R.id.send_comment_view, 22);
        sparseIntArray.put(R.id.tv_show_all, 23);
    }

    public ProductDetailsBinding3(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 24, null, viewsWithIds));
    }

    // The views of the layout are looked up once and handed to the superclass.
    private ProductDetailsBinding3(View view, Object[] bindings) {
        // The views are cast from their slots in the superclass's parameter order, not in slot
        // order, so a change to the layout's ids means updating both this table and this call.
        super(null, view, (ConstraintLayout) bindings[20], (ConstraintLayout) bindings[12], (TabLayout) bindings[1], (AppCompatImageView) bindings[6], (View) bindings[16], (ConstraintLayout) bindings[3], (OptionsView) bindings[9], (RecyclerView) bindings[21], (RecyclerView) bindings[8], (RecyclerView) bindings[18], (RecyclerView) bindings[2], (SendCommentCell) bindings[22], (View) bindings[15], (ElmerioTextView) bindings[7], (ElmerioTextView) bindings[5], (ElmerioTextView) bindings[11], (ElmerioTextView) bindings[23], (ElmerioTextView) bindings[17], (WeightAndSizeTableView) bindings[19], (ElmerioWebView) bindings[14], (ConstraintLayout) bindings[13]);
        // invalidateAll at the end of the constructor replaces this with 1.
        this.dirtyFlags = -1;
        this.tabs.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // With flags of 1 the background is applied; with flags of 0, once an earlier rebind has
        // cleared them, nothing happens.
        if ((flags & 1) != 0) {
            // The gray_EE colour is resolved against the tabs view and passed, with the remaining
            // fixed shape arguments, to the BindingAdapters helper.
            BindingAdapters.setBackground(this.tabs, ViewDataBinding.getColorFromResource(this.tabs, R.color.gray_EE), 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // The background is applied on the next scheduled rebind, not here, because requestRebind
        // only asks ViewDataBinding to run executeBindings later.
        requestRebind();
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
