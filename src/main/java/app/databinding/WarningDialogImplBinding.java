/*
 * Concrete binding for the special-price sheet with a FrameLayout root. It maps six slots, clears
 * the tags on the four bound views and the root, registers itself and marks the binding dirty.
 * executeBindings snapshots the flags and the words field, walks the LanguageWords tree with null
 * checks to fetch four strings, and sets them on the button and texts. It also gives the secondary
 * text a bordered white background, and the flag bits decide which of these steps run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.elmerio.aloyayri.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;

import app.databinding.adapters.BindingAdapters;

public final class WarningDialogImplBinding extends WarningDialogBinding2  {
    public static final SparseIntArray idMap;
    static {
        idMap = new SparseIntArray();
        // Only the warning image is found by id, at slot 5; slots 1 to 4 come from binding tags
        // and are the views passed to the base.
        idMap.put(R.id.iv_warning, 5);
    }
    public long dirtyFlags = -1;
    public WarningDialogImplBinding(View root) {
        this(root, mapBindings(null, root, 6, null, idMap));
    }

    private WarningDialogImplBinding(View root, Object[] bindings) {
        super(root, (ElmerioButtonView) bindings[4], (ElmerioTextView) bindings[3], (ElmerioTextView) bindings[2], (ElmerioTextView) bindings[1], null);
        actionButton.setTag(null);
        secondaryText.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        priceText.setTag(null);
        messageText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags = 0;
        synchronized(this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // The field is read once, so every string in this pass comes from the same words object
        // even if the field is reassigned mid-bind.
        LanguageWords aLanguageWords = words;
        String stringKeyCartReviewRequestPriceQuote = null;
        java.lang.String stringKeyCommonOk = null;
        java.lang.String stringKeyCommonCancel = null;
        java.lang.String stringKeyCommonAreYouSure = null;
        LanguageWords.CommonWords objCommon = null;
        LanguageWords.PagesWords objPages = null;
        LanguageWords.ElmerioHashMap objCommonElements = null;
        LanguageWords.ElmerioHashMap objCart = null;
        if((flags & 0x3L) != 0) {
            // Each level is null-checked, and a missing level leaves its strings null. For
            // example, words with common elements but no cart page yields ok, cancel and
            // are_you_sure, while priceText is given null.
            if(aLanguageWords != null) {
                objCommon = aLanguageWords.getCommon();
                objPages = aLanguageWords.getPages();
            }
            if(objCommon != null) {
                objCommonElements = objCommon.getElements();
            }
            if(objPages != null) {
                objCart = objPages.getCart();
            }
            if(objCommonElements != null) {
                stringKeyCommonOk = objCommonElements.get("ok");
                stringKeyCommonAreYouSure = objCommonElements.get("are_you_sure");
                stringKeyCommonCancel = objCommonElements.get("cancel");
            }
            if(objCart != null) {
                stringKeyCartReviewRequestPriceQuote = objCart.get("review_request_price_quote");
            }
        }
        // With flags 0x2 from invalidateAll, 0x2 & 0x3 is nonzero, so the texts are set; a value
        // holding only bit 0x1 would pass this mask too.
        if((flags & 0x3L) != 0) {
            BindingAdapters.setButtonText(actionButton, stringKeyCommonOk);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(secondaryText, stringKeyCommonCancel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(priceText, stringKeyCartReviewRequestPriceQuote);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(messageText, stringKeyCommonAreYouSure);
        }
        // A pass with only bit 0x1 refreshes the texts but skips this background, so only bit 0x2
        // restyles the secondary text.
        if((flags & 0x2L) != 0) {
            BindingAdapters.setBackground(secondaryText, androidx.databinding.ViewDataBinding.getColorFromResource(secondaryText, R.color.white), 1.0f, androidx.databinding.ViewDataBinding.getColorFromResource(secondaryText, R.color.light_border), 8.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 satisfies both masks in executeBindings, so a full invalidate refreshes the
            // texts and the background.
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
