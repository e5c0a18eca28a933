/*
 * Row holder that binds no data. It only makes its root full width with wrap-content height, so
 * the content decides the row's size.
 */
package app.settings.list

import androidx.recyclerview.widget.RecyclerView
import viewutils.ViewUtils
import app.core2.LayoutSize
import app.databinding.IconTextBinding

class SpacerHolder(val binding: IconTextBinding) : RecyclerView.ViewHolder(binding.root) {
    init {
        val params = ViewUtils.createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
        binding.root.layoutParams = params
    }
}
