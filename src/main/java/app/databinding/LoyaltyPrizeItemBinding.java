/*
 * Binds a loyalty prize row. The image, name and description come from the inherited prizeItem
 * field, while the image and its container also get fixed backgrounds. invalidateAll sets bit 4,
 * which executeBindings reads to apply both the fixed styling and the item text and image; bit 2
 * alone triggers only the item part. The flags are swapped out under the lock, and the views are
 * updated after it is released.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.aloyayri.R;
import com.elmerio.models.LoyaltyProgram;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

import app.databinding.adapters.BindingAdapters;
import androidx.appcompat.content.res.AppCompatResources;

public final class LoyaltyPrizeItemBinding extends PrizeItemBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * The ConstraintLayout at slot 1, kept so executeBindings can set its background.
     */
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags;

    static {
        // Only the four views without bound expressions get ids here; slots 1 to 4 carry binding
        // tags and are found without ids.
        SparseIntArray viewIds = new SparseIntArray();
        sViewsWithIds = viewIds;
        viewIds.put(R.id.tv_out_of_stock, 5);
        viewIds.put(R.id.tv_points, 6);
        viewIds.put(R.id.btn_action, 7);
        viewIds.put(R.id.tv_action, 8);
    }

    public LoyaltyPrizeItemBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 9, null, sViewsWithIds));
    }

    private LoyaltyPrizeItemBinding(View root, Object[] bindings) {
        // Passed in the superclass's order: btn_action from slot 7, the image from 2, tv_action
        // from 8, tv_out_of_stock from 5, tv_points from 6, then the text views at slots 4 and 3.
        super(null, root, (ConstraintLayout) bindings[7], (ShapeableImageView) bindings[2], (ElmerioTextWithIconView) bindings[8], (ElmerioTextView) bindings[5], (ElmerioTextWithIconView) bindings[6], (ElmerioTextView) bindings[4], (ElmerioTextView) bindings[3]);
        this.mDirtyFlags = -1;
        // Clears the mapping tag on each tag-mapped view once it has been found.
        this.imageView.setTag((Object) null);
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        frameLayout.setTag((Object) null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag((Object) null);
        this.descriptionView.setTag((Object) null);
        this.nameView.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 is the bit that executeBindings treats as a full rebind; it also falls inside the
            // 6 mask, so a full invalidate reloads the item as well.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read after the flags were taken, outside the lock.
        LoyaltyProgram.PrizeItem adapterPrizeItem = this.prizeItem;
        // Flag 4 applies the fixed styling; flags 2 and 4 rebind the prize item.
        long itemDirtyFlags = 6L & dirtyFlags;
        String description;
        String imageUrl;
        String name;
        // When the item is null its strings stay null, yet the later block still runs and passes
        // null text and a null URL along with the placeholder.
        if (itemDirtyFlags != 0 && adapterPrizeItem != null) {
            description = adapterPrizeItem.getDescription();
            imageUrl = adapterPrizeItem.getImage();
            name = adapterPrizeItem.getName();
        } else {
            description = null;
            name = null;
            imageUrl = null;
        }
        // Colours are resolved through each view's resources at bind time.
        if ((dirtyFlags & 4) != 0) {
            BindingAdapters.setImageCorners(this.imageView, 0.0f, 8.0f, 8.0f);
            ShapeableImageView shapeableImageView = this.imageView;
            int borderColor = ViewDataBinding.getColorFromResource(shapeableImageView, R.color.lighter_border);
            BindingAdapters.setBackground(shapeableImageView, borderColor, 0.0f, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
            ConstraintLayout constraintLayout = this.mboundView0;
            BindingAdapters.setBackground(constraintLayout, ViewDataBinding.getColorFromResource(constraintLayout, R.color.white), 1.0f, ViewDataBinding.getColorFromResource(this.mboundView0, R.color.lighter_border), 8.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
        }
        if (itemDirtyFlags != 0) {
            ShapeableImageView imageView = this.imageView;
            // The placeholder drawable is fetched from the image view's context on every item
            // rebind.
            BindingAdapters.loadImage(imageView, imageUrl, AppCompatResources.getDrawable(imageView.getContext(), R.drawable.placeholder), 0);
            TextViewBindingAdapter.setText(this.descriptionView, description);
            TextViewBindingAdapter.setText(this.nameView, name);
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
