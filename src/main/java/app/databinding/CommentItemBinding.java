/*
 * Abstract binding for a comment row. Its constructor passes the root to ViewDataBinding with zero
 * observable fields and stores thirteen views: an avatar, an icon view, a rating bar, a container,
 * a badge image and eight text views for title, date, body, reply, likes, rating, name and count.
 * mComment and mLanguageWords are public fields with no setters or rebind logic here, so any
 * update of the views from them must come from a subclass's binding pass.
 */
package app.databinding;

import android.view.View;

import com.elmerio.models.Comment;
import com.elmerio.models.LanguageWords;

public abstract class CommentItemBinding extends androidx.databinding.ViewDataBinding {


    public CommentItemBinding(Object bindingComponent, View root
        , com.google.android.material.imageview.ShapeableImageView avatarImage
        , com.elmerio.views.widgets.ElmerioIcons icons
        , com.iarcuschin.simpleratingbar.SimpleRatingBar ratingBar
        , androidx.constraintlayout.widget.ConstraintLayout container
        , androidx.appcompat.widget.AppCompatImageView badgeImage
        , com.elmerio.views.widgets.ElmerioTextView titleText
        , com.elmerio.views.widgets.ElmerioTextView dateText
        , com.elmerio.views.widgets.ElmerioTextView bodyText
        , com.elmerio.views.widgets.ElmerioTextView replyText
        , com.elmerio.views.widgets.ElmerioTextView likesText
        , com.elmerio.views.widgets.ElmerioTextView ratingText
        , com.elmerio.views.widgets.ElmerioTextView nameText
        , com.elmerio.views.widgets.ElmerioTextView countText
        ) {
        // The 0 tells ViewDataBinding that this binding observes no local fields.
        super(bindingComponent, root, 0);
        this.avatarImage = avatarImage;
        this.icons = icons;
        this.ratingBar = ratingBar;
        this.container = container;
        this.badgeImage = badgeImage;
        this.titleText = titleText;
        this.dateText = dateText;
        this.bodyText = bodyText;
        this.replyText = replyText;
        this.likesText = likesText;
        this.ratingText = ratingText;
        this.nameText = nameText;
        this.countText = countText;
    }

    public final com.google.android.material.imageview.ShapeableImageView avatarImage;

    public final com.elmerio.views.widgets.ElmerioIcons icons;

    public final com.iarcuschin.simpleratingbar.SimpleRatingBar ratingBar;

    public final androidx.constraintlayout.widget.ConstraintLayout container;

    public final androidx.appcompat.widget.AppCompatImageView badgeImage;

    public final com.elmerio.views.widgets.ElmerioTextView titleText;

    public final com.elmerio.views.widgets.ElmerioTextView dateText;

    public final com.elmerio.views.widgets.ElmerioTextView bodyText;

    public final com.elmerio.views.widgets.ElmerioTextView replyText;

    public final com.elmerio.views.widgets.ElmerioTextView likesText;

    public final com.elmerio.views.widgets.ElmerioTextView ratingText;

    public final com.elmerio.views.widgets.ElmerioTextView nameText;

    public final com.elmerio.views.widgets.ElmerioTextView countText;

    /**
     * Assigning this plain field does not mark the binding dirty; the views change only after a
     * later invalidation and pass.
     */
    public Comment mComment;

    /**
     * Also a plain public field, with the same rule: a write needs a separate invalidation to
     * reach the views.
     */
    public LanguageWords mLanguageWords;

}
