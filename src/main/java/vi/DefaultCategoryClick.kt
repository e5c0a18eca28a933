/*
 * Handles a tap on a store category in the default categories screen by logging an analytics event
 * and then navigating. The "offers" id opens the products-category screen, titled from the header
 * words. "brands" opens the brands screen. Any other category opens products-category only when it
 * carries a numeric id.
 */
package vi

import com.elmerio.aloyayri.R
import com.elmerio.features.store.categories.subControllers.DefaultCategoriesFragment
import app.productscategory.events.ProductsCategoryBundleFactory
import com.elmerio.models.StoreCategory
import analytics.AnalyticsLogger
import java.util.HashMap

internal class DefaultCategoryClick(  private val fragment: DefaultCategoriesFragment) : (StoreCategory?) -> Unit {
    override fun invoke(category: StoreCategory?) {
        // A tap that arrives after the fragment has lost its context is dropped before any logging
        // or navigation.
        if (fragment.context == null) return
        when (category?.id) {
            "offers" -> {
                AnalyticsLogger . logEvent ( "offers" , "التصنيفات" )
                // The title comes from the header map under "offers". If the header is not a
                // HashMap, the cast throws ClassCastException.
                fragment.navigate(
                    R.id.action_global_productsCategoryFragment,
                    ProductsCategoryBundleFactory.buildArguments(
                        title = (fragment.languageWords.blocks.header as HashMap<*, *>)["offers"] as String?,
                        itemId = category?.id!!,
                        languageWords = fragment.languageWords
                    )
                )
            }
            "brands" -> {
                fragment.navigate(R.id.action_global_brandsFragment)
            }
            else -> {
                // A null category, or one without numId, falls through silently: nothing is logged
                // and nothing is opened. The id is converted to Long and then to text, so the
                // logged label and itemId are the same string.
                category?.numId?.let {
                    val id = it.toLong()
                    AnalyticsLogger . logEvent ( id.toString() , "التصنيفات" )
                    fragment.navigate(
                        R.id.action_global_productsCategoryFragment,
                        ProductsCategoryBundleFactory.buildArguments(
                            itemId = id.toString(),
                            title = category.name,
                            languageWords = fragment . languageWords
                        )
                    )
                }
            }
        }
    }
}
