/*
 * Applies an option chosen in the sorting sheet: logs an analytics event named after its id, makes
 * that id the fragment's sort key and reloads products.
 */
package app.productscategory.events

import com.google.firebase.analytics.ktx.logEvent
import com.elmerio.features.store.productsCategory.ProductsCategoryFragment
import com.elmerio.models.BaseModel
import com.elmerio.models.ProductsCategory
import analytics.AnalyticsLogger

class SortOptionSelectedLambda(private val fragment: ProductsCategoryFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val sortOption = p1 as ProductsCategory.SortOption
        // A null id still logs, as "sort_by_null"; the source parameter is a fixed label.
        AnalyticsLogger.firebaseAnalytics.logEvent("sort_by_" + sortOption.id.toString()) {
            param("source", "منتجات التصنيف")
        }
        // A null id becomes an empty sort key.
        fragment.sortKey = sortOption.id ?: ""
        // A new order starts again from its first page, which replaces the list.
        fragment.getViewModel().pagination = BaseModel.Pagination()
        fragment.getViewModel().loadProducts(
            fragment.showAllType,
            fragment.itemId,
            fragment.searchKeyword,
            fragment.tagId,
            fragment.sortKey
        )
    }

}
