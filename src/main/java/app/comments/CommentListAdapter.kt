/*
 * Shows paged comments in rows inflated from the comment cell layout. The display settings live on
 * the adapter, and each bind reads them back through the holder's adapter reference. Call initLP
 * before rows bind, because rows bound earlier keep the words, direction, button flag and handler
 * they read then. A row whose item is still null is left untouched until a later bind.
 */
package app.comments

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil

import app.core2.setOnSafeClickListener
import app.databinding.CommentItemBinding
import com.iarcuschin.simpleratingbar.SimpleRatingBar.Gravity as Alignment

import com.elmerio.aloyayri.R
import com.elmerio.models.Comment
import com.elmerio.models.LanguageWords

import androidx.paging.PagingDataAdapter as PagingAdapter

class CommentListAdapter : PagingAdapter<Comment, CommentListViewHolder>(CommentDiffCallback) {

    var languageWords: LanguageWords? = null
    var rtl: Boolean = false
    var showButtons: Boolean = false
    var onItemClick: ((Comment) -> Unit)? = null

    /**
     * Sets the words, reading direction and report button used by every row; the report button
     * passes the comment id on.
     */
    fun initLP(languageWords: LanguageWords, isRtl: Boolean, isFeedbackReportingEnabled: Boolean, onFeedbackReportedClicked: (Long) -> Unit) {
        this.languageWords = languageWords
        rtl = isRtl
        showButtons = isFeedbackReportingEnabled
        // A comment with a null id reports nothing, because let skips the callback.
        onItemClick = { comment -> comment.id?.let(onFeedbackReportedClicked) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentListViewHolder {
        val binding: CommentItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.cell_comment, parent, false
        )
        return CommentListViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: CommentListViewHolder, position: Int) {
        val comment = getItem(position) ?: return
        holder.binding.mComment = comment
        holder.binding.mLanguageWords = holder.adapter.languageWords
        // The fields aren't observed: the row is redrawn with them (a reused row would keep its old comment).
        holder.binding.invalidateAll()

        // The binding types icons as nullable, so !! throws if the inflated layout has no such
        // view.
        val reportBtn = holder.binding.icons!!
        reportBtn.isVisible = holder.adapter.showButtons
        // The listener captures this position's comment, so it is set again on every bind and a
        // recycled row never reports its former comment.
        reportBtn.setOnSafeClickListener {
            holder.adapter.onItemClick?.invoke(comment)
        }

        // A missing rating shows as zero stars, and a rating of 4 becomes 4f.
        holder.binding.ratingBar.setRating(comment.rating?.toFloat() ?: 0f)
        holder.binding.ratingBar.setGravity(
            if (holder.adapter.rtl) Alignment.Right else Alignment.Left
        )

        // Each visibility is set both ways on every bind, so a reused row never keeps another
        // comment's state.
        holder.binding.ratingBar.isInvisible = comment.showRatingContainer()
        holder.binding.titleText.isVisible = comment.showRatingContainer().not()
        holder.binding.badgeImage.isVisible = comment.showReplayContainer().not()
        holder.binding.container.isVisible = comment.showReplayContainer().not()
    }
}
