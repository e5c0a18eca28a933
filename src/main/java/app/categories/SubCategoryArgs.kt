/*
 * Packs a category and a flag into a Bundle; bundleOf throws IllegalArgumentException if a value's
 * type is one a Bundle cannot hold.
 */
package app.categories

import android.os.Bundle
import androidx.core.os.bundleOf
import com.elmerio.models.StoreCategory

/**
 * Arguments of SubCategoriesFragment, under the keys SubCategoryArgumentReader reads.
 */
object SubCategoryArgs {
    @JvmStatic
    fun newArguments(category: StoreCategory, hasThirdLevel: Boolean): Bundle =
        bundleOf("store_category" to category, "has_third_level" to hasThirdLevel)
}
