/*
 * Routes a tap on a category settings entry by its link type. External links are opened through
 * the fragment's context, and the other known types navigate to their screen with arguments built
 * from the link id and title. A missing or unlisted type does nothing.
 */
package vi

import analytics.AnalyticsLogger
import app.core2.openUrl
import com.elmerio.aloyayri.R
import com.elmerio.features.store.categories.subControllers.CustomDesignCategoriesFragment
import com.elmerio.features.store.pageInfo.PageInfoFragment
import com.elmerio.features.store.productsCategory.ProductsCategoryFragment
import com.elmerio.models.Brand
import com.elmerio.models.CustomCategoriesModel
import com.elmerio.models.HomePageModel
import com.elmerio.models.Product
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import androidx.core.os.bundleOf
import app.productscategory.events.ProductsCategoryBundleFactory
import app.store.sheets.GeneralDispatcher
import com.elmerio.utils.ElmerioKeys

internal class CategorySettingsClickHandler(private val fragment: CustomDesignCategoriesFragment):Function1<CustomCategoriesModel.CategorySettings, Unit>,Lambda<Unit>(1) {

	override fun invoke(categorySettings: CustomCategoriesModel.CategorySettings) {
		when (categorySettings.link?.type) {
			HomePageModel.LinkType.ExternalLink -> {
				// Skipped when the fragment has no context.
				fragment.context?.let {
					// A null url becomes the text "null" through toString.
					it.openUrl(categorySettings.link?.url.toString())
				}
			}
			HomePageModel.LinkType.Category -> {
				// Logs the link id with a fixed label before navigating.
				AnalyticsLogger.logEvent(categorySettings.link?.id.toString(), "التصنيفات")
				fragment.navigate(R.id.action_global_productsCategoryFragment, ProductsCategoryBundleFactory.buildArguments(categorySettings.title, categorySettings.link?.id.toString(), languageWords = fragment.languageWords))
			}
			HomePageModel.LinkType.ProductDetails -> {
				// A missing link id falls back to product id 0.
				fragment.navigateToProductDetails(Product(id = categorySettings.link?.id?.toLong() ?: 0L))
			}
			HomePageModel.LinkType.Page -> {
				// A missing title or id is passed as an empty string.
				fragment.navigate(R.id.action_global_pageInfoFragment, GeneralDispatcher.buildTitledPageArgs(categorySettings.title ?: "", categorySettings.link?.id ?: ""))
			}
			HomePageModel.LinkType.Offers -> {
				// Offers reuse the products-category screen with the fixed id "offers" and a title
				// read from the header word map; the cast throws if the header is not a HashMap.
				fragment.navigate(R.id.action_global_productsCategoryFragment, ProductsCategoryBundleFactory.buildArguments((fragment.languageWords.blocks.header as HashMap<*,*>).get("offers") as String?, "offers", languageWords = fragment.languageWords))
			}
			HomePageModel.LinkType.BrandDetails -> {
				// The brand id is null when the link has no id.
				fragment.navigate(R.id.action_global_brandDetailsFragment, bundleOf(ElmerioKeys.BRAND to Brand(categorySettings.link?.id?.toLong(), categorySettings.title)))
			}
			else -> {}
		}
	}
}
