/*
 * Tells the paging list that two comments are the same row when their ids match, and that a row
 * needs redrawing when the comments differ by ==.
 */
package app.comments

import androidx.recyclerview.widget.DiffUtil

import com.elmerio.models.Comment

object CommentDiffCallback : DiffUtil.ItemCallback<Comment>() {

    override fun areItemsTheSame(oldItem: Comment, newItem: Comment): Boolean {
        // Compare by ID for uniqueness
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Comment, newItem: Comment): Boolean {
        return oldItem == newItem
    }
}
