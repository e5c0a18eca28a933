package app.categories

import androidx.recyclerview.widget.DiffUtil
import com.elmerio.models.CustomCategoriesModel

/**
 * Diff callback for the custom categories list:
 * items match by id, contents by id, type and settings.
 */
object CustomCategoryDiffCallback : DiffUtil.ItemCallback<Any>() {
    /**
     * Both items are cast without checks, so a non-CustomCategory entry in the list throws
     * ClassCastException.
     */
    override fun areContentsTheSame(old: Any, new: Any): Boolean {
        val o = old as CustomCategoriesModel.CustomCategory
        val n = new as CustomCategoriesModel.CustomCategory
        return o.id == n.id &&
                o.type == n.type &&
                o.settings == n.settings
    }

    /**
     * Identity is the id alone. Items with equal ids are treated as the same row, so a change of
     * type or settings is redrawn as a content change.
     */
    override fun areItemsTheSame(old: Any, new: Any): Boolean {
        val o = old as CustomCategoriesModel.CustomCategory
        val n = new as CustomCategoriesModel.CustomCategory
        return o.id == n.id
    }
}
