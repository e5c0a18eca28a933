/*
 * Holds a simple text row showing the name of a Tag or BlogTag.
 */
package vj

import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.BlogTag
import com.elmerio.models.Tag
import app.databinding.SimpleTextBinding

internal class TagViewHolder(val binding: SimpleTextBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(item: Any) {
        // Any other item type leaves the title unchanged, including text from a recycled bind.
        when (item) {
            is Tag -> binding.cardTitle.text = item.name
            is BlogTag -> binding.cardTitle.text = item.name
        }
    }
}
