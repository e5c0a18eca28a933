/*
 * Abstract holder for the views of the all-comments sheet: a comment list, a send-rating cell, a
 * rating bar and three text views. Each is stored once in the constructor. inflate builds it from
 * the sheet_fragment_all_comments layout through DataBindingUtil, and getCommentsRecycler returns
 * the same list as centerComment.
 */
package app.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.elmerio.aloyayri.R;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.elmerio.views.SendCommentCell;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class CommentRatingBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    
    public final RecyclerView centerComment;
    
    public final SendCommentCell sendRatingCell;
    
    public final SimpleRatingBar simpleBar;
    
    public final ElmerioTextView tvDate;
    
    public final ElmerioTextView tvName;
    
    public final ElmerioTextView tvRating;

    static {
        DEFAULT_VALUE = 0;
    }
    
    public CommentRatingBinding(Object databindingComponent, View _root, RecyclerView centerComment, SendCommentCell sendRatingCell, SimpleRatingBar simpleBar, ElmerioTextView tvDate, ElmerioTextView tvName, ElmerioTextView tvRating) {
        // The 0 passed here is the number of observable local fields, so this binding never
        // watches any model for changes.
        super(databindingComponent, _root, 0);
        this.centerComment = centerComment;
        this.sendRatingCell = sendRatingCell;
        this.simpleBar = simpleBar;
        this.tvDate = tvDate;
        this.tvName = tvName;
        this.tvRating = tvRating;
    }

    public static CommentRatingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The layout must map to a subclass of this class, otherwise the inferred cast at this
        // return fails.
        return DataBindingUtil.inflate(inflater, R.layout.sheet_fragment_all_comments, root, attachToRoot);
    }

    /** The comments list (the scroll-to-top lambdas' name for centerComment). */
    public RecyclerView getCommentsRecycler() {
        return centerComment;
    }
}
