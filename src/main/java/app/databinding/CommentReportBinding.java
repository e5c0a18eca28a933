/*
 * Binds a comment-report card that shows a title, a confirmation message, an action button and a
 * footer, all filled with localized strings. The constructor maps the layout's views into a
 * six-slot array and passes them to the base class. It then clears the views' tags and requests a
 * first bind. Each pass of executeBindings takes the dirty flags under a lock and looks up the
 * strings from the language words, with null at every missing level.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.elmerio.aloyayri.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

import app.databinding.adapters.BindingAdapters;

public final class CommentReportBinding extends ActionCardBindingBase {

    /**
     * Maps view ids to slots in the bindings array. Slots without an entry here are filled from
     * the layout's binding tags.
     */
    public static final SparseIntArray idMap;
    /**
     * A bit set of pending changes. Zero means the views match the current data.
     */
    public long dirtyFlags;

    public CommentReportBinding(View view) {
        // Six is the size of the slot array. Slot 0 is the FrameLayout root and slot 5 is the
        // warning icon.
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, idMap));
    }

    private CommentReportBinding(View view, Object[] bindings) {
        super(view, (ElmerioButtonView) bindings[4], (ElmerioTextView) bindings[3], (ElmerioTextView) bindings[2], (ElmerioTextView) bindings[1], null);
        // The warning icon is not bound; its view is only type-checked.
        ElmerioIcons warningIcon = (ElmerioIcons) bindings[5];
        // -1 marks every bit as dirty before invalidateAll narrows it to the initial-bind bit.
        this.dirtyFlags = -1L;
        // Clears the binding tags that mapBindings used to find these views, so later lookups do
        // not mistake them for unbound slots.
        this.actionButton.setTag(null);
        this.footerView.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from its root view.
        view.setTag(R.id.dataBinding, this);
        // This must come after the tags are cleared and the fields are assigned, because the
        // scheduled executeBindings reads those fields.
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idMap = sparseIntArray;
        // Only the warning icon is found by id. The other slots come from binding tags.
        sparseIntArray.put(R.id.iv_warning, 5);
    }

    @Override
    public final void executeBindings() {
        long j;
        String str;
        String str2;
        String str3;
        String str4;
        // The flags are copied and zeroed under the lock, so a change made during binding sets
        // them again and triggers another pass.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LanguageWords languageWords = this.mLanguageWords;
        // Bit 1 or bit 2 triggers the lookup. With invalidateAll's value of 2 the texts are always
        // recomputed after construction. If languageWords is null, every string stays null and the
        // views are cleared.
        if ((j & 3) != 0) {
            LanguageWords.CommonWords common = languageWords != null ? languageWords.getCommon() : null;
            LanguageWords.MobileApp mobileApp = languageWords != null ? languageWords.getMobileApp() : null;
            LanguageWords.ElmerioHashMap elements = common != null ? common.getElements() : null;
            LanguageWords.ElmerioHashMap strings = mobileApp != null ? mobileApp.getStrings() : null;
            str4 = elements != null ? elements.get("ok") : null;
            String str5 = elements != null ? elements.get("cancel") : null;
            if (strings != null) {
                str3 = str5;
                String str6 = strings.get("comment_report_title");
                str2 = strings.get("confirm_comment_report");
                str = str6;
            } else {
                str3 = str5;
                str = null;
                str2 = null;
            }
            // This swap leaves str3 holding "ok" for the action button and str4 holding "cancel"
            // for the footer.
            String str7 = str3;
            str3 = str4;
            str4 = str7;
        } else {
            str2 = null;
            str4 = null;
            str = null;
            str3 = null;
        }
        // The action button gets "ok", the footer gets "cancel", the subtitle gets
        // "confirm_comment_report" and the title gets "comment_report_title".
        if ((j & 3) != 0) {
            BindingAdapters.setButtonText(this.actionButton, str3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerView, str4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, str2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, str);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The value 2 is the initial-bind bit, and executeBindings tests for it with the mask
            // 3.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false means no variable can be set through the generic id path.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
