/*
 * Handles "show all" taps from home components. It logs the category id and opens the products
 * category screen with the component id, the category id and a list type derived from the
 * ShowAllTypes value. If the fragment has no context, it returns Unit without logging or
 * navigating.
 */
package app.homepage

import analytics.AnalyticsLogger
import app.productscategory.events.ProductsCategoryBundleFactory
import app.callbacks.CategoryClickCallback
import com.elmerio.aloyayri.R
import com.elmerio.features.store.homePage.HomePageFragment
import com.elmerio.models.HomePageModel

/**
 * Callback implementation for "show all" / category navigation from home page components.
 */
class HomePageShowAllHandler(
    val fragment: HomePageFragment
) : CategoryClickCallback {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val id = p1 as String?
        val types = p2 as HomePageModel.ShowAllTypes?
        val componentId = p3 as String?
        fragment.context ?: return Unit
        // Analytics is logged only when an id is present; navigation still happens with a null id.
        id?.let { AnalyticsLogger.logCategory(it, "الرئيسية") }

        fragment.navigate(
            R.id.action_global_productsCategoryFragment,
            ProductsCategoryBundleFactory.buildArguments(
                componentId,
                id,
                null,
                if (types == HomePageModel.ShowAllTypes.most_ordered) "most_sales" else types?.name,
                null,
                fragment.languageWords,
                false
            )
        )
        return Unit
    }
}
