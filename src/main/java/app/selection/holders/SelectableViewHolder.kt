/*
 * Holds an image card in a list and marks it as selected by drawing a 1.5dp stroke in the primary
 * color around the image.
 */
package app.selection.holders

import android.content.res.ColorStateList
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageCardBinding
import viewutils.ViewUtils

class SelectableViewHolder(
    val binding: ImageCardBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun updateSelection(isSelected: Boolean) {
        if (isSelected) {
            binding.image.strokeWidth = ViewUtils.dp2pxFloat(1.5f)
            val colorStateList = ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_enabled)
                ),
                intArrayOf(
                    ViewUtils.primaryColor(),
                )
            )
            binding.image.strokeColor = colorStateList
        } else {
            // Deselecting only zeroes the width and keeps the last stroke color, which the next
            // selection overwrites.
            binding.image.strokeWidth = 0f
        }
    }
}
