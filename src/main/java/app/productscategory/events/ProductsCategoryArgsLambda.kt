/*
 * No-argument provider whose caseIndex picks the result: 0 gives the chosen products from the
 * fragment arguments, 1 the is_child flag, and any other index shows a sorting sheet instead.
 */
package app.productscategory.events

import android.os.Build
import com.elmerio.features.store.productsCategory.ProductsCategoryFragment
import com.elmerio.features.store.sortSheet.SortingSheetFragment
import com.elmerio.models.Product
import androidx.core.os.bundleOf

class ProductsCategoryArgsLambda(
    private val fragment: ProductsCategoryFragment,
    private val caseIndex: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> fragment.arguments?.let {
                // API 33 and later use the typed getter, older versions the deprecated one; with
                // no arguments the result is null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelableArrayList(
                        "chosen_products",
                        Product::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelableArrayList("chosen_products")
                }
            }

            1 -> fragment.arguments?.getBoolean("is_child")
                ?: false

            else -> {
                // Yields Unit from show(); the sheet gets the current options and sort key, and
                // the user's pick comes back through SortOptionSelectedLambda.
                SortingSheetFragment().apply {
                    arguments = bundleOf(
                        *arrayOf("sort_options" to fragment.sortOptions, "selected_sort" to fragment.sortKey)
                    )
                    onSortSelected = SortOptionSelectedLambda(fragment)
                }.show(fragment.parentFragmentManager, "SortingSheetFragment")
            }
        }
    }
}
