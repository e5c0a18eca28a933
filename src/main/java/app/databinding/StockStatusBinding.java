/*
 * Binds two icon-text items and fills them with the notify_availability and out_of_stock strings
 * from the products map of the words object's pages. It also gives the left item an accent-colored
 * background. All three views are found by tag, since no id map is passed to mapBindings. Dirty
 * bit 0x2 falls under both masks, so after any invalidateAll the next pass refreshes the texts and
 * the background.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public final class StockStatusBinding extends SettingsItemBaseBinding {
    public long mDirtyFlags = -1L;

    public StockStatusBinding(View view) {
        // Three slots with a null id map, so every bound view must carry a binding tag; slot 0 is
        // the ConstraintLayout root.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 3, null, null));
    }

    private StockStatusBinding(View view, Object[] bindings) {
        super(null, view, (ElmerioTextWithIconView) bindings[2], (ElmerioTextWithIconView) bindings[1]);
        this.leftItem.setTag(null);
        this.rightItem.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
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
            return (mDirtyFlags != 0L);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The lookup walks words, pages and products and stops at the first null. For example,
        // words with null pages leaves both strings null, and both items are then given null text.
        com.elmerio.models.LanguageWords words = this.words;

        java.lang.String wordsPagesProductsNotifyAvailability = null;
        com.elmerio.models.LanguageWords.ElmerioHashMap wordsPagesProducts = null;
        com.elmerio.models.LanguageWords.PagesWords wordsPages = null;
        java.lang.String wordsPagesProductsOutOfStock = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (words != null) {
                    // read words.pages
                    wordsPages = words.getPages();
                }


                if (wordsPages != null) {
                    // read words.pages.products
                    wordsPagesProducts = wordsPages.getProducts();
                }


                if (wordsPagesProducts != null) {
                    // read words.pages.products.get("notify_availability")
                    wordsPagesProductsNotifyAvailability = wordsPagesProducts.get("notify_availability");
                    // read words.pages.products.get("out_of_stock")
                    wordsPagesProductsOutOfStock = wordsPagesProducts.get("out_of_stock");
                }
        }
        // Runs for bit 0x1 or 0x2, so the text is set whenever anything is dirty.
        if ((dirtyFlags & 0x3L) != 0) {

            app.databinding.adapters.BindingAdapters.setText(this.leftItem, wordsPagesProductsNotifyAvailability);
            app.databinding.adapters.BindingAdapters.setText(this.rightItem, wordsPagesProductsOutOfStock);
        }
        // Only bit 0x2, which invalidateAll sets, repaints the background. It uses the accent
        // color held at the moment of the pass.
        if ((dirtyFlags & 0x2L) != 0) {

            app.databinding.adapters.BindingAdapters.setBackground(this.leftItem, app.core2.AppTheme.accentColor, 0.0f, (int) 0, 18.0f, 0f, 0f, 0f, 0f, (int) 0);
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
