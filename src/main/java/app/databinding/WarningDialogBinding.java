/*
 * Concrete binding for a warning dialog with a button, three text views and a warning icon inside
 * a FrameLayout root. executeBindings reads the superclass words field and fills the button and
 * texts with localized strings from the common elements and the orders page. On a full
 * invalidation it also gives primaryText a white bordered background. Bit 1 of dirtyFlags selects
 * only the texts, while bit 2, the value invalidateAll sets, selects both the texts and the
 * background.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.elmerio.aloyayri.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;

import app.databinding.adapters.BindingAdapters;

public final class WarningDialogBinding extends ButtonTextsBinding {

    /**
     * Only iv_warning has an id entry, in slot 5 of the six that mapBindings fills; slots 0 to 4
     * are the root, the button and the three texts whose tags the constructor clears.
     */
    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.iv_warning, 5);
    }

    public WarningDialogBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, viewsWithIds));
    }

    // The views of the layout are looked up once and handed to the superclass.
    private WarningDialogBinding(View view, Object[] bindings) {
        // The text views go to the superclass in reverse slot order (3, 2, 1), followed by null
        // for its last parameter; the root in slot 0 only has its tag cleared.
        super(view, (ElmerioButtonView) bindings[4], (ElmerioTextView) bindings[3], (ElmerioTextView) bindings[2], (ElmerioTextView) bindings[1], null);
        this.dirtyFlags = -1;
        this.button.setTag(null);
        this.primaryText.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.secondaryText.setTag(null);
        this.tertiaryText.setTag(null);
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
        LanguageWords languageWords = this.words;
        // Mask 3 keeps bits 1 and 2: flags of 2 give 2 and flags of 1 give 1, so both run the
        // lookups, while flags of 0 skip them.
        long wordsFlags = flags & 3;
        String okText = null;
        String warningText = null;
        String cancelText = null;
        String confirmationText = null;
        if (wordsFlags != 0) {
            LanguageWords.CommonWords common = null;
            LanguageWords.PagesWords pages = null;
            if (languageWords != null) {
                common = languageWords.getCommon();
                pages = languageWords.getPages();
            }
            LanguageWords.ElmerioHashMap elements = null;
            if (common != null) {
                elements = common.getElements();
            }
            LanguageWords.ElmerioHashMap orders = null;
            if (pages != null) {
                orders = pages.getOrders();
            }
            // Missing common elements leave the ok, warning and cancel texts null, and missing
            // orders leave only the confirmation null; the null values are still written below.
            if (elements != null) {
                okText = elements.get("ok");
                warningText = elements.get("warning");
                cancelText = elements.get("cancel");
            }
            if (orders != null) {
                confirmationText = orders.get("cancel_confirmation");
            }
        }
        if (wordsFlags != 0) {
            // The button shows "ok", primaryText "cancel", secondaryText the orders
            // "cancel_confirmation" text and tertiaryText "warning".
            BindingAdapters.setButtonText(this.button, okText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, cancelText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, confirmationText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tertiaryText, warningText);
        }
        // The background needs no variable, so it runs only on a full invalidation and not when
        // flags are 1.
        if ((flags & 2) != 0) {
            // A white fill and the light_border colour, both resolved against primaryText, go with
            // the other fixed shape values to the BindingAdapters helper.
            BindingAdapters.setBackground(this.primaryText, ViewDataBinding.getColorFromResource(this.primaryText, R.color.white), 1.0f, ViewDataBinding.getColorFromResource(this.primaryText, R.color.light_border), 8.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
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
            this.dirtyFlags = 2;
        }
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
