/*
 * Binds the order details screen: it collects 35 view slots and passes 28 of them to
 * OrderInfoBinding. executeBindings fills five text views from the mWords word tables and styles
 * six views' backgrounds. invalidateAll sets bit 1 of mDirtyFlags; executeBindings snapshots and
 * clears the flags under the lock. It then walks mWords down to five strings with a null check at
 * each level. Backgrounds are applied only when bit 1 is set, and texts when bit 0 or bit 1 is
 * set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.aloyayri.R;
import com.elmerio.features.store.orders.sections.PriceView;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

import app.databinding.adapters.BindingAdapters;

public final class OrderDetailsBinding extends OrderInfoBinding {

    /**
     * Slots 12 to 34 come from ids; slots 0 to 11 are absent here, so mapBindings takes them from
     * tagged views.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * After construction -1 keeps every bit set, including both bits executeBindings tests, until
     * the constructor's invalidateAll replaces it with 2.
     */
    public long mDirtyFlags = -1L;
    static {
        viewIds.put(R.id.swipe_refresh, 12);
        viewIds.put(R.id.order_details_container, 13);
        viewIds.put(R.id.tv_order_id, 14);
        viewIds.put(R.id.ic_gift, 15);
        viewIds.put(R.id.tv_status, 16);
        viewIds.put(R.id.tv_time, 17);
        viewIds.put(R.id.view, 18);
        viewIds.put(R.id.rv_products, 19);
        viewIds.put(R.id.layout_prices, 20);
        viewIds.put(R.id.delivery_cost_view, 21);
        viewIds.put(R.id.weight_view, 22);
        viewIds.put(R.id.shipping_cost_view, 23);
        viewIds.put(R.id.discounts_cost_view, 24);
        viewIds.put(R.id.tax_cost_view, 25);
        viewIds.put(R.id.sub_total_cost_view, 26);
        viewIds.put(R.id.total_cost_view, 27);
        viewIds.put(R.id.tv_country_city, 28);
        viewIds.put(R.id.tv_full_address, 29);
        viewIds.put(R.id.layout_shipping_time, 30);
        viewIds.put(R.id.tv_shipping_time, 31);
        viewIds.put(R.id.layout_shipping_way, 32);
        viewIds.put(R.id.tv_shipping_way_title, 33);
        viewIds.put(R.id.tv_shipping_way, 34);
    }

    public OrderDetailsBinding(View root) {
        // 35 slots, 0 through 34, one more than the highest viewIds index.
        this(root, ViewDataBinding.mapBindings(null, root, 35, null, viewIds));
    }

    private OrderDetailsBinding(View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order, and many
        // share a widget type, so a swapped slot still compiles but wires the wrong view.
        super(null, root, (ElmerioTextWithIconView) bindings[11], (ElmerioTextView) bindings[10],
                (PriceView) bindings[21], (PriceView) bindings[24], (ElmerioIcons) bindings[15],
                (ShapeableImageView) bindings[6], (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[7],
                (RecyclerView) bindings[19], (PriceView) bindings[23], (PriceView) bindings[26],
                (SwipeRefreshLayout) bindings[12], (PriceView) bindings[25], (ElmerioTextView) bindings[2],
                (PriceView) bindings[27], (ElmerioTextView) bindings[28], (ElmerioTextView) bindings[29],
                (ElmerioTextWithIconView) bindings[14], (ElmerioTextView) bindings[5], (ElmerioTextView) bindings[3],
                (ElmerioTextView) bindings[8], (ElmerioTextView) bindings[9], (ElmerioTextView) bindings[34],
                (ElmerioTextView) bindings[33], (ElmerioTextView) bindings[16], (ElmerioTextView) bindings[17],
                (View) bindings[1], (PriceView) bindings[22]);
        LinearLayout pricesLayout = (LinearLayout) bindings[20];
        ConstraintLayout shippingTimeLayout = (ConstraintLayout) bindings[30];
        ConstraintLayout shippingWayLayout = (ConstraintLayout) bindings[32];
        ConstraintLayout detailsContainer = (ConstraintLayout) bindings[13];
        ElmerioTextView shippingTimeView = (ElmerioTextView) bindings[31];
        View divider = (View) bindings[18];
        // Twelve tags are cleared, matching the twelve slots, 0 to 11, that mapBindings fills from
        // tags.
        mTagView.setTag(null);
        mNameView.setTag(null);
        mImage.setTag(null);
        mTopLayout.setTag(null);
        mBottomLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        mLabelView.setTag(null);
        mValueViewOne.setTag(null);
        mValueViewTwo.setTag(null);
        mValueViewThree.setTag(null);
        mValueViewFour.setTag(null);
        mDivider.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
            return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Uses bit 1, not bit 0, so a full invalidation runs the background block as well
                // as the text block.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear in one locked step, so a flag set while this pass runs survives for
        // the next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once into a local, so the whole pass uses one LanguageWords value even if the field
        // is reassigned meanwhile.
        LanguageWords words = mWords;
        // bit 0: words changed, bit 1: full rebind
        long wordsDirty = 3L & dirtyFlags;
        // Starts null because only the orders branch assigns it; the other four get a value on
        // every path, as Java's definite assignment requires before their use below.
        String dateText = null;
        String addressText;
        String durationText;
        String productsText;
        String paymentText;
        if (wordsDirty != 0L) {
            LanguageWords.MobileApp mobileApp;
            LanguageWords.PagesWords pages;
            // Each level is null-checked, so a missing mWords, mobile app section or page section
            // leaves the dependent texts null instead of throwing.
            if (words != null) {
                mobileApp = words.getMobileApp();
                pages = words.getPages();
            } else {
                pages = null;
                mobileApp = null;
            }
            LanguageWords.ElmerioHashMap strings;
            if (mobileApp != null) {
                strings = mobileApp.getStrings();
            } else {
                strings = null;
            }
            LanguageWords.ElmerioHashMap rating;
            LanguageWords.ElmerioHashMap cart;
            LanguageWords.ElmerioHashMap orders;
            if (pages != null) {
                rating = pages.getRating();
                cart = pages.getCart();
                orders = pages.getOrders();
            } else {
                orders = null;
                rating = null;
                cart = null;
            }
            if (strings != null) {
                // From the mobile app strings, delivery_address goes to mValueViewThree and
                // delivery_duration to mValueViewFour below.
                addressText = strings.get("delivery_address");
                durationText = strings.get("delivery_duration");
            } else {
                durationText = null;
                addressText = null;
            }
            // The rating page's products word goes to mValueViewTwo, and the cart page's
            // payment_way goes to mValueViewOne.
            productsText = rating != null ? rating.get("products") : null;
            paymentText = cart != null ? cart.get("payment_way") : null;
            if (orders != null) {
                // The orders page's date word feeds mLabelView; if orders is null, dateText stays
                // null.
                dateText = orders.get("date");
            }
        } else {
            // When wordsDirty is 0 these values are never read, since the text block below is
            // skipped too.
            durationText = null;
            productsText = null;
            paymentText = null;
            addressText = null;
        }
        // Backgrounds depend on no variable, so they are set only on a full rebind, bit 1.
        if ((dirtyFlags & 2L) != 0L) {
            // mTagView gets 0 as its color argument, while the others resolve a color resource
            // through their own view.
            BindingAdapters.setBackground(mTagView, 0, 0.0F, 0, 8.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0);
            ElmerioTextView textView = mNameView;
            // mNameView, mTopLayout and mBottomLayout share one call shape: white, 1.0F, a
            // light_border color, then 8.0F.
            BindingAdapters.setBackground(textView, ViewDataBinding.getColorFromResource(textView, R.color.white), 1.0F,
                    ViewDataBinding.getColorFromResource(mNameView, R.color.light_border), 8.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0);
            ShapeableImageView image = mImage;
            BindingAdapters.setBackground(image, ViewDataBinding.getColorFromResource(image, R.color.lighter_border2), 0.0F, 0,
                    4.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0);
            ConstraintLayout layout = mTopLayout;
            BindingAdapters.setBackground(layout, ViewDataBinding.getColorFromResource(layout, R.color.white), 1.0F,
                    ViewDataBinding.getColorFromResource(mTopLayout, R.color.light_border), 8.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0);
            ConstraintLayout layout1 = mBottomLayout;
            BindingAdapters.setBackground(layout1, ViewDataBinding.getColorFromResource(layout1, R.color.white), 1.0F,
                    ViewDataBinding.getColorFromResource(mBottomLayout, R.color.light_border), 8.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0);
            View indicator = mDivider;
            // The divider takes gray_85 with 120.0F, where the other views pass 8.0F or 4.0F.
            BindingAdapters.setBackground(indicator, ViewDataBinding.getColorFromResource(indicator, R.color.gray_85), 0.0F, 0,
                    120.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0);
        }
        // Same condition as the lookup block, so texts are written only after they were computed.
        if (wordsDirty != 0L) {
            // TextViewBindingAdapter.setText skips the call when the text is unchanged; a null
            // value leaves the view empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mLabelView, dateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mValueViewOne, paymentText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mValueViewTwo, productsText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mValueViewThree, addressText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mValueViewFour, durationText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted, so this binding's texts come only from mWords during a
        // rebind.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
