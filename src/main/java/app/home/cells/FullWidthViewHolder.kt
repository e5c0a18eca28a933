/*
 * Holds an AbstractImageTextBinding row and, once at creation, makes its root fill the parent's
 * width and wrap its height.
 */
package app.home.cells

import androidx.recyclerview.widget.RecyclerView
import app.core2.LayoutSize
import app.databinding.AbstractImageTextBinding
import viewutils.ViewUtils

class FullWidthViewHolder(val binding: AbstractImageTextBinding) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        with(ViewUtils) {
            val layoutParams = createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
            binding.root.layoutParams = layoutParams
        }
    }

}
