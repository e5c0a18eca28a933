/*
 * Fills a category row from StoreCategory and routes its three taps to the callbacks.
 * Sub-categories show in an inner list with its own adapter only when the row is nested, top-level
 * and has items. The callbacks must be set before bind, because bind copies onSubItemClick into
 * the inner adapter.
 */
package app.holders

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.categories.StoreCategoriesAdapter
import app.databinding.ImageListBinding
import com.elmerio.models.StoreCategory

/**
 * One category row: its name, an arrow when it has sub-categories and, for a nested top-level
 * list, those sub-categories below it. A tap on the row goes to onItemClick, a tap on a
 * sub-category to onSubItemClick, a tap on the arrow to onProductsClick (the screen opens the
 * category's sub-categories there).
 */
class StoreCategoryViewHolder(val binding: ImageListBinding) : RecyclerView.ViewHolder(binding.root) {

    var onItemClick: ((StoreCategory) -> Unit)? = null
    var onSubItemClick: ((StoreCategory) -> Unit)? = null
    var onProductsClick: ((StoreCategory) -> Unit)? = null

    fun bind(category: StoreCategory, nested: Boolean, topLevel: Boolean) {
        binding.titleText.text = category.name
        // Null items count as none, which hides the arrow and the inner list.
        val items = category.items.orEmpty()
        binding.imageView.isVisible = items.isNotEmpty()
        // Example: nested true and topLevel true with three items shows the inner list. Any false
        // flag hides it.
        binding.recyclerView.isVisible = nested && topLevel && items.isNotEmpty()
        if (binding.recyclerView.isVisible) {
            binding.recyclerView.adapter = StoreCategoriesAdapter(false).apply {
                categories.addAll(items)
                // The callback is copied at bind time, so setting onSubItemClick afterwards does
                // not reach the inner list until the row binds again.
                onItemClick = onSubItemClick
            }
        }
        // These listeners read the callbacks when tapped, so they see later assignments.
        binding.root.setOnClickListener { onItemClick?.invoke(category) }
        binding.imageView.setOnClickListener { onProductsClick?.invoke(category) }
    }
}
