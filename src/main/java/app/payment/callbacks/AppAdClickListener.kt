/*
 * Routes a tapped ad to a destination chosen by its type name: product details, a category
 * listing, the offers listing, an info page, or an external link. It is installed as the ads
 * view's click callback. Every in-app navigation goes through the payment sheet fragment to the
 * store nav host.
 */
package app.payment.callbacks

import com.elmerio.aloyayri.R
import com.elmerio.features.ralbeZaFragment.views.AppAdsView
import com.elmerio.features.store.paymentSheetFragment.PaymentSheetFragment
import com.elmerio.bases.BaseBottomSheetFragment.Companion.openProductDetails
import com.elmerio.models.AdModel
import com.elmerio.models.Product
import app.core2.openUrl
import analytics.AnalyticsLogger
import app.productscategory.events.ProductsCategoryBundleFactory
import app.store.sheets.PageInfoBundleFactory

class AppAdClickListener(private val view: AppAdsView, private val fragment: PaymentSheetFragment) :
    Function1<AdModel, Unit> {
    override fun invoke(ad: AdModel) {
        // Matching is on the exact type name; a null type or any other name does nothing.
        when (ad.type?.name) {
            "product" -> {
                // A missing id opens product 0.
                fragment.openProductDetails(Product(ad.type?.id ?: 0), R.id.nav_host_store)
            }

            "category" -> {
                // Only the category branch logs an analytics event, using the id text as the event
                // name (the string "null" when the id is absent) and a fixed label.
                AnalyticsLogger.logEvent(
                    ad.type?.id.toString(),
                    "\u0627\u0644\u0642\u0627\u0626\u0645\u0629 \u0627\u0644\u062c\u0627\u0646\u0628\u064a\u0629"
                )

                fragment.navigate(
                    R.id.action_global_productsCategoryFragment,
                    ProductsCategoryBundleFactory.createBundle(
                        null, ad.type?.id.toString(), null, null, null,
                        fragment.languageWords, false, null, 445
                    ),
                    R.id.nav_host_store
                )
            }

            "page" -> {
                fragment.navigate(
                    R.id.action_global_pageInfoFragment,
                    PageInfoBundleFactory.createBundle("", ad.type?.id.toString()),
                    R.id.nav_host_store
                )
            }

            "external_link" -> {
                // A missing url is passed on as an empty string.
                view.context.openUrl(ad.type?.url.orEmpty())
            }

            "offers" -> {
                // Offers reuse the category screen, with the literal "offers" in the slot where
                // the category id goes.
                fragment.navigate(
                    R.id.action_global_productsCategoryFragment,
                    ProductsCategoryBundleFactory.createBundle(
                        null, "offers", null, null, null,
                        fragment.languageWords, false, null, 445
                    ),
                    R.id.nav_host_store
                )
            }
        }
    }
}
