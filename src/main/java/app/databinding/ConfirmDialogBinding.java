/*
 * Binds a delete-confirmation dialog. Texts come from mLanguageWords: the ok label goes to the
 * button, the cancel label to firstTextView, and the delete-product title and confirm message to
 * the other two text views. firstTextView also gets a white, light-bordered background.
 * invalidateAll sets flag 2, which lies in both masks used (3 and 2), so every block runs on the
 * first pass. Flags are snapshotted and cleared under the instance lock before the language words
 * are read.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.databinding.adapters.BindingAdapters;

import com.elmerio.aloyayri.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public final class ConfirmDialogBinding extends ButtonBinding {

    public static final SparseIntArray viewIdMap;

    /**
     * Starts at -1, then the constructor's call to invalidateAll sets it to 2.
     */
    public long dirtyFlags = -1L;

    public ConfirmDialogBinding(View root) {
        // Six slots: the container at 0, tagged views at 1 to 4, and iv_warning at 5 through
        // viewIdMap.
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, viewIdMap));
    }

    private ConfirmDialogBinding(View root, Object[] bindings) {
        // Slot 4 is cast to the button type and slots 3, 2 and 1 to text views, in the order the
        // parent constructor takes them; its last argument is null.
        super(root, (ElmerioButtonView) bindings[4], (ElmerioTextView) bindings[3], (ElmerioTextView) bindings[2],
                (ElmerioTextView) bindings[1], null);

        // The cast still checks that slot 5 is an ElmerioIcons, but the view is not stored.
        ElmerioIcons warningIcon = (ElmerioIcons) bindings[5]; // iv_warning, not kept in a field

        buttonView.setTag(null);
        firstTextView.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null); // main container
        secondTextView.setTag(null);
        thirdTextView.setTag(null);

        // Stores the binding on the root view under R.id.dataBinding so it can be found again from
        // that view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 lies in masks 3 and 2, so the next pass writes all texts and the style.
            dirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {

        // Snapshot dirtyFlags, then read the dependent field
        long dirtyFlagsCopy;

        synchronized (this) {
            // Snapshot and clear in one locked step, so a flag set during this pass triggers a
            // later one.
            dirtyFlagsCopy = dirtyFlags;
            dirtyFlags = 0L;
        }

        LanguageWords languageWords = this.mLanguageWords;

        // derived values
        String derived_thirdTextView = null;
        String derived_tvMessage = null;
        String derived_okBtn = null;
        String derived_upperButtonDescView = null;

        // Mask 3 covers bits 1 and 2; every step is null-guarded.
        if ((dirtyFlagsCopy & 3L) != 0L) {
            LanguageWords lw = languageWords;

            // Common words and page words are looked up on separate paths, so missing product
            // words still leave ok and cancel set, and the reverse holds too.
            LanguageWords.CommonWords common = (lw != null) ? lw.getCommon() : null;
            LanguageWords.PagesWords pages = (lw != null) ? lw.getPages() : null;

            LanguageWords.ElmerioHashMap elements =
                    (common != null) ? common.getElements() : null;

            LanguageWords.ElmerioHashMap products =
                    (pages != null) ? pages.getProducts() : null;

            String ok = (elements != null) ? elements.get("ok") : null;
            String cancel = (elements != null) ? elements.get("cancel") : null;

            String deleteProduct =
                    (products != null) ? products.get("delete_product") : null;

            String deleteProductConfirm =
                    (products != null) ? products.get("delete_product_confirm") : null;

            // The delete_product text goes to thirdTextView and the confirm message to
            // secondTextView.
            derived_thirdTextView = deleteProduct;
            derived_tvMessage = deleteProductConfirm;
            derived_okBtn = ok;
            // The cancel label goes to firstTextView, which is styled below as a white
            // bordered button.
            derived_upperButtonDescView = cancel;
        }

        // inline instance setters
        if ((dirtyFlagsCopy & 3L) != 0L) {
            // The button text goes through BindingAdapters.setButtonText, while the three text
            // views use the library TextViewBindingAdapter.
            BindingAdapters.setButtonText(buttonView, derived_okBtn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(firstTextView, derived_upperButtonDescView);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(secondTextView, derived_tvMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(thirdTextView, derived_thirdTextView);
        }

        // bindings with colors & styles
        if ((dirtyFlagsCopy & 2L) != 0L) {
            ElmerioTextView styledView = firstTextView;
            // The arguments are white as the first color, 1.0f, light_border as the third, 8.0f as
            // the fourth, and zeros for the rest.
            BindingAdapters.setBackground(styledView,
                    ViewDataBinding.getColorFromResource(styledView, R.color.white),
                    1.0f,
                    ViewDataBinding.getColorFromResource(firstTextView, R.color.light_border),
                    8.0f,
                    0.0f, 0.0f, 0.0f, 0.0f, 0);
        }
    }

    static {
        viewIdMap = new SparseIntArray();
        // iv_warning is the only view mapped by id.
        viewIdMap.put(R.id.iv_warning, 5);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false reports that no variable id is handled here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field change asks for a rebind.
        return false;
    }
}
