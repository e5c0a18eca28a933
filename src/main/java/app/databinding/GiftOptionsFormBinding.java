/*
 * Concrete binding for the gift options layout. Construction maps the inflated tree into a 15-slot
 * array, hands the views to GiftOptionsBinding, clears their binding tags and schedules a first
 * rebind through invalidateAll. executeBindings then applies backgrounds on a full invalidation
 * and copies three buy-as-gift strings from languageWords into the hint labels. Every read and
 * write of dirtyFlags happens under the binding's own lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.aloyayri.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.QuantityItemView;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public final class GiftOptionsFormBinding extends GiftOptionsBinding  {

    /**
     * Maps each id that has no binding tag to its slot in the bindings array. Slots 9 to 14 come
     * from here, and the lower slots are filled from views the layout tags for binding.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.quantity_view, 9);
        viewIds.put(R.id.elmerioIcons2, 10);
        viewIds.put(R.id.rv_images, 11);
        viewIds.put(R.id.tv_message, 12);
        viewIds.put(R.id.elmerioIcons3, 13);
        viewIds.put(R.id.tv_max_length, 14);
    }

    /**
     * The value 2 marks a full invalidation. The text block runs when either of the two low bits
     * is set (mask 3), while the background block needs bit 2.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        long j;
        // The flags are copied and then zeroed under the lock, so any flag raised during the rest
        // of this call is kept for the next pass.
        synchronized (this) {j = dirtyFlags;dirtyFlags = 0L;
        }String tvMessageText = null;
        LanguageWords languageWords = this.languageWords;String tvUploadImageText = null;
        String etCustomGiftText = null;

        // After invalidateAll, j is 2, and 2 & 3 is non-zero, so the texts are looked up. A null
        // languageWords, blocks or buy-as-gift map leaves all three strings null, and null is what
        // setText receives.
        if ((j & 3L) != 0) {LanguageWords.BlocksWords blocksWords= null;
            if (languageWords != null) {blocksWords = languageWords.getBlocks();
            }LanguageWords.ElmerioHashMap buyAsGift = null;
            if (blocksWords != null) {buyAsGift = blocksWords.getBuyAsGift();
            }if (buyAsGift != null) {tvMessageText = buyAsGift.get("select_gift_message");tvUploadImageText = buyAsGift.get("select_image_for_your_gift");etCustomGiftText = buyAsGift.get("select_image_or_upload");
            }}
        // The backgrounds depend on no variable, so they run only when bit 2 is set. bottomLayout
        // and optionsLayout get lighter_border with 8.0f. messageInput gets white with 1.0f and
        // light_border. The image corners get 8.0f, and deleteIcon gets red with 180.0f.
        if ((j & 2L) != 0) {ConstraintLayout bottomLayout = this.bottomLayout;
            app.databinding.adapters.BindingAdapters.setBackground(bottomLayout, getColorFromResource(bottomLayout, R.color.lighter_border), 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f,  0);
            LinearLayoutCompat optionsLayout = this.optionsLayout;
            app.databinding.adapters.BindingAdapters.setBackground(optionsLayout, getColorFromResource(optionsLayout, R.color.lighter_border), 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f,  0);
            ElmerioEditText messageInput = this.messageInput;
            app.databinding.adapters.BindingAdapters.setBackground(messageInput, getColorFromResource(messageInput, R.color.white), 1.0f, getColorFromResource(this.messageInput, R.color.light_border), 8.0f, 0.0f, 0.0f, 0.0f, 0.0f,  0);
            app.databinding.adapters.BindingAdapters.setImageCorners(this.imageView, 8.0f, 0.0f, 0.0f);
            ElmerioIcons deleteIcon = this.deleteIcon;
            app.databinding.adapters.BindingAdapters.setBackground(deleteIcon, getColorFromResource(deleteIcon, R.color.red), 0.0f,  0, 180.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
        }if ((j & 3L) != 0) {androidx.databinding.adapters.TextViewBindingAdapter.setText(this.uploadLabel, etCustomGiftText);androidx.databinding.adapters.TextViewBindingAdapter.setText(this.giftImageHint, tvUploadImageText);androidx.databinding.adapters.TextViewBindingAdapter.setText(this.giftMessageHint, tvMessageText);
        }}

    /**
     * Returns true while any flag is set, including from construction until the first
     * executeBindings.
     */
    @Override
    public final boolean hasPendingBindings() {synchronized (this) {return this.dirtyFlags != 0;
        }}

    /**
     * Overwrites the flags with 2 instead of OR-ing into them, and requestRebind then schedules
     * executeBindings.
     */
    @Override
    public final void invalidateAll() {synchronized (this) {this.dirtyFlags = 2L;
    }requestRebind();
    }

    /**
     * mapBindings walks the tree once and fills 15 slots, using viewIds to place the untagged ids.
     */
    public GiftOptionsFormBinding(View view) {this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 15, null, viewIds));}

    // bindings holds the mapped views; index 0 is the root layout
    private GiftOptionsFormBinding(View view, Object[] bindings) {super(null, view, (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[7], (LinearLayoutCompat) bindings[2], (ElmerioEditText) bindings[8], (ShapeableImageView) bindings[4], (ElmerioIcons) bindings[5], (QuantityItemView) bindings[9], (RecyclerView) bindings[11], (ElmerioTextView) bindings[3], (ElmerioTextView) bindings[14], (ElmerioTextView) bindings[12], (ElmerioTextView) bindings[1], (ElmerioTextView) bindings[6]);this.dirtyFlags = -1L;this.topLayout.setTag(null);this.bottomLayout.setTag(null);this.optionsLayout.setTag(null);this.messageInput.setTag(null);this.imageView.setTag(null);this.deleteIcon.setTag(null);this.uploadLabel.setTag(null);this.giftImageHint.setTag(null);this.giftMessageHint.setTag(null);view.setTag(R.id.dataBinding, this);
        // Before this call the constructor sets dirtyFlags to -1, clears the views' binding tags
        // and stores this binding under R.id.dataBinding on the root, so the binding can be found
        // from the view. invalidateAll then narrows the flags to 2 and requests the first pass.
        invalidateAll();}

    /**
     * No variables are declared here, so every id returns false and languageWords has to be
     * assigned on the field directly.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable fields are registered, so no field change ever marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
