/*
 * Shows a plain list of comments in the same row layout, with the same binding steps as the paged
 * adapter. update, or the static bind helper, sets the display settings, replaces the whole list
 * and asks for every row to be redrawn. onBindViewHolder then reads those settings back through
 * each holder's adapter reference, so settings and list always change together.
 */
package app.comments

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import app.core2.setOnSafeClickListener
import app.databinding.CommentItemBinding
import com.iarcuschin.simpleratingbar.SimpleRatingBar.Gravity as Alignment

import com.elmerio.aloyayri.R
import com.elmerio.models.Comment
import com.elmerio.models.LanguageWords

class CommentsAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Owned by the adapter: update copies into it, so later changes to the caller's list do not
     * show until update runs again.
     */
    val items = arrayListOf<Comment>()
    var languageWords: LanguageWords? = null
    /**
     * Nullable, and only true aligns the stars right, so both null and false align them left.
     */
    var rtl: Boolean? = true
    var showButtons: Boolean = false
    var onItemClick: ((Comment) -> Unit)? = null
    /** Called with the id of a comment whose id area is tapped (ActionHandler kind 6). */
    var onCommentIdClick: ((Long) -> Unit)? = null

    fun update(newList: ArrayList<Comment>, languageWords: LanguageWords, rtl: Boolean?, showButtons: Boolean) {
        this.showButtons = showButtons
        this.rtl = rtl
        this.languageWords = languageWords
        items.clear()
        items.addAll(newList)
        // No per-item diff is computed here, so every visible row is rebound after each update.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Derives the row id from the hash of the comment id, so every comment with a null id gets 0.
     */
    override fun getItemId(position: Int): Long {
        val comment = items[position]
        return comment.id?.hashCode()?.toLong() ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast throws unless onCreateViewHolder made the holder. After it, Kotlin smart-casts
        // holder itself, which is why the lines below use holder's binding and adapter directly.
        val holder1 = holder as CommentViewHolder
        val comment = items[position]
        holder.binding.mComment = comment
        holder.binding.mLanguageWords = holder.adapter.languageWords
        // The fields aren't observed: the row is redrawn with them (a reused row would keep its old comment).
        holder.binding.invalidateAll()

        val reportBtn = holder1.binding.icons!!
        reportBtn.isVisible = holder.adapter.showButtons
        reportBtn.setOnSafeClickListener {
            holder.adapter.onItemClick?.invoke(comment)
        }

        // A missing rating shows as zero stars, and a rating of 4 becomes 4f.
        holder.binding.ratingBar.setRating(comment.rating?.toFloat() ?: 0f)
        holder.binding.ratingBar.setGravity(
            if (holder.adapter.rtl == true) Alignment.Right else Alignment.Left
        )

        // Each visibility is set both ways on every bind, so a reused row never keeps another
        // comment's state.
        holder.binding.ratingBar.isInvisible = comment.showRatingContainer()
        holder.binding.titleText.isVisible = comment.showRatingContainer().not()
        holder.binding.badgeImage.isVisible = comment.showReplayContainer().not()
        holder.binding.container.isVisible = comment.showReplayContainer().not()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: CommentItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.cell_comment, parent, false
        )
        return CommentViewHolder(this@CommentsAdapter, binding)
    }

    /** The product details adapter's name for [onItemClick]. */
    var onCommentClick: ((Comment) -> Unit)?
        get() = onItemClick
        set(value) { onItemClick = value }

    companion object {
        /** Fills [adapter] with [list] and its display settings. */
        @JvmStatic
        fun bind(adapter: CommentsAdapter, list: ArrayList<Comment>, languageWords: LanguageWords, rtl: Boolean?, showButtons: Boolean) =
            adapter.update(list, languageWords, rtl, showButtons)
    }
}
