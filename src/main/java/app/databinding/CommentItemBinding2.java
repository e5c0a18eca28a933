/*
 * Binds one comment row from the Comment in mComment and the LanguageWords in mLanguageWords. By
 * the masks 5 and 6, bit 1 stands for the comment, bit 2 for the words, and bit 4, set by
 * invalidateAll, for everything. executeBindings snapshots the bits and reads only the values
 * those bits need. It adds bits 8 or 16 to its local mask to decide whether the visitor word must
 * be looked up. Comment and customer values go to the avatar and text views, the has_order word to
 * titleText, and the name, or the visitor word when the name is null, to likesText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.elmerio.aloyayri.R;
import com.elmerio.models.Comment;
import com.elmerio.models.Customer;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

import app.databinding.adapters.BindingAdapters;
import androidx.appcompat.content.res.AppCompatResources;

public final class CommentItemBinding2 extends CommentItemBinding {
   /**
    * Only slots 10 to 19 are found by id; the lower slots come from binding tags that the
    * constructor clears.
    */
   public static final SparseIntArray idIndexMap = new SparseIntArray();
   /**
    * -1 sets every bit until the constructor's invalidateAll narrows it to bit 4.
    */
   public long dirtyFlags = -1L;

   public CommentItemBinding2(View root) {
      this(root, ViewDataBinding.mapBindings(null, root, 20, null, idIndexMap));
   }

   static {
      idIndexMap.put(R.id.comment_container, 10);
      idIndexMap.put(R.id.right_info_container, 11);
      idIndexMap.put(R.id.rating_star, 12);
      idIndexMap.put(R.id.left_info_container, 13);
      idIndexMap.put(R.id.barrier, 14);
      idIndexMap.put(R.id.btn_report, 15);
      idIndexMap.put(R.id.replay_icon, 16);
      idIndexMap.put(R.id.replay_container, 17);
      idIndexMap.put(R.id.replay_avatar_img, 18);
      idIndexMap.put(R.id.line_view, 19);
   }

   private CommentItemBinding2(View root, Object[] bindings) {
      super(null, root, (ShapeableImageView)bindings[1], (ElmerioIcons)bindings[15], (SimpleRatingBar)bindings[12], (ConstraintLayout)bindings[17], (AppCompatImageView)bindings[16], (ElmerioTextView)bindings[4], (ElmerioTextView)bindings[3], (ElmerioTextView)bindings[6], (ElmerioTextView)bindings[5], (ElmerioTextView)bindings[2], (ElmerioTextView)bindings[9], (ElmerioTextView)bindings[8], (ElmerioTextView)bindings[7]);
      Barrier barrier = (Barrier)bindings[14];
      ConstraintLayout commentContainer = (ConstraintLayout)bindings[10];
      ConstraintLayout leftInfoContainer = (ConstraintLayout)bindings[13];
      View lineView = (View)bindings[19];
      ShapeableImageView replayAvatarImage = (ShapeableImageView)bindings[18];
      ConstraintLayout rightInfoContainer = (ConstraintLayout)bindings[11];
      this.avatarImage.setTag((Object)null);
      ConstraintLayout rootLayout = (ConstraintLayout)bindings[0];
      rootLayout.setTag((Object)null);
      this.titleText.setTag((Object)null);
      this.dateText.setTag((Object)null);
      this.bodyText.setTag((Object)null);
      this.replyText.setTag((Object)null);
      this.likesText.setTag((Object)null);
      this.ratingText.setTag((Object)null);
      this.nameText.setTag((Object)null);
      this.countText.setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Bit 4 passes each of the masks 7, 5, 6 and 4 in executeBindings, so every view below is
         // set on a full rebind.
         this.dirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirty;
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // Both variables are read once from the superclass fields. A change made while the pass is
      // running is handled by the next bind.
      Comment comment = super.mComment;
      LanguageWords languageWords = super.mLanguageWords;
      // Mask 7 takes the comment, words or full bit. The shown name depends on both the comment
      // and the words, so either kind of change recomputes it.
      long commentOrWordsDirty = dirty & 7L;
      String name;
      boolean nameMissing;
      String avatar;
      String content;
      String replyContent;
      String city;
      String commentDate;
      if (commentOrWordsDirty != 0L) {
         long commentDirty = dirty & 5L;
         if (commentDirty != 0L) {
            Comment reply;
            if (comment != null) {
               content = comment.getContent();
               commentDate = comment.getCommentDate();
               reply = comment.getReply();
            } else {
               content = null;
               commentDate = null;
               reply = null;
            }

            // A comment without a reply leaves replyContent null, which clears ratingText below.
            if (reply != null) {
               replyContent = reply.getContent();
            } else {
               replyContent = null;
            }
         } else {
            content = null;
            commentDate = null;
            replyContent = null;
         }

         Customer customer;
         // The customer is read even when only the words bit is set, because the visitor fallback
         // needs to know whether the name is missing. Avatar and city are taken only with the
         // comment bit, since only then are their views rewritten.
         if (comment != null) {
            customer = comment.getCustomer();
         } else {
            customer = null;
         }

         if (commentDirty != 0L && customer != null) {
            avatar = customer.getAvatar();
            city = customer.getCity();
         } else {
            avatar = null;
            city = null;
         }

         if (customer != null) {
            name = customer.getName();
         } else {
            name = null;
         }

         // Example: with dirty 2 (words only) and a customer whose name is null, nameMissing is
         // true and bit 16 is added. The visitor word is looked up and likesText shows it. The
         // avatar and body views stay untouched because 2 & 5 is 0.
         nameMissing = name == null;

         // Mark whether the "visitor" fallback text has to be resolved
         if (commentOrWordsDirty != 0L) {
            if (nameMissing) {
               dirty |= 16L;
            } else {
               dirty |= 8L;
            }
         }
      } else {
         name = null;
         avatar = null;
         content = null;
         nameMissing = false;
         commentDate = null;
         replyContent = null;
         city = null;
      }

      long wordsDirty = dirty & 6L;
      LanguageWords.BlocksWords blocks;
      LanguageWords.ElmerioHashMap comments;
      String hasOrderText;
      if (wordsDirty != 0L) {
         if (languageWords != null) {
            blocks = languageWords.getBlocks();
         } else {
            blocks = null;
         }

         if (blocks != null) {
            comments = blocks.getComments();
         } else {
            comments = null;
         }

         // A missing words object, blocks or comments map gives null, which clears titleText.
         hasOrderText = comments != null ? comments.get("has_order") : null;
      } else {
         hasOrderText = null;
         comments = null;
         blocks = null;
      }

      String visitorText;
      // Bit 16 can be set when only the comment bit is dirty. In that case the words block above
      // was skipped and blocks is null, so blocks and comments are read again here from
      // languageWords.
      if ((16L & dirty) != 0L) {
         if (languageWords != null) {
            blocks = languageWords.getBlocks();
         }

         if (blocks != null) {
            comments = blocks.getComments();
         }

         if (comments != null) {
            visitorText = comments.get("visitor");
         } else {
            visitorText = null;
         }
      } else {
         visitorText = null;
      }

      // nameDirty is the same mask 7. The customer name is kept unless it was null; then the
      // visitor word, which may itself be null, replaces it.
      long nameDirty = 7L & dirty;
      if (nameDirty != 0L) {
         if (nameMissing) {
            name = visitorText;
         }
      } else {
         name = null;
      }

      // With the comment or full bit, loadImage gets the avatar string with the ic_guest drawable.
      // dateText gets the city and bodyText the content. replyText and nameText both get the
      // comment date, and ratingText gets the reply content.
      if ((5L & dirty) != 0L) {
         ShapeableImageView avatarView = this.avatarImage;
         BindingAdapters.loadImage(avatarView, avatar, AppCompatResources.getDrawable(avatarView.getContext(), R.drawable.ic_guest), 0);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, city);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyText, content);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.replyText, commentDate);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratingText, replyContent);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, commentDate);
      }

      if (wordsDirty != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, hasOrderText);
      }

      // Set only on a full rebind: the titleText background from lighter_border and a fixed string
      // on countText. Neither depends on the variables.
      if ((dirty & 4L) != 0L) {
         ElmerioTextView titleView = this.titleText;
         BindingAdapters.setBackground(titleView, ViewDataBinding.getColorFromResource(titleView, R.color.lighter_border), 0.0F, 0, 16.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, "متجر الواحة");
      }

      if (nameDirty != 0L) {
         // likesText gets the customer name or the visitor fallback resolved above.
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likesText, name);
      }
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted here, so setVariable never assigns mComment or
        // mLanguageWords.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
