/*
 * Holds an ImageFrameBinding for a RecyclerView row and gives its root a new ItemLayoutParams when
 * the holder is created.
 */
package app.helpers

import androidx.recyclerview.widget.RecyclerView
import bc.ItemLayoutParams
import app.databinding.ImageFrameBinding

class BindingViewHolder(val binding: ImageFrameBinding) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.layoutParams = ItemLayoutParams()
    }

}
