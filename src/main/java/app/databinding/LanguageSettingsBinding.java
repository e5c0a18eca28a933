/*
 * Binds a language settings screen whose save button takes its label from the loaded word table.
 * The constructor maps six view slots, hands the button, radio group and header view to the base
 * class, clears binding tags, registers itself on the root and marks itself dirty with bit 0x2.
 * Each pass walks languageWords, then common, then elements, then the "save" key, checking each
 * step for null. It passes the result to the button text adapter, even when the result is null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.elmerio.aloyayri.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

import app.databinding.adapters.BindingAdapters;

public final class LanguageSettingsBinding extends BaseRadioBinding {

    public long mDirtyFlags = -1L;

    public static final SparseIntArray viewIdIndex;

    static{
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.nested_scroll, 2);
        viewIdIndex.put(R.id.main_View, 3);
        viewIdIndex.put(R.id.elmerioTextWithIconView, 4);
        viewIdIndex.put(R.id.rg_languages, 5);
    }
    public LanguageSettingsBinding(View root) {
        // Six slots, because 5 is the highest index in viewIdIndex; slots 0 and 1, the root and
        // the button, are found through layout tags.
        this(root, mapBindings(null, root, 6, null, viewIdIndex));
    }

    private LanguageSettingsBinding(View root, Object[] bindings) {
        super(null, root, (ElmerioButtonView) bindings[1], (RadioGroup) bindings[5], (ElmerioTextWithIconView) bindings[4]);
        ConstraintLayout mainView = (ConstraintLayout) bindings[3];
        NestedScrollView nestedScroll = (NestedScrollView) bindings[2];
        // The tag existed only so mapBindings could find this view; clearing it leaves the view's
        // tag free.
        this.buttonView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 marks a full rebind; executeBindings tests it through the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        // Copying and clearing the flags inside the lock means a rebind requested during this pass
        // sets fresh bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LanguageWords words = this.languageWords;
        String wordsCommonElementsSave = null;
        LanguageWords.CommonWords wordsCommon = null;
        LanguageWords.ElmerioHashMap wordsCommonElements = null;

        // Example: after invalidateAll, 0x2 & 0x3 = 0x2, so the chain is read; a null words,
        // common or elements object leaves the label null.
        if ((dirtyFlags & 0x3L) != 0) {
                    if (words != null) {
                        // read words.common
                        wordsCommon = words.getCommon();
                    }
                        if (wordsCommon != null) {
                            // read words.common.elements
                            wordsCommonElements = wordsCommon.getElements();
                        }
                        if (wordsCommonElements != null) {
                            // read {words.common.elements}.save
                            wordsCommonElementsSave = wordsCommonElements.get("save");
                        }
            }
        // The adapter is called with whatever the lookup produced, including null.
        if ((dirtyFlags & 0x3L) != 0) {
                BindingAdapters.setButtonText(this.buttonView, wordsCommonElementsSave);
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
