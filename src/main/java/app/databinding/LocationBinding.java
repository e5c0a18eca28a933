/*
 * Binds the cart location section, with a title, a subtitle, a map view, a location text and a
 * button. The constructor maps six slots, clears the tags on the button and root, and requests a
 * full rebind. executeBindings follows languageWords through pages to cart and sets the
 * "detect_location" entry as the button text; nothing else changes after construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;
import com.elmerio.aloyayri.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public final class LocationBinding extends MapAddressBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Slots 2 to 5 come from view ids; slot 1, the button, and slot 0, the root, are not in
        // this map.
        sViewsWithIds.put(R.id.tv_section_title, 2);
        sViewsWithIds.put(R.id.tv_section_subtitle, 3);
        sViewsWithIds.put(R.id.map_view, 4);
        sViewsWithIds.put(R.id.tv_location, 5);
    }

    public LocationBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, sViewsWithIds));
    }

    private LocationBinding(View view, Object[] bindings) {
        // The base constructor takes the button, the map view, the location text, the subtitle and
        // the title, in that order.
        super(null, view, (MaterialButton) bindings[1], (MapView) bindings[4], (ElmerioTextWithIconView) bindings[5],
                (ElmerioTextView) bindings[3], (ElmerioTextView) bindings[2]);
        button.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared together under the lock, so a flag set during the
            // pass survives until the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LanguageWords languageWords = this.languageWords;
        String languageWordsPagesCartDetectLocation = null;
        LanguageWords.PagesWords languageWordsPages = null;
        LanguageWords.ElmerioHashMap languageWordsPagesCart = null;
        // Any bit in 0x3 triggers the lookup; invalidateAll sets 0x2. A null languageWords, pages
        // section or cart map leaves the text null.
        if ((dirtyFlags & 0x3L) != 0L) {
            if (languageWords != null) {
                // read languageWords.pages
                languageWordsPages = languageWords.getPages();
            }

            if (languageWordsPages != null) {
                // read languageWords.pages.cart
                languageWordsPagesCart = languageWordsPages.getCart();
            }

            if (languageWordsPagesCart != null) {
                languageWordsPagesCartDetectLocation = languageWordsPagesCart.get("detect_location");
            }
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            // The androidx text adapter skips the update when the new text matches the current
            // one, so repeated passes don't reset the button's text needlessly.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(button, languageWordsPagesCartDetectLocation);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
