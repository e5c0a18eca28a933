/*
 * Binds the cart total summary: five view texts come from the cart, loyalty-program and checkout
 * word maps of mWords, and one view takes the theme colour for its text and border. The
 * constructor has mapBindings fill 20 slots and passes them to ShippingDetailsBinding. It then
 * clears the bound views' tags and calls invalidateAll, which sets bit 2. executeBindings tests
 * mask 3 for the texts and bit 2 for the colours, so one pass after construction does both.
 * inflate builds the binding from the view_cart_total layout through DataBindingUtil.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;
import app.databinding.adapters.BindingAdapters;
import com.elmerio.aloyayri.R;

import viewutils.ViewUtils;

public final class CartSummaryBinding extends ShippingDetailsBinding {

    /**
     * Only indices 6 to 19 are keyed by id here, so slots 0 to 5 are filled from views that are
     * not listed in this table.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_loyalty_points, 6);
        sViewsWithIds.put(R.id.tv_loyalty_points, 7);
        sViewsWithIds.put(R.id.tv_loyalty_points_value, 8);
        sViewsWithIds.put(R.id.tv_cant_use_loyalty_points, 9);
        sViewsWithIds.put(R.id.tv_exchange_message, 10);
        sViewsWithIds.put(R.id.barrier_top, 11);
        sViewsWithIds.put(R.id.view_dots_top, 12);
        sViewsWithIds.put(R.id.layout_coupon, 13);
        sViewsWithIds.put(R.id.tv_cant_use_coupon, 14);
        sViewsWithIds.put(R.id.tv_coupon_message, 15);
        sViewsWithIds.put(R.id.barrier, 16);
        sViewsWithIds.put(R.id.view_dots, 17);
        sViewsWithIds.put(R.id.tv_cart_total, 18);
        sViewsWithIds.put(R.id.btn_add_cart, 19);
    }

    /**
     * Starts at -1, with every bit set, until the constructor's invalidateAll replaces it with 2.
     * It is accessed only under the lock on this.
     */
    public long mDirtyFlags = -1L;

    public CartSummaryBinding(View root) {
        // Twenty slots cover the highest index in sViewsWithIds, which is 19.
        this(root, ViewDataBinding.mapBindings(null, root, 20, null, sViewsWithIds));
    }

    private CartSummaryBinding(View root, Object[] objects) {
        // The slots follow the ShippingDetailsBinding constructor's parameter order. Slots 3, 1, 2
        // and 5 are all ElmerioTextView and five slots are ElmerioTextWithIconView, so two
        // exchanged slots would still compile.
        super(null, root, (ElmerioButtonView) objects[19], (ElmerioTextView) objects[3], (ElmerioTextView) objects[1], (ElmerioTextView) objects[2],
                (ElmerioTextView) objects[5], (ConstraintLayout) objects[13], (ConstraintLayout) objects[6], (ElmerioTextWithIconView) objects[14], (ElmerioTextWithIconView) objects[9],
                (ElmerioTextView) objects[18], (ElmerioTextView) objects[15], (ElmerioTextView) objects[10], (ElmerioTextWithIconView) objects[7], (ElmerioTextWithIconView) objects[8],
                (ElmerioTextWithIconView) objects[4]);
        ElmerioTextView checkoutText = (ElmerioTextView) objects[3];
        ElmerioTextView finalTotalText = (ElmerioTextView) objects[1];
        ElmerioTextView proceedBuyingText = (ElmerioTextView) objects[2];
        ElmerioTextView cartPriceText = (ElmerioTextView) objects[5];
        ElmerioTextWithIconView cartMessageText = (ElmerioTextWithIconView) objects[4];
        // The tags that let mapBindings place these views in the array are no longer needed once
        // the views are in fields.
        this.mTitleView.setTag(null);
        this.mSubtitleView.setTag(null);
        this.mFirstView.setTag(null);
        this.mSecondView.setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);
        this.mThirdIconView.setTag(null);
        // Registers this binding on the root under the dataBinding key so the library can find it
        // for this view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 passes both tests in executeBindings: 2 & 3 and 2 & 2 are both nonzero, so
            // texts and theme colours are applied together.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a concurrent invalidateAll sets
            // its bit again for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // mWords is read once, so the lookup below works on a single snapshot even if the field is
        // replaced during the pass.
        LanguageWords languageWords = this.mWords;
        String cart = null;
        String displayPrice = null;
        String priceQuote = null;
        String couponKey = null;
        String loyaltyKey = null;

        // Look up the translated texts only when the language words changed.
        if ((dirtyFlags & 3L) != 0L) {
            // Each step falls back to null, so a null mWords or null pages leaves all three maps
            // null and all five texts null.
            LanguageWords.PagesWords pages = languageWords != null ? languageWords.getPages() : null;
            LanguageWords.ElmerioHashMap cartWords = pages != null ? pages.getCart() : null;
            LanguageWords.ElmerioHashMap loyaltyWords = pages != null ? pages.getLoyaltyProgram() : null;
            LanguageWords.ElmerioHashMap checkoutWords = pages != null ? pages.getCheckout() : null;

            if (cartWords != null) {
                // Each local carries the key read into it, whatever its name says: final_total
                // ends up in mThirdIconView, request_price_quote in mSecondView and delete_coupon
                // in mFirstView.
                cart = cartWords.get("final_total");
                displayPrice = cartWords.get("request_price_quote");
                couponKey = cartWords.get("delete_coupon");
            }
            if (loyaltyWords != null) {
                loyaltyKey = loyaltyWords.get("exchange_points");
            }
            if (checkoutWords != null) {
                // The checkout map's have_coupon text is the one shown in mTitleView.
                priceQuote = checkoutWords.get("have_coupon");
            }
        }

        // This uses the same mask as the lookup, so the texts are written in every pass that
        // computed them. When neither bit is set, the views keep their previous text.
        if ((dirtyFlags & 3L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleView, priceQuote);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mSubtitleView, loyaltyKey);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mFirstView, couponKey);
            this.mSecondView.setText(displayPrice);
            BindingAdapters.setText(this.mThirdIconView, cart);
        }

        // Only bit 2 triggers this block. With flags of 1, the texts would be refreshed but the
        // theme colour would not be reapplied.
        if ((dirtyFlags & 2L) != 0L) {
            this.mSecondView.setTextColor(ViewUtils.getThemeColor());
            BindingAdapters.setBackground(this.mSecondView, 0, 1.5f, ViewUtils.getThemeColor(), 8.0f, 0.0f,
                    0.0f, 0.0f, 0.0f, 0);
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

    public static CartSummaryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic result is inferred as CartSummaryBinding, so the layout must map to this
        // class or the assignment fails with a ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.view_cart_total, root, attachToRoot);
    }
}
