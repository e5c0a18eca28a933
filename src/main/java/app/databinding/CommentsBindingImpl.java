/*
 * Binds the comments and rating layout. It finds the list, the comment input, the rating bar and
 * the text views once, then on a full rebind hands the rating bar to
 * BindingAdapters.styleRatingBar. There is no data to bind, so dirtyFlags only records whether
 * that styling still has to run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.adapters.BindingAdapters;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.elmerio.aloyayri.R;
import com.elmerio.views.SendCommentCell;
import com.elmerio.views.widgets.ElmerioTextView;

public final class CommentsBindingImpl extends CommentRatingBinding {

    public long dirtyFlags;

    public CommentsBindingImpl(View view) {
        // mapBindings returns 7 slots. Slot 0 is the root frame, slots 2 to 6 come from viewIds,
        // and slot 1, the rating bar, comes from its binding tag.
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, viewIds));
    }

    private CommentsBindingImpl(View view, Object[] bindings) {
        super(null, view, (RecyclerView) bindings[5], (SendCommentCell) bindings[6], (SimpleRatingBar) bindings[1], (ElmerioTextView) bindings[3], (ElmerioTextView) bindings[4], (ElmerioTextView) bindings[2]);
        this.dirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        this.simpleBar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // This sets the mask to 2, so the first pass styles the rating bar.
        invalidateAll();
    }

    public static final SparseIntArray viewIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_title, 2);
        viewIds.put(R.id.tv_rating, 3);
        viewIds.put(R.id.tv_rating_count, 4);
        viewIds.put(R.id.rv_comment, 5);
        viewIds.put(R.id.send_comment_view, 6);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The mask is taken and cleared under the lock, so a later invalidate schedules
            // another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only bit 1 (value 2) styles the bar. A mask of 1 would clear the flags and change
        // nothing.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.styleRatingBar(this.simpleBar);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change requests a rebind.
        return false;
    }
}
