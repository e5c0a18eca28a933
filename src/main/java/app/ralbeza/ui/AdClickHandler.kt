/*
 * Routes a tapped ad, by the name of its type, to a screen in the store navigation host or to an
 * external link. Product, category and page ads use the type id, and a missing product id becomes
 * 0. Category and offers ads both open the products category screen: the first uses the id as its
 * url, the second uses the fixed url "offers". Any other type name, or a null type, does nothing.
 */
package app.ralbeza.ui

import analytics.AnalyticsLogger
import app.core2.openUrl
import app.productscategory.events.ProductsCategoryBundleFactory
import app.store.sheets.GeneralDispatcher
import com.elmerio.aloyayri.R
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import com.elmerio.features.ralbeZaFragment.views.AppAdsView
import com.elmerio.models.AdModel
import com.elmerio.models.Product

/** Opens the product, category, page, link or offers list that a clicked ad's type names. */
class AdClickHandler(
    private val adsView: AppAdsView,
    private val fragment: RalbeZaFragment
) : (AdModel) -> Unit {

    override fun invoke(ad: AdModel) {
        when (ad.type?.name) {
            "product" -> fragment.navigateToProductDetails(Product(id = ad.type?.id ?: 0L), R.id.nav_host_store)
            "category" -> {
                // The category is logged before navigating. ad.type?.id.toString() yields the text
                // "null" when the type or id is missing, and that same text then becomes the
                // category url here or the page id below.
                AnalyticsLogger.logCategoryClick(ad.type?.id.toString(), "القائمة الجانبية")
                fragment.navigate(
                    R.id.action_global_productsCategoryFragment,
                    ProductsCategoryBundleFactory.buildArguments(
                        sortKey = null, url = ad.type?.id.toString(), brands = null,
                        filter = null, rating = null, words = fragment.languageWords
                    ),
                    R.id.nav_host_store
                )
            }
            "page" -> {
                // The page opens with an empty title.
                fragment.navigate(
                    R.id.action_global_pageInfoFragment,
                    GeneralDispatcher.buildTitledPageArgs("", ad.type?.id.toString()),
                    R.id.nav_host_store
                )
            }
            "external_link" -> adsView.context.openUrl(ad.type?.url ?: "")
            "offers" -> fragment.navigate(
                R.id.action_global_productsCategoryFragment,
                ProductsCategoryBundleFactory.buildArguments(
                    sortKey = null, url = "offers", brands = null,
                    filter = null, rating = null, words = fragment.languageWords
                ),
                R.id.nav_host_store
            )
        }
    }
}
