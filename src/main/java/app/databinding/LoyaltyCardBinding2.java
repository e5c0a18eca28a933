/*
 * Concrete binding for a loyalty card that shows a LoyaltyProgram's image, description and name,
 * plus a localized login title from LanguageWords. The fields words and program, held by the
 * superclass, supply the data; executeBindings reads them after it copies and clears dirtyFlags
 * under the lock. The bits of dirtyFlags pick the work: bit 1 selects the words text, bit 2 the
 * program views, and bit 4 everything plus the fixed theme styling. invalidateAll sets only bit 4,
 * so a full rebind refreshes every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.aloyayri.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.models.LoyaltyProgram;
import com.elmerio.views.widgets.ElmerioAutoTextSizeView;
import com.elmerio.views.widgets.ElmerioTextView;

import app.databinding.adapters.BindingAdapters;
import viewutils.ViewUtils;

public final class LoyaltyCardBinding2 extends LoyaltyCardBinding {

    /**
     * Ids without binding expressions and their slots among the eight that mapBindings fills;
     * slots 0 to 4 hold the five views whose tags the constructor clears.
     */
    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.cardView, 5);
        sparseIntArray.put(R.id.tv_icon, 6);
        sparseIntArray.put(R.id.tv_your_loyalty_points, 7);
    }

    public LoyaltyCardBinding2(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 8, null, viewsWithIds));
    }

    // The views of the layout are looked up once and handed to the superclass.
    private LoyaltyCardBinding2(View view, Object[] bindings) {
        super(null, view, (ElmerioTextView) bindings[4], (CardView) bindings[5], (ShapeableImageView) bindings[1], (ConstraintLayout) bindings[0], (ElmerioAutoTextSizeView) bindings[3], (ElmerioAutoTextSizeView) bindings[2], (ElmerioTextView) bindings[7]);
        // invalidateAll at the end of the constructor overwrites this with 4.
        this.dirtyFlags = -1;
        this.title.setTag(null);
        this.image.setTag(null);
        this.root.setTag(null);
        this.primaryValue.setTag(null);
        this.secondaryValue.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LanguageWords languageWords = this.words;
        LoyaltyProgram loyaltyProgram = this.program;
        // Mask 5 covers bits 1 and 4: flags of 4 give 4 and flags of 1 give 1, both non-zero,
        // while flags of 2 give 0 and skip the lookup.
        long wordsFlags = flags & 5;
        String loginText = null;
        if (wordsFlags != 0) {
            // Each level may be null, and any missing level leaves loginText null, which is still
            // written to title below.
            LanguageWords.BlocksWords blocks = languageWords != null ? languageWords.getBlocks() : null;
            LanguageWords.ElmerioHashMap header = blocks != null ? blocks.getHeader() : null;
            if (header != null) {
                loginText = header.get("login");
            }
        }
        // Mask 6 covers bits 2 and 4; a null program leaves all three strings null, and they are
        // still applied below.
        long programFlags = 6 & flags;
        String image;
        String description;
        String name;
        if (programFlags != 0 && loyaltyProgram != null) {
            image = loyaltyProgram.getImage();
            description = loyaltyProgram.getDescription();
            name = loyaltyProgram.getName();
        } else {
            name = null;
            image = null;
            description = null;
        }
        if (wordsFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, loginText);
        }
        // The theme styling depends on no variable, so it runs only on a full invalidation.
        if ((flags & 4) != 0) {
            BindingAdapters.setBackground(this.title, ViewUtils.getThemeColor(), 1.5f, ViewDataBinding.getColorFromResource(this.title, R.color.white), 8.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
            this.secondaryValue.setTextColor(ViewUtils.getThemeColor());
        }
        if (programFlags != 0) {
            // Loads the program's image value into image through the BindingAdapters helper, with
            // null and 0 for its remaining arguments.
            BindingAdapters.loadImage(this.image, image, null, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryValue, description);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryValue, name);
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
            this.dirtyFlags = 4;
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
