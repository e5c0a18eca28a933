/*
 * Reacts to a category tap in the sub-categories screen and mirrors DefaultCategoryClick apart
 * from the fragment type. Without a context nothing happens. "offers" logs an event and opens
 * products-category titled from the header words. "brands" opens the brands screen. Other
 * categories log their numeric id and open products-category.
 */
package vi

import com.elmerio.aloyayri.R
import com.elmerio.features.store.categories.subControllers.SubCategoriesFragment
import app.productscategory.events.ProductsCategoryBundleFactory
import com.elmerio.models.StoreCategory
import analytics.AnalyticsLogger
import java.util.HashMap

internal class SubCategoryClick(  private val fragment: SubCategoriesFragment) : (StoreCategory?) -> Unit {
    override fun invoke(category: StoreCategory?) {
        if (fragment.context == null) return
        when (category?.id) {
            "offers" -> {
                AnalyticsLogger . logEvent ( "offers" , "التصنيفات" )
                // The header words must be a HashMap, or the cast throws ClassCastException. A
                // missing "offers" key gives a null title.
                fragment.navigate(
                    R.id.action_global_productsCategoryFragment,
                    ProductsCategoryBundleFactory.buildArguments(
                        title = (fragment.languageWords.blocks.header as HashMap<*, *>)["offers"] as String?,
                        itemId = category?.id!!,
                        languageWords = fragment . languageWords
                    )
                )
            }
            "brands" -> {
                fragment.navigate(R.id.action_global_brandsFragment)
            }
            else -> {
                // Categories lacking numId, and a null category, produce no event and no
                // navigation.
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
