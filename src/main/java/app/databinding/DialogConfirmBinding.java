/*
 * Binds a confirmation dialog. The constructor maps the inflated views into the inherited fields
 * and calls invalidateAll, which marks the binding dirty and schedules a pass through
 * requestRebind. executeBindings then reads the ok and cancel strings and the customer-deletion
 * strings from mLanguageWords into the button and three text views, and styles one text view's
 * background. Dirty bits are read and cleared under the object lock, so bits set during a pass
 * stay pending for the next one.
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

public final class DialogConfirmBinding extends ButtonsBinding {

    /**
     * Assigns a slot in the bindings array to each view that is found by id. Only iv_warning is
     * mapped this way, at slot 5.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 2 before any
     * pass runs.
     */
    public long mDirtyFlags = -1L;

    static {
        DialogConfirmBinding.sViewsWithIds.put(R.id.iv_warning, 5);
    }

    public DialogConfirmBinding(View view) {
        // mapBindings walks the view tree into a six-slot array. Slot 5 comes from sViewsWithIds,
        // and the others come from the binding tags the layout gives its bound views.
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, DialogConfirmBinding.sViewsWithIds));
    }

    private DialogConfirmBinding(View view, Object[] bindings) {
        super(view, (ElmerioButtonView) bindings[4], (ElmerioTextView) bindings[3], (ElmerioTextView) bindings[2],
                (ElmerioTextView) bindings[1], null);
        // Clears the binding tags that mapBindings used to find these views.
        this.primaryButton.setTag(null);
        this.titleText.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.subtitleText.setTag(null);
        this.hintText.setTag(null);
        // Lets DataBindingUtil find this binding again from the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final LanguageWords languageWords = this.mLanguageWords;
        // Bits 1 and 2 both mean the words must be rebound. After invalidateAll the flags are 2,
        // and 2 & 3 = 2, so the text branch runs.
        long wordsChanged = dirtyFlags & 3L;
        String okText = null;
        String cancelText;
        String messageText;
        String titleText;
        if (wordsChanged != 0L) {
            LanguageWords.CommonWords common;
            LanguageWords.PagesWords pages;
            // A null at any level of the lookup leaves the matching strings null, and those nulls
            // are still passed to the setters below.
            if (languageWords != null) {
                common = languageWords.getCommon();
                pages = languageWords.getPages();
            } else {
                pages = null;
                common = null;
            }
            final LanguageWords.ElmerioHashMap elements = common != null ? common.getElements() : null;
            LanguageWords.ElmerioHashMap customers;
            if (pages != null) {
                customers = pages.getCustomers();
            } else {
                customers = null;
            }
            if (elements != null) {
                okText = elements.get("ok");
                cancelText = elements.get("cancel");
            } else {
                cancelText = null;
                okText = null;
            }
            if (customers != null) {
                titleText = customers.get("delete_customer");
                messageText = customers.get("do_you_want_to_delete_your_account");
            } else {
                messageText = null;
                titleText = null;
            }
        } else {
            messageText = null;
            cancelText = null;
            titleText = null;
        }
        if (wordsChanged != 0L) {
            BindingAdapters.setButtonText(this.primaryButton, okText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, cancelText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, messageText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, titleText);
        }
        // Only bit 2 restyles titleText, so this runs after invalidateAll but not when bit 1 alone
        // is set. Colours are resolved through titleText's own context.
        if ((dirtyFlags & 2L) != 0L) {
            BindingAdapters.setBackground(this.titleText, ViewDataBinding.getColorFromResource(this.titleText, R.color.white), 1f, ViewDataBinding.getColorFromResource(this.titleText, R.color.light_border), 8f, 0f, 0f, 0f, 0f, 0);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean hasPending;
        synchronized (this) {
            hasPending = true;
            if (this.mDirtyFlags != 0) {
            } else {
                hasPending = false;
            }
        }
        return hasPending;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted; returning false tells the caller that the variable was not
        // set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
