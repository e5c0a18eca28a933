/*
 * Binds the order rating screen, which holds two included copies of the store rating cell plus a
 * stepper, a list, a web view and step labels. The constructor maps 12 slots and registers both
 * included bindings as contained bindings. Each pass pushes data into both children, setting a
 * variable, a dirty bit under the child's lock and notifyChange, and then runs the children's
 * bindings. Dirty bits choose what is pushed: 0x10 for a full invalidation, 0x4 for languageWords
 * and 0x8 for rating. Invalidation, pending checks and the lifecycle owner all pass through to
 * both children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elmerio.aloyayri.R;
import com.elmerio.features.store.ratingDetails.subControllers.StepperView;
import com.elmerio.models.LanguageWords;
import com.elmerio.models.OrderDetailsRating;
import com.elmerio.views.ElmerioWebView;
import com.elmerio.views.widgets.ElmerioTextView;

import app.databinding.adapters.BindingAdapters;
import app.core2.AppTheme;

public final class RatingDetailsBinding extends OrderRatingBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        // The same cell layout is included twice under the view in slot 1, as slots 3 and 4;
        // names, slots and layout ids match by array position.
        String[] layoutNames = {"cell_store_rating", "cell_store_rating"};
        sIncludes.setIncludes(1, layoutNames, new int[] {3, 4}, new int[] {R.layout.cell_store_rating, R.layout.cell_store_rating});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh, 5);
        sViewsWithIds.put(R.id.view_stepper, 6);
        sViewsWithIds.put(R.id.rv_product_rating, 7);
        sViewsWithIds.put(R.id.webview_rating_thank_message, 8);
        sViewsWithIds.put(R.id.tv_step_name, 9);
        sViewsWithIds.put(R.id.iv_step, 10);
        sViewsWithIds.put(R.id.tv_step_count, 11);
    }

    public RatingDetailsBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 12, sIncludes, sViewsWithIds));
    }

    private RatingDetailsBinding(View view, Object[] bindings) {
        // Slot 2 is the container that gets a background, slots 4 and 3 are the two included
        // rating cells, and slot 1 is the motion layout. The rest follow by view id.
        super(null, view, (ConstraintLayout) bindings[2], (RatingReviewBinding) bindings[4],
                (RatingReviewBinding) bindings[3], (ImageView) bindings[10], (MotionLayout) bindings[1],
                (RecyclerView) bindings[7], (SwipeRefreshLayout) bindings[5], (ElmerioTextView) bindings[11],
                (ElmerioTextView) bindings[9], (StepperView) bindings[6], (ElmerioWebView) bindings[8]);
        container.setTag(null);
        ViewDataBinding first = firstSection;
        if (first != null) {
            setContainedBinding(first);
        }
        ViewDataBinding second = secondSection;
        if (second != null) {
            setContainedBinding(second);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        motionLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LanguageWords languageWords = this.languageWords;
        OrderDetailsRating rating = this.rating;
        // Both masks include 0x10, so a full invalidation pushes words and rating together. For
        // example, flags of 0x8 make ratingDirty 0x8 and languageWordsDirty 0, so only the rating
        // is sent to the children.
        long languageWordsDirty = 0x14L & dirtyFlags;
        long ratingDirty = 0x18L & dirtyFlags;
        // Set only by invalidateAll, so the container background and each child's completed state
        // are applied once per full invalidation.
        if ((dirtyFlags & 0x10L) != 0L) {
            BindingAdapters.setBackground(container, AppTheme.primaryColor, 0.0F, 0, 8.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0);
            RatingReviewBinding first = firstSection;
            // The two cells differ only here: the first is marked not completed and the second
            // completed. The casts require both included bindings to be
            // OrderShippingRatingBinding.
            Boolean isFirstSecond = Boolean.FALSE;
            OrderShippingRatingBinding firstImpl = (OrderShippingRatingBinding) first;
            firstImpl.mCompleted = isFirstSecond;
            synchronized (firstImpl) {
                // 0x4 is the child flag for mCompleted; it is set under the child lock to
                // match the child's own flag handling.
                firstImpl.mDirtyFlags |= 0x4L;
            }
            firstImpl.notifyChange();
            RatingReviewBinding second = secondSection;
            Boolean isSecondSecond = Boolean.TRUE;
            OrderShippingRatingBinding secondImpl = (OrderShippingRatingBinding) second;
            secondImpl.mCompleted = isSecondSecond;
            synchronized (secondImpl) {
                secondImpl.mDirtyFlags |= 0x4L;
            }
            secondImpl.notifyChange();
        }
        // Each child gets its own dirty bit for words, 0x2, so it redraws only the text that
        // depends on them.
        if (languageWordsDirty != 0L) {
            OrderShippingRatingBinding firstImpl = (OrderShippingRatingBinding) firstSection;
            firstImpl.mWords = languageWords;
            synchronized (firstImpl) {
                firstImpl.mDirtyFlags |= 0x2L;
            }
            firstImpl.notifyChange();
            OrderShippingRatingBinding secondImpl = (OrderShippingRatingBinding) secondSection;
            secondImpl.mWords = languageWords;
            synchronized (secondImpl) {
                secondImpl.mDirtyFlags |= 0x2L;
            }
            secondImpl.notifyChange();
        }
        // The same rating object is given to both cells, each with its child dirty bit 0x1. A null
        // rating is passed on unchanged.
        if (ratingDirty != 0L) {
            OrderShippingRatingBinding firstImpl = (OrderShippingRatingBinding) firstSection;
            firstImpl.mRating = rating;
            synchronized (firstImpl) {
                firstImpl.mDirtyFlags |= 0x1L;
            }
            firstImpl.notifyChange();
            OrderShippingRatingBinding secondImpl = (OrderShippingRatingBinding) secondSection;
            secondImpl.mRating = rating;
            synchronized (secondImpl) {
                secondImpl.mDirtyFlags |= 0x1L;
            }
            secondImpl.notifyChange();
        }
        // Run after every push above, so both cells bind their new values in this same pass.
        executeBindingsOn(secondSection);
        executeBindingsOn(firstSection);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // The parent's lock is released before the children are asked; a pending change in either
        // cell counts as pending here.
        if (secondSection.hasPendingBindings()) {
            return true;
        }
        if (firstSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        // The children are invalidated before the parent requests its rebind, so the next pass
        // refreshes everything.
        secondSection.invalidateAll();
        firstSection.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the owner to both included bindings lets lifecycle-aware data inside them follow
        // the same owner as this screen.
        super.setLifecycleOwner(lifecycleOwner);
        secondSection.setLifecycleOwner(lifecycleOwner);
        firstSection.setLifecycleOwner(lifecycleOwner);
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
