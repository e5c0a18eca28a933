/*
 * Binds the loyalty header layout: ten views are mapped into slots and handed to the account
 * superclass, and executeBindings styles the root layout and writes the loyalty-points label. The
 * label text is looked up through languageWords.pages.loyaltyProgram with the key loyalty_points,
 * and the dirtyFlags mask, guarded by synchronized(this), decides which of the two updates a pass
 * performs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.aloyayri.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

import app.databinding.adapters.BindingAdapters;

public final class LoyaltyHeaderBinding extends AbstractAccountBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_container, 3);
        sViewsWithIds.put(R.id.iv_user_image, 4);
        sViewsWithIds.put(R.id.tv_greetings, 5);
        sViewsWithIds.put(R.id.tv_fullname, 6);
        sViewsWithIds.put(R.id.view7, 7);
        sViewsWithIds.put(R.id.tv_increase_your_points, 8);
        sViewsWithIds.put(R.id.tv_loyalty_point, 9);
    }

    public long dirtyFlags = -1;


    public LoyaltyHeaderBinding(View root) {
        // Ten slots cover ids 3 to 9 plus slots 0 to 2, which have no id entry and are the three
        // views whose tags the constructor clears.
        this(root, ViewDataBinding.mapBindings(null, root, 10, null, sViewsWithIds));
    }

    private LoyaltyHeaderBinding(View _root, Object[] bindings) {
        // Slot 0, the outer ConstraintLayout, is not passed on; it is only cast so its tag can be
        // cleared.
        super(null, _root, (ShapeableImageView) bindings[4], (ConstraintLayout) bindings[1], (ElmerioTextView) bindings[6], (ElmerioTextView) bindings[5], (ElmerioTextWithIconView) bindings[8], (ElmerioTextView) bindings[9], (ElmerioTextWithIconView) bindings[2]);
        this.rootLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.labelText.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings()
    {
        // Taking a snapshot and then resetting under the lock keeps flags raised mid-pass for the
        // next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LanguageWords languageWords = this.languageWords;
        LanguageWords.PagesWords languageWordsPages = null;
        LanguageWords.ElmerioHashMap pagesLoyaltyProgram = null;
        java.lang.String pagesLoyaltyProgramLoyaltyPoints = null;

        // With the mask 0x2 from invalidateAll, 0x2 & 0x3 = 0x2 and the chain runs; a null
        // languageWords, pages or loyaltyProgram stops it and leaves the label text null.
        if ((dirtyFlags & 0x3L) != 0) {


                if (languageWords != null) {
                    // read languageWords.pages
                    languageWordsPages = languageWords.getPages();
                }


                if (languageWordsPages != null) {
                    // read languageWords.pages.loyaltyProgram
                    pagesLoyaltyProgram = languageWordsPages.getLoyaltyProgram();
                }


                if (pagesLoyaltyProgram != null) {
                    // read languageWords.pages.loyaltyProgram.loyaltyPoints
                    pagesLoyaltyProgramLoyaltyPoints = pagesLoyaltyProgram.get("loyalty_points");
                }
        }
        // The bordered white background uses resource colors only, so it is reapplied only when
        // 0x2 is set, not for a mask of 0x1 alone.
        if ((dirtyFlags & 0x2L) != 0) {

            BindingAdapters.setBackground(this.rootLayout, ViewDataBinding.getColorFromResource(this.rootLayout, R.color.white), 1.5f, ViewDataBinding.getColorFromResource(this.rootLayout, R.color.lighter_border), 8.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Uses the project's BindingAdapters.setText rather than the androidx TextView
            // adapter, and runs even when the text is null.
            BindingAdapters.setText(this.labelText, pagesLoyaltyProgramLoyaltyPoints);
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
