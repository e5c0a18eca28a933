/*
 * Reads one value from the sub-categories fragment's arguments, chosen by kind. Kind 0 gives the
 * "has_third_level" flag, or false when there are no arguments. Any other kind gives the
 * "store_category" parcelable, or null.
 */
package vi

import android.os.Build
import com.elmerio.features.store.categories.subControllers.SubCategoriesFragment
import com.elmerio.models.StoreCategory

internal class SubCategoryArgumentReader(  private val fragment: SubCategoriesFragment ,   private val kind: Int) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 -> fragment.arguments?.getBoolean("has_third_level") ?: false
            else -> fragment.arguments?.let {
                ( if (Build.VERSION.SDK_INT >= 33) {
                    it.getParcelable("store_category", StoreCategory::class.java)
                } else {
                    it.getParcelable("store_category") as StoreCategory?
                } )
            }
        }
}
