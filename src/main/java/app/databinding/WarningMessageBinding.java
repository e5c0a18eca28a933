/*
 * Binds a layout to ResultMessageBinding: the action button gets the common back_home word, the
 * subtitle the orders your_order_is_under_review word, and the message view a white background
 * with a light_border color. The constructor maps six slots, hands four views to the base class,
 * clears the tags of the slots found without ids and schedules a first pass. Each pass reads the
 * inherited languageWords field through null-checked steps, then applies the texts and the
 * background by dirty bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import app.databinding.adapters.BindingAdapters;
import com.elmerio.aloyayri.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public final class WarningMessageBinding extends ResultMessageBinding  {

    public static final SparseIntArray idToIndex = new SparseIntArray();
    static {
        // Slot 4 (warning icon) and slot 5 (title) are found by id; slots 0 to 3 come from
        // mapBindings without this table.
        idToIndex.put(R.id.iv_warning, 4);
        idToIndex.put(R.id.tv_title, 5);
    }
    /**
     * All bits stay set until the constructor's invalidateAll replaces the value with 0x2.
     */
    public long dirtyFlags = -1L;

    public WarningMessageBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 6, null, idToIndex));
    }

    private WarningMessageBinding(View view, Object[] bindings) {
        // The base constructor takes the root first: slot 3 is the button, 2 the message, 1 the
        // subtitle and 5 the title, and the null binding component goes last.
        super(view, (ElmerioButtonView) bindings[3], (ElmerioTextView) bindings[2], (ElmerioTextView) bindings[1], (ElmerioTextView) bindings[5], null);
        // the warning icon is only type-checked, the binding keeps no reference to it
        ElmerioIcons warningIcon = (ElmerioIcons) bindings[4];
        // Slots 0 to 3 get their tags cleared; the id-mapped title and icon keep theirs.
        this.messageView.setTag(null);
        this.actionButton.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.subtitleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LanguageWords languageWords = this.languageWords;
        String localeOrdersYourOrderIsUnderReviewPage = null;
        String localeCommonElementsBackHome = null;

        // A pass after invalidateAll has bit 0x2, and 0x2 & 0x3 = 2, so both words are read; a
        // missing common, pages, map or key leaves the matching string null.
        if ((dirtyFlags & 0x3L) != 0) {
            LanguageWords.CommonWords localeCommon = null;
            LanguageWords.PagesWords localePages = null;
            LanguageWords.ElmerioHashMap localeCommonElements = null;
            LanguageWords.ElmerioHashMap localeOrders = null;

            if (languageWords != null) {
                // read languageWords.common
                localeCommon = languageWords.getCommon();
                // read languageWords.page
                localePages = languageWords.getPages();
            }

            if (localeCommon != null) {
                // read languageWords.common.elements
                localeCommonElements = localeCommon.getElements();
            }
            if (localePages != null) {
                // read languageWords.page.orders
                localeOrders = localePages.getOrders();
            }

            if (localeCommonElements != null) {
                // read languageWords.common.elements.back_home
                localeCommonElementsBackHome = localeCommonElements.get("back_home");
            }
            if (localeOrders != null) {
                // read languageWords.page.orders.your_order_is_under_review
                localeOrdersYourOrderIsUnderReviewPage = localeOrders.get("your_order_is_under_review");
            }
        }
        // The background needs only bit 0x2; both colors are resolved from resources through the
        // message view.
        if ((dirtyFlags & 0x2L) != 0) {
            ElmerioTextView messageView = this.messageView;
            BindingAdapters.setBackground(messageView, androidx.databinding.ViewDataBinding.getColorFromResource(messageView, R.color.white), 1f, androidx.databinding.ViewDataBinding.getColorFromResource(this.messageView, R.color.light_border), 8f, 0f, 0f, 0f, 0f, 0);
        }
        // The title view is not set here; only the button text and the subtitle come from the
        // words.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setButtonText(this.actionButton, localeCommonElementsBackHome);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, localeOrdersYourOrderIsUnderReviewPage);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
