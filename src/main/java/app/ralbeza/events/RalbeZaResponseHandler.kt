/*
 * Dispatches a request result by callbackType, casting the argument to the type that callback
 * delivers: a new cart id, a checkout redirect, a category list, search products, or a message. A
 * wrong argument type throws ClassCastException at the cast.
 */
package app.ralbeza.events

import app.base.ui.ShowSuccessMessage
import com.google.gson.JsonObject
import com.elmerio.features.ralbeZaFragment.RalbeZaViewModel
import com.elmerio.models.BaseModel
import com.elmerio.models.GenerateCart
import com.elmerio.models.ProductsCategory
import com.elmerio.models.ResponseListModel
import com.elmerio.models.ResponseModel

class RalbeZaResponseHandler(
    private val viewModel: RalbeZaViewModel,
    private val callbackType: Int
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        when (callbackType) {
            0 -> viewModel.run {
                // The cart is saved as assigned only if a user is logged in at the moment the id
                // arrives.
                cartIdShared.saveCart(GenerateCart((it as Number).toLong(), isAssign = userShared.isLoggedIn()))
            }
            1 -> ((it as ResponseModel<*>).data as JsonObject?)?.apply {
                // Navigates only when the reply holds a redirect object containing url; null data
                // or a missing key does nothing.
                if (has("redirect") && getAsJsonObject("redirect").has("url")) viewModel.run {
                    runDelegate(NavigateToCheckout(url = getAsJsonObject("redirect").get("url").asString))
                }
            }

            2 -> viewModel.run {
                // Null data saves an empty list, so the stored categories are replaced rather than
                // left as they were.
                categoriesShared.saveCategories((it as ResponseListModel<*>).data ?: arrayListOf<Any>())

            }

            3 ->
                viewModel.run {
                    // Null product data still sends the event, with an empty list.
                    runDelegate(GetSearchProductSuccess((it as ProductsCategory).data ?: arrayListOf()))
                }

            // Type 4 (a customer's notify-me) receives the server's answer as a BaseModel.
            else -> viewModel.runAction(ShowSuccessMessage((it as BaseModel).message))
        }

    }

}
