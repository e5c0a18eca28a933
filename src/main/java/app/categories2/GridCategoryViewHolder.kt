/*
 * Sets up a nested horizontal category grid once, at construction. It clears old decorations,
 * applies a span count and 4 dp spacing, and attaches a fresh GridCategoriesAdapter that callers
 * fill through the adapter field.
 */
package app.categories2

import viewutils.dpToPx

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.categories.GridCategoriesAdapter
import app.databinding.ItemListBaseBinding
import com.elmerio.models.CustomCategoriesModel
import decorations.SpacingItemDecoration

internal class GridCategoryViewHolder(
    val binding: ItemListBaseBinding,
    val categoriesDesign: CustomCategoriesModel.CategoriesDesign
) : RecyclerView.ViewHolder(binding.root) {

    val adapter: GridCategoriesAdapter = GridCategoriesAdapter()

    var clickListener: ((Any) -> Unit)? = null

    companion object {
        const val DEFAULT_SPAN = 0
    }

    init {
        val recyclerView = binding.recyclerView

        // Removing every existing decoration first keeps spacing from stacking when the inflated
        // list already carries one.
        while (recyclerView.itemDecorationCount > 0) {
            recyclerView.removeItemDecorationAt(0)
        }

        // A null grid falls back to 3 spans. With HORIZONTAL orientation, the span count is the
        // number of rows, not columns.
        val spanCount = (categoriesDesign.grid?.rowProductCount ?: 3)

        recyclerView.layoutManager =
            GridLayoutManager(recyclerView.context, spanCount, RecyclerView.HORIZONTAL, false)

        val spacing = dpToPx(4f)

        recyclerView.addItemDecoration(
            SpacingItemDecoration(spacing)
        )

        recyclerView.adapter = adapter
    }
}
