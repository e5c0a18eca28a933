/*
 * Tells DiffUtil when two category settings entries are the same item and unchanged, so the list
 * can animate minimal changes. Both inputs are hard-cast, so a list that holds any other type
 * throws ClassCastException.
 */
package app.categories

import androidx.recyclerview.widget.DiffUtil
import com.elmerio.models.CustomCategoriesModel

/**
 * Diff callback used by [FamousBrandsAdapter]:
 * items match by image, contents by title and image.
 */
object CategorySettingsDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areContentsTheSame(old: Any, new: Any): Boolean {
        val o = old as CustomCategoriesModel.CategorySettings
        val n = new as CustomCategoriesModel.CategorySettings
        return o.title == n.title &&
                o.image == n.image
    }

    override fun areItemsTheSame(old: Any, new: Any): Boolean {
        val o = old as CustomCategoriesModel.CategorySettings
        val n = new as CustomCategoriesModel.CategorySettings
        // Two entries that both have no image also count as the same item.
        return o.image == n.image
    }
}
