/*
 * Binds a side-menu row on each bind: the title, a colour chosen by the category's selection flag,
 * and a click listener carrying this category.
 */
package categorylist

import androidx.recyclerview.widget.RecyclerView
import app.click.ViewClickDispatcher
import app.databinding.AbstractRatingBinding
import com.elmerio.models.CustomCategoriesModel

/**
 * One row of the side menu: the category title, coloured with the design's selected or unselected
 * colour; a tap hands the category to onItemClick.
 */
class SideCategoryViewHolder(
    val binding: AbstractRatingBinding,
    private val design: CustomCategoriesModel.CategoriesDesign,
) : RecyclerView.ViewHolder(binding.root) {

    var onItemClick: ((CustomCategoriesModel.CustomCategory) -> Unit)? = null

    fun bind(category: CustomCategoriesModel.CustomCategory) {
        binding.titleText.text = category.settings?.title.orEmpty()
        val color = if (category.isSelected) design.selectedCategoryColor else design.unselectedCategoryColor
        // With no colour for that state, the text keeps the colour it already has, which may have
        // been set for a previous row.
        color?.let { binding.titleText.setTextColor(it.toInt()) }
        binding.root.setOnClickListener(ViewClickDispatcher(9, this, category))
    }
}
