/*
 * Binds the change-contact layout and passes seven of its views to ContactInfoBinding2. Each
 * binding pass styles the email, phone and button backgrounds. It also fills the title, subtitle
 * and button text from the common words of the inherited languageWords field. Dirty bit 0x2 comes
 * from invalidateAll and reaches both the styling and the text. The text block also runs on 0x1,
 * which nothing in this class sets. executeBindings snapshots and clears the flags under the lock,
 * then works only from that snapshot.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.aloyayri.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.EmailView;
import com.elmerio.views.PhoneNumberView;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;

import app.compose.AppTextUtils;
import viewutils.ViewUtils;
import app.databinding.adapters.BindingAdapters;

public final class ChangeContactBindingImpl extends ContactInfoBinding2 {

    public long mDirtyFlags = -1L;

    public ChangeContactBindingImpl(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 9, null, VIEW_INDEX_MAP));
    }

    private ChangeContactBindingImpl(View root, Object[] bindings) {
        // The 9 must exceed every index in the layout and VIEW_INDEX_MAP, or bindings[8] is out of
        // range.
        // Argument order must match the ContactInfoBinding2 constructor; swapping two indices of
        // the same type compiles but binds the wrong view.
        super(null, root, (ConstraintLayout)bindings[6],
                (ConstraintLayout)bindings[7],
                (EmailView) bindings[2],
                (PhoneNumberView) bindings[4],
                (ElmerioTextView) bindings[1],
                (ElmerioTextView) bindings[3],
                (ElmerioButtonView) bindings[5]);
        // These views carry binding tags that are cleared once mapped; the two containers at slots
        // 6 and 7 are found by id.
        this.emailView.setTag(null);
        this.phoneView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.visitWebsite.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();
    static {
        VIEW_INDEX_MAP.put(R.id.change_email_container, 6);
        VIEW_INDEX_MAP.put(R.id.change_phone_no_container, 7);
        // The barrier in slot 8 sets the array size at 9, but the constructor does not pass it to
        // the superclass.
        VIEW_INDEX_MAP.put(R.id.barrier, 8);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Bit 0x2 lies inside both masks in executeBindings, so one invalidateAll
                // refreshes backgrounds and text together.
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Each string stays null unless languageWords, getCommon() and getElements() are all
        // non-null and the map holds the key.
        java.lang.String stringEdit = null;
        java.lang.String stringMobile = null;
        java.lang.String stringEmail = null;
        java.lang.String stringSave = null;

        // The field is read once into a local, so the whole pass works from one snapshot of the
        // words.
        com.elmerio.models.LanguageWords colorPickerViewModellanguageWords = this.languageWords;
        LanguageWords.CommonWords colorPickerViewModellanguageWordsCommonSubmit = null;

        // Mask 0x3 lets either low bit bring in the text block. With flags at 0x2, 0x2 & 0x3 =
        // 0x2, so both the styling and the text blocks run.
        long javaLangBooleanFalseJavaLangObjectNullDirtyFlags = dirtyFlags & 0x3L;
        if (javaLangBooleanFalseJavaLangObjectNullDirtyFlags != 0) {

            if (colorPickerViewModellanguageWords != null) {
                colorPickerViewModellanguageWordsCommonSubmit = colorPickerViewModellanguageWords.getCommon();
            }
            LanguageWords.ElmerioHashMap viewModellanguageWordsCommonSubmitElementsCoToString = null;
            if (colorPickerViewModellanguageWordsCommonSubmit != null) {
                viewModellanguageWordsCommonSubmitElementsCoToString = colorPickerViewModellanguageWordsCommonSubmit.getElements();
            }
            if (viewModellanguageWordsCommonSubmitElementsCoToString != null) {
                // Keys are looked up one by one, and a missing key leaves its string null; that
                // null then goes on to concat or to the button.
                stringMobile = viewModellanguageWordsCommonSubmitElementsCoToString.get("mobile");
                stringSave = viewModellanguageWordsCommonSubmitElementsCoToString.get("save");
                stringEmail = viewModellanguageWordsCommonSubmitElementsCoToString.get("email");
                stringEdit = viewModellanguageWordsCommonSubmitElementsCoToString.get("edit");
            }

            // The edit word and a space pass through AppTextUtils.concat once, and that result is
            // reused as the prefix for both the email and mobile labels. The save word stays
            // unprefixed for the button.
            java.lang.String editPrefix = AppTextUtils.concat(stringEdit, " ");
            stringEmail = AppTextUtils.concat(editPrefix, stringEmail);
            stringMobile = AppTextUtils.concat(editPrefix, stringMobile);

        }

        if ((dirtyFlags & 0x2L) != 0) {
            // The two input views get a fixed resource color, and the button gets ViewUtils' theme
            // color read at this moment. These run only on bit 0x2, not on 0x1 alone.
            BindingAdapters.setBackground(this.emailView, androidx.databinding.ViewDataBinding.getColorFromResource(this.emailView, R.color.gray_EE), 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
            BindingAdapters.setBackground(this.phoneView, androidx.databinding.ViewDataBinding.getColorFromResource(this.phoneView, R.color.gray_EE), 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
            BindingAdapters.setBackground(this.visitWebsite, ViewUtils.getThemeColor(), 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
        }
        if (javaLangBooleanFalseJavaLangObjectNullDirtyFlags != 0) {

            // The title gets the prefixed email label and the subtitle the prefixed mobile label.
            // The button text goes through BindingAdapters.setButtonText rather than the TextView
            // adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, stringEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, stringMobile);

            BindingAdapters.setButtonText(this.visitWebsite, stringSave);

        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that this binding does not handle the variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
