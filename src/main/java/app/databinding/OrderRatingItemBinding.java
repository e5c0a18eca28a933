/*
 * Binds one order-rating row. The row shows "#" plus the order id, a localized "order_id" label, a
 * status text with matching color and an icon whose glyph and color depend on whether feedback is
 * still waiting. The constructor collects five views from binding tags, clears their tags and
 * schedules a first bind. executeBindings reads the order and the words, turns the feedback status
 * into selection bits, and updates only the views whose inputs are dirty.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elmerio.aloyayri.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.models.OrderRating;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

import app.databinding.adapters.BindingAdapters;
import kotlin.jvm.internal.Intrinsics;

public final class OrderRatingItemBinding extends OrderRatingBindingBase {

    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    public OrderRatingItemBinding(View view) {
        // Passing null for the id map means all five slots come from the layout's binding tags.
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, null));
    }

    private OrderRatingItemBinding(View view, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout, which the constructor stores separately.
        super(view, (ElmerioIcons) bindings[4], (ElmerioTextView) bindings[2], (ElmerioTextView) bindings[3], (ElmerioTextView) bindings[1], null);
        this.dirtyFlags = -1L;
        // The root is kept in its own field so that the background can be applied once in
        // executeBindings.
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.titleView.setTag(null);
        this.ratingView.setTag(null);
        this.icon.setTag(null);
        this.subtitleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    // Dirty bits: 1 = order rating, 2 = language words, 4 = initial bind.
    @Override
    public final void executeBindings() {
        int colorFromResource;
        int colorFromResource2;
        int colorFromResource3;
        String text;
        long j;
        String str;
        String str2;
        String str3;
        long j6;
        long j7;
        long j8;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        OrderRating orderRating = this.mOrder;
        LanguageWords languageWords = this.mLanguageWords;
        // Any of bits 1, 2 or 4 means the status flag z must be computed.
        long j9 = j & 7;
        int i = 0;
        if (j9 != 0) {
            long j10 = j & 5;
            if (j10 != 0) {
                Long realId = orderRating != null ? orderRating.getRealId() : null;
                // Intrinsics.stringPlus concatenates like Java, so id 42 gives "#42" and a missing
                // id gives "#null".
                text = Intrinsics.stringPlus("#", realId != null ? realId.toString() : null);
            } else {
                text = null;
            }
            OrderRating.FeedbackStatusType feedbackStatus = orderRating != null ? orderRating.getFeedbackStatus() : null;
            OrderRating.FeedbackStatusType feedbackStatusType = OrderRating.FeedbackStatusType.waiting;
            // A null order gives a null status, and that counts as not waiting.
            boolean z = feedbackStatus == feedbackStatusType;
            // These extra bits only record which branch was taken. Nothing below reads 8 to 1024.
            if (j10 != 0) {
                if (z) {
                    j6 = 16;
                    j7 = 64;
                    j8 = 1024;
                } else {
                    j6 = 8;
                    j7 = 32;
                    j8 = 512;
                }
                j = j | j6 | j7 | j8;
            }
            // This test is always true inside this block, so exactly one of 256 (waiting) or 128
            // (rated) is set.
            if ((j & 7) != 0) {
                if (z) {
                    j |= 256;
                } else {
                    j |= 128;
                }
            }
            // Colors and the icon glyph are recomputed only when the order or the initial bit is
            // dirty. Waiting uses dimmed_text, and any other status uses yellow_for_stars.
            if ((j & 5) != 0) {
                if (z) {
                    colorFromResource3 = ViewDataBinding.getColorFromResource(this.icon, R.color.dimmed_text);
                } else {
                    colorFromResource3 = ViewDataBinding.getColorFromResource(this.icon, R.color.yellow_for_stars);
                }
                // One of two fixed icon strings is chosen by the same waiting flag.
                String orderReviewIcon = z ? "\ue973" : "\ue972";
                if (z) {
                    colorFromResource = ViewDataBinding.getColorFromResource(this.ratingView, R.color.dimmed_text);
                } else {
                    colorFromResource = ViewDataBinding.getColorFromResource(this.ratingView, R.color.yellow_for_stars);
                }
                colorFromResource2 = colorFromResource3;
                str3 = orderReviewIcon;
            } else {
                colorFromResource = 0;
                colorFromResource2 = 0;
                str3 = null;
            }
            str2 = text;
            i = z ? 1 : 0;
            str = str3;
        } else {
            colorFromResource = 0;
            colorFromResource2 = 0;
            str = null;
            str2 = null;
        }
        // Mask 6 covers the language-words and initial bits, which decide whether the "order_id"
        // subtitle is looked up.
        long j2 = j & 6;
        LanguageWords.PagesWords pages;
        LanguageWords.ElmerioHashMap rating;
        String str4;
        if (j2 != 0) {
            pages = languageWords != null ? languageWords.getPages() : null;
            rating = pages != null ? pages.getRating() : null;
            str4 = rating != null ? rating.get("order_id") : null;
        } else {
            pages = null;
            rating = null;
            str4 = null;
        }
        String str5;
        String str6;
        // Mask 384 is 256 plus 128. The pages and rating maps are fetched again here, because the
        // block above leaves them null when mask 6 was clear.
        if ((j & 384) != 0) {
            if (languageWords != null) {
                pages = languageWords.getPages();
            }
            if (pages != null) {
                rating = pages.getRating();
            }
            // Only the branch whose bit is set is looked up, so one of these two strings is always
            // null.
            str6 = (j & 256) != 0 && rating != null ? rating.get("rate_order") : null;
            str5 = (j & 128) != 0 && rating != null ? rating.get("rated") : null;
        } else {
            str6 = null;
            str5 = null;
        }
        long j11 = j & 7;
        // For example, on the initial pass (flags 4) with a waiting order, i is 1 and the status
        // text becomes the "rate_order" word. A rated order shows "rated" instead.
        String str7 = j11 != 0 ? i != 0 ? str6 : str5 : null;
        // The white background is applied only on the initial bind and is never reapplied.
        if ((j & 4) != 0) {
            int color = ViewDataBinding.getColorFromResource(this.rootLayout, R.color.white);
            BindingAdapters.setBackground(this.rootLayout, color, 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
        }
        if ((j & 5) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, str2);
            this.ratingView.setTextColor(colorFromResource);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.icon, str);
            this.icon.setTextColor(colorFromResource2);
        }
        // The status text is refreshed whenever the order or the words change, but its color is
        // refreshed only with the order.
        if (j11 != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratingView, str7);
        }
        // The subtitle depends only on the words, so a change to the order alone leaves it
        // untouched.
        if (j2 != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, str4);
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
            // 4 is the initial-bind bit, and it alone triggers the background and every other
            // update.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false means the order and the words cannot be set through the generic variable
        // id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
