/*
 * Acts as the DiffUtil item callback for the grid list: entries match when their images are equal,
 * and contents match only if title and image agree and the frame edges last bound still equal the
 * current design's grid frame edges.
 */
package app.categories

import androidx.recyclerview.widget.DiffUtil
import com.elmerio.models.CustomCategoriesModel

object CategoriesDiffCallback : DiffUtil.ItemCallback<CustomCategoriesModel.CategorySettings>() {
    /**
     * This is shared object state: one design value serves every adapter that uses this callback,
     * and GridCategoriesAdapter reads it on each bind.
     */
    var design : CustomCategoriesModel.CategoriesDesign = CustomCategoriesModel.CategoriesDesign()
    // frame edges the items were last bound with; a changed frame style makes every item differ
    var selectedFrameEdges : CustomCategoriesModel.FrameType? = null
    override fun areContentsTheSame(oldItem: CustomCategoriesModel.CategorySettings, newItem: CustomCategoriesModel.CategorySettings): Boolean {
        return oldItem.title == newItem.title && oldItem.image == newItem.image && selectedFrameEdges == design.grid?.selectedGridFrameEdges
    }

    override fun areItemsTheSame(oldItem: CustomCategoriesModel.CategorySettings, newItem: CustomCategoriesModel.CategorySettings): Boolean {
        // Image is the identity key, so a changed image shows up as a removal plus an insertion
        // rather than an update.
        return oldItem.image == newItem.image
    }
}
