/*
 * A single two-argument callback whose kind, fixed at construction, picks one of three home-page
 * reactions: opening the products category screen for a chosen product list, toggling a favorite,
 * or adding a product to the cart. Arguments arrive untyped and are cast per kind, so a caller
 * passing the wrong types gets a cast exception.
 */
package app.homepage

import app.ralbeza.events.AddBookingProductToCart
import app.ralbeza.events.OnAddOrDeleteFavorites
import app.ralbeza.events.PostQuickAddToCart
import app.productscategory.events.ProductsCategoryBundleFactory
import com.elmerio.aloyayri.R
import com.elmerio.features.store.homePage.HomePageFragment
import com.elmerio.models.Product

/**
 * Callback for home page component actions: show products, toggle favorites, quick/booking add to cart.
 */
class HomePageActionHandler(
    val fragment: HomePageFragment,
    val kind: Int
) : (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val products = p1 as ArrayList<Product>
                val periodType = p2 as String?
                if (fragment.context != null) {
                    fragment.navigate(
                        R.id.action_global_productsCategoryFragment,
                        ProductsCategoryBundleFactory.buildArguments(
                            periodType,
                            null,
                            null,
                            "chosen_products",
                            null,
                            fragment.languageWords,
                            false,
                            products
                        )
                    )
                }
            }
            1 -> {
                // p1 is the product id as any Number, widened to Long; p2 is the favorite state to
                // apply.
                val productId = (p1 as Number).toLong()
                val isFavorite = p2 as Boolean
                fragment.sendAction(OnAddOrDeleteFavorites(productId, isFavorite), false)
            }
            else -> {
                val productId = (p1 as Number).toLong()
                // Only the exact string "booking" routes to the booking cart action; any other
                // value, including null, does a quick add.
                if (p2 as String? == "booking") {
                    fragment.sendAction(AddBookingProductToCart(productId), false)
                } else {
                    fragment.sendAction(PostQuickAddToCart(productId, false), false)
                }
            }
        }
    }
}
