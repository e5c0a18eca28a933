/*
 * Binds a note editor: a title view shows the common "save" word, a hint view shows the products
 * page "add_note" word, and the title and the input get fixed rounded backgrounds. invalidateAll
 * sets 0x2, which passes both the 0x3 text mask and the 0x2 background mask, so the first pass
 * applies everything.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioTextView;

import app.core2.AppTheme;
import app.databinding.adapters.BindingAdapters;

public final class NoteEditBinding extends EditTextBinding {

    /**
     * Any nonzero value means a pass is pending; the constructor replaces the initial all-ones
     * value with 0x2.
     */
    public long dirtyFlags = -1L;

    public NoteEditBinding(final View _root) {
        // With a null id map, slots 1 to 3 are found only by binding tags, and slot 0 holds the
        // root LinearLayout.
        this(_root, ViewDataBinding.mapBindings(null, _root, 4, null, null));
    }

    private NoteEditBinding(final View _root, final Object[] bindings) {
        // Slot 2 is the editable input; slots 3 and 1 are the two text views.
        super(null, _root, (ElmerioTextView) bindings[3], (ElmerioEditText) bindings[2], (ElmerioTextView) bindings[1]);
        final android.widget.LinearLayout binding_1 = (android.widget.LinearLayout) bindings[0];

        this.titleView.setTag(null);
        this.input.setTag(null);
        binding_1.setTag(null);
        this.hintView.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroing the flags under the lock before reading words lets bits set during this pass
            // start a fresh pass.
            this.dirtyFlags = 0;
        }
        com.elmerio.models.LanguageWords wordsVal = this.words;
        // words.getPages().getProducts().get("add_note")
        java.lang.String wordsPagesProductsGetAddNote = null;
        // words.getCommon().getElements().get("save")
        java.lang.String wordsCommonElementsGetSave = null;
        // words.getPages().getProducts()
        com.elmerio.models.LanguageWords.ElmerioHashMap wordsPagesProducts = null;
        // words.getPages()
        com.elmerio.models.LanguageWords.PagesWords wordsPages = null;
        // words.getCommon().getElements()
        com.elmerio.models.LanguageWords.ElmerioHashMap wordsCommonElements = null;
        // words.getCommon()
        com.elmerio.models.LanguageWords.CommonWords wordsCommon = null;

        // The "save" and "add_note" lookups run through separate chains, common then elements, and
        // pages then products. A null in one chain leaves only its own string null.
        if ((dirtyFlags & 0x3L) != 0) {
            if(wordsVal != null) {
                // read words.getCommon()
                wordsCommon = wordsVal.getCommon();
                // read words.getPages()
                wordsPages = wordsVal.getPages();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if(wordsCommon != null) {
                // read words.getCommon().getElements()
                wordsCommonElements = wordsCommon.getElements();
            }
            if(wordsPages != null) {
                // read words.getPages().getProducts()
                wordsPagesProducts = wordsPages.getProducts();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if(wordsCommonElements != null) {
                // read words.getCommon().getElements().get("save")
                wordsCommonElementsGetSave = wordsCommonElements.get("save");
            }
            if(wordsPagesProducts != null) {
                // read words.getPages().getProducts().get("add_note")
                wordsPagesProductsGetAddNote = wordsPagesProducts.get("add_note");
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, wordsCommonElementsGetSave);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintView, wordsPagesProductsGetAddNote);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // AppTheme.accentColor is read when this block runs, so the title background uses the
            // accent value current at the last 0x2 pass.
            BindingAdapters.setBackground(this.titleView, AppTheme.accentColor, 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
            ElmerioEditText text = this.input;
            // The input's fill color is resolved from R.color.lighter_border through the view's
            // context.
            BindingAdapters.setBackground(text, ViewDataBinding.getColorFromResource(text, R.color.lighter_border), 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs: a pending bit 0x1 is dropped, since 0x2 alone already
            // makes every block run.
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
