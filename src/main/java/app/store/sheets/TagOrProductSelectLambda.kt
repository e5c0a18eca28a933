package app.store.sheets

import com.elmerio.aloyayri.R
import com.elmerio.features.store.cart.subControllers.SpecialOfferSheetFragment
import com.elmerio.models.Product
import com.elmerio.models.Tag
import kotlin.jvm.internal.Lambda
import analytics.AnalyticsLogger
import app.productscategory.events.ProductsCategoryBundleFactory
import com.elmerio.bases.BaseBottomSheetFragment.Companion.navigateTo
import com.elmerio.bases.BaseBottomSheetFragment.Companion.openProductDetails

/**
 * Shared lambda component for tag/product selection in SpecialOffer bottom sheet.
 *
 * When a tag is selected, navigates to the products category screen.
 * When a product is selected, opens the product details bottom sheet.
 *
 * @param fragment The SpecialOfferSheetFragment instance
 * @param variant 0 handles tag selection, any other value handles product selection
 */
class TagOrProductSelectLambda(
    val fragment: SpecialOfferSheetFragment,
    val variant: Int,
) : Lambda<Unit>(1),
    Function1<Any?, Unit> {
    override fun invoke(item: Any?) {
        when (variant) {
            0 -> {
                val tag = item as Tag
                // The tag id is logged as a string together with a fixed screen label.
                AnalyticsLogger.logTagClicked(tag.id.toString(), "تفاصيل الطلب")
                val name = tag.name
                val id = tag.id
                val words = fragment.languageWords
                // Only name, id and language words are passed; the remaining arguments take fixed
                // values.
                fragment.navigateTo(
                    R.id.action_global_productsCategoryFragment,
                    ProductsCategoryBundleFactory.buildArguments(
                        name,
                        null,
                        null,
                        null,
                        id,
                        words,
                        false,
                        arrayListOf(),
                        null,
                    ),
                )
            }
            else -> {
                // Any non-zero variant requires a Product; a Tag here would throw
                // ClassCastException.
                val product = item as Product
                fragment.openProductDetails(product)
            }
        }
        // Both branches close the sheet after acting.
        fragment.dismiss()
    }
}
