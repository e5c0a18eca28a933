/*
 * Concrete binding for a color picker dialog layout. It maps the layout's views into an array,
 * passes them to the ColorPickerDialogBinding constructor, and on each pass sets backgrounds and
 * the cancel and save labels. executeBindings copies and clears mDirtyFlags under the lock and
 * touches only the views whose bits were set. invalidateAll sets bit 0x2, and that bit drives both
 * the style block and the text block. The labels come from the common elements map of
 * languageWords, and a null at any level gives null text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.elmerio.aloyayri.R;
import com.elmerio.models.LanguageWords;

import app.databinding.adapters.BindingAdapters;

public final class ColorPickerBinding extends ColorPickerDialogBinding {


    /**
     * Maps view ids to slots in the bindings array. Slot 0 is the root, and slots 1 to 4 are
     * absent here because mapBindings finds those views by their layout tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.color_picker_view, 5);
        sViewsWithIds.put(R.id.alphaSlideBar, 6);
        sViewsWithIds.put(R.id.brightnessSlide, 7);
        sViewsWithIds.put(R.id.ic_reset, 8);
        sViewsWithIds.put(R.id.ic_hash, 9);
        sViewsWithIds.put(R.id.et_hexa_color, 10);
    }


    public ColorPickerBinding(View root) {
        // The size 11 covers the root at slot 0, the tagged views at 1 to 4 and the id-mapped
        // views at 5 to 10.
        this(root, mapBindings(null, root, 11, null, sViewsWithIds));
    }

    private ColorPickerBinding(View root, Object[] bindings) {
        super(null, root, (com.skydoves.colorpickerview.sliders.AlphaSlideBar) bindings[6]
            , (com.skydoves.colorpickerview.AlphaTileView) bindings[1]
            , (com.skydoves.colorpickerview.sliders.BrightnessSlideBar) bindings[7]
            , (com.elmerio.views.widgets.ElmerioTextView) bindings[4]
            , (com.elmerio.views.widgets.ElmerioButtonView) bindings[3]
            , (com.skydoves.colorpickerview.ColorPickerView) bindings[5]
            , (com.elmerio.views.widgets.ElmerioEditText) bindings[10]
            , (com.elmerio.views.widgets.ElmerioIcons) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tags that mapBindings used to find these views, so the tags are free for
        // other code.
        this.alphaTile.setTag(null);
        this.titleText.setTag(null);
        this.confirmButton.setTag(null);
        this.panelLayout.setTag(null);
        this.previewLayout.setTag(null);
        // Storing the binding under R.id.dataBinding lets DataBindingUtil.getBinding find it from
        // the root view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means an invalidation that arrives
        // during this pass is kept for the next pass and not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LanguageWords languageWords = this.languageWords;
        java.lang.String languageWordsCommonElementsCancelJavaLangObjectNull = null;
        java.lang.String languageWordsCommonElementsSaveJavaLangObjectNull = null;

        // Mask 0x3 matches bit 0x1 or bit 0x2, so the lookups run on the first pass (0x2 from
        // invalidateAll) and whenever 0x1 is set. Every level is null-checked; for example, a null
        // getCommon() leaves both labels null.
        if ((dirtyFlags & 0x3L) != 0) {
            LanguageWords.CommonWords languageWordsCommon = null;
            LanguageWords.ElmerioHashMap languageWordsCommonElements = null;
            if (languageWords != null) {
                languageWordsCommon = languageWords.getCommon();
            }
            if (languageWordsCommon != null) {
                languageWordsCommonElements = languageWordsCommon.getElements();
            }
            if (languageWordsCommonElements != null) {
                languageWordsCommonElementsSaveJavaLangObjectNull = languageWordsCommonElements.get("save");
                languageWordsCommonElementsCancelJavaLangObjectNull = languageWordsCommonElements.get("cancel");
            }
        }
        // Only bit 0x2 redraws the backgrounds, because they depend on color resources alone and
        // not on languageWords.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setBackground(this.alphaTile, 0, 0.0f, 0, 8f, 0f, 0f, 0f, 0f, 0);
            // Colors are resolved through each view's own context when the pass runs.
            BindingAdapters.setBackground(this.titleText, getColorFromResource(this.titleText, R.color.white), 1f, getColorFromResource(this.titleText, R.color.light_border), 8f, 0f, 0f, 0f, 0f, 0);
            BindingAdapters.setBackground(this.panelLayout, getColorFromResource(this.panelLayout, R.color.white), 1f, getColorFromResource(this.panelLayout, R.color.light_border), 8f, 0f, 0f, 0f, 0f, 0);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // titleText gets the cancel word and confirmButton gets the save word; this block
            // shares the 0x3 mask with the lookup, so the views are written only when the labels
            // have just been computed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, languageWordsCommonElementsCancelJavaLangObjectNull);
            BindingAdapters.setButtonText(this.confirmButton, languageWordsCommonElementsSaveJavaLangObjectNull);
        }
    }

    /**
     * Starts at -1 (every bit set), but the constructor's invalidateAll replaces it with 0x2
     * before any pass runs.
     */
    public long mDirtyFlags = -1L;

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the generic data binding path cannot set any variable on
        // this class.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so change callbacks never request a rebind.
        return false;
    }
}
