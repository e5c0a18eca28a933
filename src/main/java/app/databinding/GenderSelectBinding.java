/*
 * Binds a gender choice view: the placeholder and the two radio button labels are read from the
 * words variable's profile page strings. invalidateAll raises bit 0x2 and asks for a rebind.
 * executeBindings then takes and clears the flags and pushes the three strings into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioTextView;

public final class GenderSelectBinding extends RadioGroupBinding {

    // Views with ids, keyed to their slot in the bindings array
    public static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * Any nonzero value means a pass is pending; the constructor replaces the initial all-ones
     * value with 0x2.
     */
    public long dirtyFlags = -1L;

    public final ElmerioTextView placeholder;

    static {
        viewIds.put(R.id.main_view, 4);
        viewIds.put(R.id.radio_group, 5);
    }

    public GenderSelectBinding(final View _root) {
        // Six slots: slot 0 is the root frame, slots 4 and 5 come from viewIds, and slots 1 to 3
        // are filled from the layout's binding tags.
        this(_root, ViewDataBinding.mapBindings(null, _root, 6, null, viewIds));
    }

    private GenderSelectBinding(final View _root, final Object[] bindings) {
        // Slot 4 (the main_view id) is passed as the base class's LinearLayoutCompat, and slots 3
        // and 2 as its two radio buttons.
        super(null, _root, (LinearLayoutCompat) bindings[4], (AppCompatRadioButton) bindings[3], (AppCompatRadioButton) bindings[2]);
        final android.widget.FrameLayout binding_1 = (android.widget.FrameLayout) bindings[0];
        final com.elmerio.views.widgets.ElmerioTextView binding_5 = (com.elmerio.views.widgets.ElmerioTextView) bindings[1];

        // These setTag(null) calls remove the binding tags that were used to locate each view.
        binding_1.setTag(null);
        this.placeholder = binding_5;
        this.placeholder.setTag(null);
        this.firstRadio.setTag(null);
        this.secondRadio.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and zeroing the flags inside the lock means a change that arrives during this
            // pass sets new bits and schedules another pass instead of being lost.
            this.dirtyFlags = 0;
        }
        com.elmerio.models.LanguageWords wordsVal = this.words;
        // words.getPages().getProfile()
        com.elmerio.models.LanguageWords.ElmerioHashMap wordsPagesProfile = null;
        // words.getPages()
        com.elmerio.models.LanguageWords.PagesWords wordsPages = null;
        // words.getPages().getProfile().get("gender_placeholder")
        java.lang.String wordsPagesProfileGetGenderPlaceholder = null;
        // words.getPages().getProfile().get("female")
        java.lang.String wordsPagesProfileGetFemale = null;
        // words.getPages().getProfile().get("male")
        java.lang.String wordsPagesProfileGetMale = null;

        // Mask 0x3 covers bit 0x1 and the invalidate-all bit 0x2. After invalidateAll the flags
        // are 0x2, so 0x2 & 0x3 is nonzero and every step below runs.
        if ((dirtyFlags & 0x3L) != 0) {
            // Each link of words.getPages().getProfile() is null-checked; a null anywhere leaves
            // the later links and all three strings null.
            if(wordsVal != null) {
                // read words.getPages()
                wordsPages = wordsVal.getPages();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if(wordsPages != null) {
                // read words.getPages().getProfile()
                wordsPagesProfile = wordsPages.getProfile();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if(wordsPagesProfile != null) {
                // read words.getPages().getProfile().get("male")
                wordsPagesProfileGetMale = wordsPagesProfile.get("male");
                // read words.getPages().getProfile().get("female")
                wordsPagesProfileGetFemale = wordsPagesProfile.get("female");
                // read words.getPages().getProfile().get("gender_placeholder")
                wordsPagesProfileGetGenderPlaceholder = wordsPagesProfile.get("gender_placeholder");
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Null strings are passed on as they are, not skipped.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.placeholder, wordsPagesProfileGetGenderPlaceholder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstRadio, wordsPagesProfileGetFemale);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondRadio, wordsPagesProfileGetMale);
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
            // This overwrites rather than ORs, so any other pending bit is dropped; requestRebind
            // then schedules executeBindings.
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
