/*
 * Binds a panel for exchanging loyalty points. Localized confirm, cancel and exchange_points texts
 * go into three text views, and backgrounds using the accent color or white go onto totalText and
 * the container. The views come from seven mapped slots into CartSummaryBinding2's fields, plus
 * one field of its own, pointsLabel. Each pass reads the LanguageWords from the inherited words
 * field and walks down to the two word maps with a null check at every step. It then applies texts
 * and backgrounds by dirty bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.core2.AppTheme;
import app.databinding.adapters.BindingAdapters;
import com.elmerio.aloyayri.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioTextView;

public final class PrizeExchangeBinding extends CartSummaryBinding2  {

    /**
     * Slots 5 and 6 are found by id; slots 0 to 4 come from mapBindings without this table, and
     * only those five get their tags cleared below.
     */
    public static final SparseIntArray idToIndex = new SparseIntArray();
    static {
        idToIndex.put(R.id.tv_are_you_sure_to_exchange, 5);
        idToIndex.put(R.id.tv_prize_name, 6);
    }
    public long dirtyFlags = -1L;
    /**
     * Slot 2 is kept here rather than in the base class and shows the exchange_points text.
     */
    public final ElmerioTextView pointsLabel;

    public PrizeExchangeBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 7, null, idToIndex));
    }

    private PrizeExchangeBinding(View view, Object[] bindings) {
        // The order follows the base constructor: slot 4 becomes totalText, slot 3 subtotalText,
        // slot 1 summaryContainer, and the id-mapped slots 5 and 6 are the last two arguments.
        super(null, view, (ElmerioTextView) bindings[4], (ElmerioTextView) bindings[3], (LinearLayoutCompat) bindings[1], (ElmerioTextView) bindings[5], (ElmerioTextView) bindings[6]);
        this.totalText.setTag(null);
        this.subtotalText.setTag(null);
        this.summaryContainer.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.pointsLabel = (ElmerioTextView) bindings[2];
        this.pointsLabel.setTag(null);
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
        // Read once into a local, so the rest of the pass works on one object.
        LanguageWords languageWords = this.words;
        String localeLoyaltyProgramConfirm = null;
        String localeCommonElementsCancel = null;
        String localeLoyaltyProgramExchangePoints = null;

        // invalidateAll sets 0x2, and 0x2 & 0x3 = 2, so the texts are read on every invalidated
        // pass; any missing level leaves its string null.
        if ((dirtyFlags & 0x3L) != 0) {
            LanguageWords.CommonWords localeCommon = null;
            LanguageWords.PagesWords localePages = null;
            LanguageWords.ElmerioHashMap localeCommonElements = null;
            LanguageWords.ElmerioHashMap localeLoyaltyProgram = null;

            if (languageWords != null) {
                localeCommon = languageWords.getCommon();
                localePages = languageWords.getPages();
            }
            if (localeCommon != null) {
                localeCommonElements = localeCommon.getElements();
            }
            if (localePages != null) {
                localeLoyaltyProgram = localePages.getLoyaltyProgram();
            }
            if (localeCommonElements != null) {
                localeCommonElementsCancel = localeCommonElements.get("cancel");
            }
            if (localeLoyaltyProgram != null) {
                localeLoyaltyProgramConfirm = localeLoyaltyProgram.get("confirm");
                localeLoyaltyProgramExchangePoints = localeLoyaltyProgram.get("exchange_points");
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // totalText gets the confirm word and subtotalText the cancel word; a null string from
            // a missing map is passed as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, localeLoyaltyProgramConfirm);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtotalText, localeCommonElementsCancel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pointsLabel, localeLoyaltyProgramExchangePoints);
        }
        // Backgrounds depend only on bit 0x2, so a pass with just 0x1 pending refreshes texts and
        // leaves backgrounds alone.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setBackground(this.totalText, AppTheme.accentColor, 0f, 0, 8f, 0f, 0f, 0f, 0f, 0);
            LinearLayoutCompat container = this.summaryContainer;
            BindingAdapters.setBackground(container, androidx.databinding.ViewDataBinding.getColorFromResource(container, R.color.white), 0f, 0, 16f, 0f, 0f, 0f, 0f, 0);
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
