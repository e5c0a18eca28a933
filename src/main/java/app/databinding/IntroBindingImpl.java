/*
 * Binds the intro screen: a title, a subtitle, a pager indicator and an image list. The texts come
 * from the base's languageWords: the mobileApp string "start_trip" for the title and the common
 * element "skip" for the subtitle. Both text views also get fixed backgrounds. invalidateAll sets
 * bit 0x2, and executeBindings reads the flags to decide which of the two groups to apply.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.aloyayri.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.pagerIndicator.PagerIndicator;
import com.elmerio.views.widgets.ElmerioTextView;

import app.core2.AppTheme;
import app.databinding.adapters.BindingAdapters;

public final class IntroBindingImpl extends PagedSliderBinding  {

    /**
     * Slots 3 to 7 are found by id; slots 1 and 2 are the two text views and slot 0 is the root.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        viewIdIndex.put(R.id.rv_intro_images, 3);
        viewIdIndex.put(R.id.pager_indicator, 4);
        viewIdIndex.put(R.id.barrier, 5);
        viewIdIndex.put(R.id.guide_line_25, 6);
        viewIdIndex.put(R.id.guide_line_75, 7);
    }

    public IntroBindingImpl(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 8, null, viewIdIndex));
    }
    private IntroBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (ElmerioTextView) bindings[2]
            , (ElmerioTextView) bindings[1]
            , (PagerIndicator) bindings[4]
            , (RecyclerView) bindings[3]
            );
        // The barrier and guidelines are not kept by the binding; they are only cast.
        Barrier barrier = (Barrier) bindings[5];
        Guideline guideline25 = (Guideline) bindings[6];
        Guideline guideline75 = (Guideline) bindings[7];
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll()
 {
        synchronized (this) {
                // Bit 0x2 lets one pass apply both the texts, tested with mask 0x3, and the
                // backgrounds, tested with mask 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        String title = null;
        String subtitle = null;
        LanguageWords languageWords = null;
        LanguageWords.CommonWords commonLanguageWordsGetCommon = null;
        LanguageWords.ElmerioHashMap commonLanguageWordsGetCommonGetElements = null;
        LanguageWords.MobileApp languageWordsGetMobileApp = null;
        LanguageWords.ElmerioHashMap mobileAppGetStrings = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, after the lock is released; a later change needs another pass to
        // show.
        languageWords = this.languageWords;
        // Each step of the chain is guarded. A null languageWords, a missing section or a missing
        // map therefore leaves title or subtitle null rather than throwing, and the views then
        // receive null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (languageWords != null) {
                // read languageWords.common
                commonLanguageWordsGetCommon = languageWords.getCommon();
                // read languageWords.mobileApp
                languageWordsGetMobileApp = languageWords.getMobileApp();
            }
            // read languageWords.common.elements
            if (commonLanguageWordsGetCommon != null) {
                commonLanguageWordsGetCommonGetElements = commonLanguageWordsGetCommon.getElements();
            }
            // read languageWords.mobileApp.strings
            if (languageWordsGetMobileApp != null) {
                mobileAppGetStrings = languageWordsGetMobileApp.getStrings();
            }

            // read languageWords.common.elements.get("skip")
            if (commonLanguageWordsGetCommonGetElements != null) {
                subtitle = commonLanguageWordsGetCommonGetElements.get("skip");
            }
            // read languageWords.mobileApp.strings.get("start_trip")
            if (mobileAppGetStrings != null) {
                title = mobileAppGetStrings.get("start_trip");
            }
        }
        // This uses the same 0x3 mask as above: flags 0x2 give 0x2 & 0x3 = 0x2, so the texts are
        // set on the first pass.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        // Bit 0x2 is set by k0 and applies the fixed backgrounds.
        if ((dirtyFlags & 0x2L) != 0) {
            // The two calls share one shape. They differ only in the color source,
            // AppTheme.accentColor versus the transparent_gray resource, and in the fifth
            // argument, 8 versus 32.
            BindingAdapters.setBackground(this.titleView, AppTheme.accentColor, (float)0f, (int)0, (float)8f, (float)0f, (float)0f, (float)0f, (float)0f, (int)0);
            BindingAdapters.setBackground(this.subtitleView, androidx.databinding.ViewDataBinding.getColorFromResource(this.subtitleView, R.color.transparent_gray), (float)0f, (int)0, (float)32f, (float)0f, (float)0f, (float)0f, (float)0f, (int)0);
        }
    }

    /**
     * The field starts with every bit set, but the constructor's invalidateAll replaces it with
     * 0x2 before the first pass.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
