/*
 * Binds the gifting order sheet, which holds two included layouts, one for gift details and one
 * for receiver details, along with the product views and a footer button. The constructor maps 16
 * slots, checks view types, and registers both included bindings as contained bindings. Each pass
 * applies fixed backgrounds and corner styles, reads the buy_as_gift "next_step" text for the
 * button, and copies languageWords into both child bindings before running their own passes.
 * hasPendingBindings and invalidateAll also reach into both children, so the parent and its
 * children rebind together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.aloyayri.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

import app.databinding.adapters.BindingAdapters;
import app.core2.AppTheme;

public final class GiftOrderBinding extends OrderSummaryBinding {

    /**
     * The 16 slots span all mapped views, including the two included layouts and the id-mapped
     * views in slots 8 to 15.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        String[] layoutNames = {"view_gift_information", "view_receiver_information"};
        // The two included layouts sit under the view in slot 3 and receive binding slots 6 and 7;
        // the names, slots and layout ids are matched by array position.
        sIncludes.setIncludes(3, layoutNames, new int[] {6, 7}, new int[] {R.layout.view_gift_information, R.layout.view_receiver_information});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_view, 8);
        sViewsWithIds.put(R.id.tv_product_name, 9);
        sViewsWithIds.put(R.id.constraintLayout, 10);
        sViewsWithIds.put(R.id.tv_product_price, 11);
        sViewsWithIds.put(R.id.tv_previous_price, 12);
        sViewsWithIds.put(R.id.barrier, 13);
        sViewsWithIds.put(R.id.separate_line, 14);
        sViewsWithIds.put(R.id.stepper_motion_layout, 15);
    }

    public GiftOrderBinding(View view) {
        // checkViews runs on the mapped array before the private constructor, so a view of the
        // wrong type fails here with a ClassCastException.
        this(view, checkViews(ViewDataBinding.mapBindings(null, view, 16, sIncludes, sViewsWithIds)));
    }

    private GiftOrderBinding(View view, Object[] bindings) {
        super(null, view, (ElmerioIcons) bindings[5], (ElmerioButtonView) bindings[4], (GiftOptionsBinding) bindings[6],
                (CheckoutFormBinding) bindings[7], (ShapeableImageView) bindings[1], (ConstraintLayout) bindings[8],
                (MotionLayout) bindings[3], (MotionLayout) bindings[15], (ElmerioTextView) bindings[12],
                (ElmerioTextView) bindings[9], (ElmerioTextView) bindings[11], (ElmerioTextView) bindings[2]);
        icon.setTag(null);
        button.setTag(null);
        // Registering each included binding as contained links it to this parent for later
        // rebinds; the null check allows for a missing include.
        ViewDataBinding giftOptions = actions;
        if (giftOptions != null) {
            setContainedBinding(giftOptions);
        }
        ViewDataBinding checkoutForm = status;
        if (checkoutForm != null) {
            setContainedBinding(checkoutForm);
        }
        image.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        motionLayout.setTag(null);
        footerView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    // Casts the mapped views before the base constructor runs.
    private static Object[] checkViews(Object[] bindings) {
        // Casting null succeeds in Java, so an absent view passes this check. Only a view that is
        // present but of another type throws.
        Barrier barrier = (Barrier) bindings[13];
        ElmerioIcons icon = (ElmerioIcons) bindings[5];
        ElmerioButtonView button = (ElmerioButtonView) bindings[4];
        ConstraintLayout priceLayout = (ConstraintLayout) bindings[10];
        GiftOptionsBinding actions = (GiftOptionsBinding) bindings[6];
        CheckoutFormBinding status = (CheckoutFormBinding) bindings[7];
        ShapeableImageView image = (ShapeableImageView) bindings[1];
        ConstraintLayout mainView = (ConstraintLayout) bindings[8];
        MotionLayout motionLayout = (MotionLayout) bindings[3];
        View separateLine = (View) bindings[14];
        return bindings;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LanguageWords languageWords = this.languageWords;
        // The 0xc mask covers 0x4 and 0x8, so a full invalidation (0x8) also reloads the text. For
        // example, flags of 0x4 give 0x4 here and update only the text, while 0x8 updates both the
        // text and the styles.
        long languageWordsDirty = 0xcL & dirtyFlags;
        LanguageWords.BlocksWords languageWordsBlocks = null;
        LanguageWords.ElmerioHashMap languageWordsBlocksBuyAsGift = null;
        String languageWordsBlocksBuyAsGiftNextStep = null;
        if (languageWordsDirty != 0L) {
            if (languageWords != null) {
                // read languageWords.blocks
                languageWordsBlocks = languageWords.getBlocks();
            }

            if (languageWordsBlocks != null) {
                // read languageWords.blocks.buy_as_gift
                languageWordsBlocksBuyAsGift = languageWordsBlocks.getBuyAsGift();
            }

            if (languageWordsBlocksBuyAsGift != null) {
                // read languageWords.blocks.buy_as_gift.next_step
                languageWordsBlocksBuyAsGiftNextStep = languageWordsBlocksBuyAsGift.get("next_step");
            }
        }
        // Only a full invalidation sets 0x8, so the fixed backgrounds and corners are drawn once
        // per invalidateAll and not on text-only changes.
        if ((dirtyFlags & 0x8L) != 0L) {
            BindingAdapters.setBackground(icon, ViewDataBinding.getColorFromResource(icon, R.color.white), 1.5F, AppTheme.accentColor,
                    8.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0);
            BindingAdapters.setImageCorners(image, 8.0F, 0.0F, 0.0F);
            BindingAdapters.setBackground(footerView, ViewDataBinding.getColorFromResource(footerView, R.color.light_border), 0.0F, 0,
                    8.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0);
        }
        if (languageWordsDirty != 0L) {
            BindingAdapters.setButtonText(button, languageWordsBlocksBuyAsGiftNextStep);
            // The included bindings must be these concrete types, or the cast fails. Each child
            // gets the new words and its own dirty bit under the child's lock, then notifyChange
            // tells its observers.
            GiftOptionsFormBinding giftOptions = (GiftOptionsFormBinding) actions;
            giftOptions.languageWords = languageWords;
            synchronized (giftOptions) {
                giftOptions.dirtyFlags |= 0x1L;
            }
            giftOptions.notifyChange();
            CheckoutFormBinding2 checkoutForm = (CheckoutFormBinding2) status;
            checkoutForm.mLanguageWords = languageWords;
            synchronized (checkoutForm) {
                checkoutForm.dirtyFlags |= 0x2L;
            }
            checkoutForm.notifyChange();
        }
        // Runs both children's pending bindings after their variables were set above, so they show
        // the new words in this same pass.
        executeBindingsOn(actions);
        executeBindingsOn(status);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // The parent's lock is released before the children are queried. A pending change in
        // either child counts as pending for the whole sheet.
        if (actions.hasPendingBindings()) {
            return true;
        }
        if (status.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // The children are invalidated before the rebind is requested, so the coming pass redraws
        // them too.
        actions.invalidateAll();
        status.invalidateAll();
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

    /** Inflates sheet_fragment_gifting_system. */
    public static GiftOrderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new GiftOrderBinding(inflater.inflate(R.layout.sheet_fragment_gifting_system, parent, attachToParent));
    }
}
