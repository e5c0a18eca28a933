/*
 * Concrete VerifyCodeBinding for a verification layout: a PIN view, a counter, a submit button,
 * three option views and a resend text are mapped and passed up. Each pass copies and clears
 * mDirtyFlags under the lock. Under mask 0x3 it looks up five labels from the common, mobile app,
 * pages and blocks maps of languageWords and writes them to the button and text views. Under bit
 * 0x2 it sets the option backgrounds. invalidateAll sets only 0x2, and a full invalidation runs
 * all three blocks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.elmerio.aloyayri.R;
import com.elmerio.models.LanguageWords;

import app.databinding.adapters.BindingAdapters;

public final class PinVerifyBinding extends VerifyCodeBinding {


    public static final SparseIntArray sViewsWithIds;

    static {
        // The PIN view, the counter and the resend container are found by id in slots 6 to 8.
        // Slots 1 to 5 are tagged views, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pin_view, 6);
        sViewsWithIds.put(R.id.tv_counter, 7);
        sViewsWithIds.put(R.id.resend_container, 8);
    }


    public PinVerifyBinding(View root) {
        // Nine slots: the root, five tagged views and three id-mapped views.
        this(root, mapBindings(null, root, 9, null, sViewsWithIds));
    }

    private PinVerifyBinding(View root, Object[] bindings) {
        super(null, root, (com.elmerio.views.widgets.ElmerioButtonView) bindings[2]
            , (com.elmerio.views.widgets.ElmerioTextWithIconView) bindings[4]
            , (com.elmerio.views.widgets.ElmerioTextWithIconView) bindings[5]
            , (com.elmerio.views.widgets.ElmerioTextWithIconView) bindings[3]
            , (com.chaos.view.PinView) bindings[6]
            , (com.elmerio.views.widgets.ElmerioTextView) bindings[7]
            , (com.elmerio.views.widgets.ElmerioTextView) bindings[1]
            );
        ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
        // Clears the tags that mapBindings used to find these views, so the tags are free for
        // other code.
        this.submitButton.setTag(null);
        this.firstOptionView.setTag(null);
        this.secondOptionView.setTag(null);
        this.thirdOptionView.setTag(null);
        this.resendText.setTag(null);
        // Registers the binding on the root so DataBindingUtil.getBinding can find it from that
        // view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 means languageWords changed and bit 0x2 means the constant styles are pending.
        // Labels are recomputed under 0x3, so both the first bind and later word changes update
        // them.
        LanguageWords languageWords = this.languageWords;
        // Every label starts as null, so a missing level in languageWords leaves the matching view
        // with null text.
        java.lang.String languageWordsBlocksHeaderVerifyJavaLangObjectNull = null;
        java.lang.String languageWordsMobileAppStringsVoiceCallJavaLangObjectNull = null;
        java.lang.String languageWordsCommonElementsEmailJavaLangObjectNull = null;
        java.lang.String languageWordsPagesProfileVerifyPlaceholderJavaLangObjectNull = null;
        java.lang.String languageWordsBlocksHeaderSmsJavaLangObjectNull = null;

        if ((dirtyFlags & 0x3L) != 0) {
            LanguageWords.CommonWords languageWordsCommon = null;
            LanguageWords.MobileApp languageWordsMobileApp = null;
            LanguageWords.PagesWords languageWordsPages = null;
            LanguageWords.BlocksWords languageWordsBlocks = null;
            // A null languageWords leaves all four groups null, and every lookup after that gives
            // null.
            if (languageWords != null) {
                languageWordsCommon = languageWords.getCommon();
                languageWordsMobileApp = languageWords.getMobileApp();
                languageWordsPages = languageWords.getPages();
                languageWordsBlocks = languageWords.getBlocks();
            }

            // Each map is null when its group is null. For example, if getMobileApp() returns
            // null, the voice_call label is null while the other four labels still resolve.
            LanguageWords.ElmerioHashMap languageWordsCommonElements = languageWordsCommon != null ? languageWordsCommon.getElements() : null;
            LanguageWords.ElmerioHashMap languageWordsMobileAppStrings = languageWordsMobileApp != null ? languageWordsMobileApp.getStrings() : null;
            LanguageWords.ElmerioHashMap languageWordsPagesProfile = languageWordsPages != null ? languageWordsPages.getProfile() : null;
            LanguageWords.ElmerioHashMap languageWordsBlocksHeader = languageWordsBlocks != null ? languageWordsBlocks.getHeader() : null;

            languageWordsCommonElementsEmailJavaLangObjectNull = languageWordsCommonElements != null ? languageWordsCommonElements.get("email") : null;
            languageWordsMobileAppStringsVoiceCallJavaLangObjectNull = languageWordsMobileAppStrings != null ? languageWordsMobileAppStrings.get("voice_call") : null;
            languageWordsPagesProfileVerifyPlaceholderJavaLangObjectNull = languageWordsPagesProfile != null ? languageWordsPagesProfile.get("verify_placeholder") : null;
            // Both sms and verify come from the blocks header map, so a null header clears both
            // labels together.
            if (languageWordsBlocksHeader != null) {
                languageWordsBlocksHeaderSmsJavaLangObjectNull = languageWordsBlocksHeader.get("sms");
                languageWordsBlocksHeaderVerifyJavaLangObjectNull = languageWordsBlocksHeader.get("verify");
            }
        }
        // This block shares the 0x3 mask with the lookup above, so views are written only in
        // passes that have just computed the labels; with any other mask a pass could write the
        // null defaults over good text.
        if ((dirtyFlags & 0x3L) != 0) {
            // submitButton gets verify, and the three option views get voice_call, email and sms
            // in that order.
            BindingAdapters.setButtonText(this.submitButton, languageWordsBlocksHeaderVerifyJavaLangObjectNull);
            BindingAdapters.setText(this.firstOptionView, languageWordsMobileAppStringsVoiceCallJavaLangObjectNull);
            BindingAdapters.setText(this.secondOptionView, languageWordsCommonElementsEmailJavaLangObjectNull);
            BindingAdapters.setText(this.thirdOptionView, languageWordsBlocksHeaderSmsJavaLangObjectNull);
            // resendText goes through the library's TextViewBindingAdapter, while the option views
            // use BindingAdapters.setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resendText, languageWordsPagesProfileVerifyPlaceholderJavaLangObjectNull);
        }
        // The backgrounds depend only on a color resource, so they are redrawn for bit 0x2 and not
        // for word changes alone.
        if ((dirtyFlags & 0x2L) != 0) {
            // All three option views get the same arguments, with the color resolved through each
            // view's own context.
            BindingAdapters.setBackground(this.firstOptionView, 0, 1.5f, getColorFromResource(this.firstOptionView, R.color.lighter_border3), 4f, 0f, 0f, 0f, 0f, 0);
            BindingAdapters.setBackground(this.secondOptionView, 0, 1.5f, getColorFromResource(this.secondOptionView, R.color.lighter_border3), 4f, 0f, 0f, 0f, 0f, 0);
            BindingAdapters.setBackground(this.thirdOptionView, 0, 1.5f, getColorFromResource(this.thirdOptionView, R.color.lighter_border3), 4f, 0f, 0f, 0f, 0f, 0);
        }
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * the first pass.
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
                // Setting 0x2 makes the next pass run the style block and also the label block,
                // because 0x2 falls inside mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no variable can be set through the generic data binding
        // path.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }
}
