/*
 * Holds one comment row's binding plus the list-backed adapter whose settings each bind reads.
 */
package app.comments

import androidx.recyclerview.widget.RecyclerView

import app.databinding.CommentItemBinding

class CommentViewHolder(val adapter : CommentsAdapter , val binding : CommentItemBinding) : RecyclerView.ViewHolder(binding.root)
