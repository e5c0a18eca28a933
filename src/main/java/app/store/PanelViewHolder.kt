/*
 * Keeps an icon-and-text row's binding together with its MultiTypeAdapter; declares view type 0 in
 * the companion.
 */
package app.store

import androidx.recyclerview.widget.RecyclerView
import app.databinding.IconTextBinding6
import app.ratings.MultiTypeAdapter

class PanelViewHolder(val listener: MultiTypeAdapter, val binding: IconTextBinding6) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val ViewType = 0
    }
}
