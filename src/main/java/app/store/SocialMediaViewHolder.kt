/*
 * Keeps an icon cell's binding together with its CompositeAdapter; declares view type 0 in the
 * companion.
 */
package app.store

import androidx.recyclerview.widget.RecyclerView
import app.databinding.IconBinding
import app.adapters.CompositeAdapter

class SocialMediaViewHolder(val listener: CompositeAdapter, val binding: IconBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val ViewType = 0
    }
}
