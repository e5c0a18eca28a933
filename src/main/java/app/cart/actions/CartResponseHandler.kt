/*
 * Turns one cart API result into cart view-model updates, with the path chosen by the responseType
 * fixed at construction. invoke casts the untyped result to a Number, a ResponseListModel or a
 * ResponseModel, and then handleListResponse or handleResponse switches on the same responseType
 * again. The handlers store data through cartShared and userShared, dispatch delegates and
 * navigation, show server messages and refresh the cart count. A result of the wrong shape fails
 * at the cast and is not ignored.
 */
package app.cart.actions

import app.base.ui.ShowSuccessMessage
import app.ralbeza.events.NavigateToCart
import app.cart.actions.ResetCartAction as CartCleared
import app.cart.actions.UnitAction as NewCartCreated
import com.elmerio.models.SpecialOffer
import com.elmerio.features.store.cart.CartViewModel
import com.elmerio.models.CartModel
import com.elmerio.models.GenerateCart
import com.elmerio.models.LoyaltyProgram
import com.elmerio.models.RequestPriceQuote
import com.elmerio.models.ResponseListModel
import com.elmerio.models.ResponseModel
import java.util.ArrayList

class CartResponseHandler(
    private val cartViewModel: CartViewModel,
    private val responseType: Int
) : (Any?) -> Unit {

    /**
     * Example: with responseType 5, p1 is cast to ResponseModel and reaches the POST_ADD_COUPON
     * branch of handleResponse. With responseType 0 or 10, invoke falls to its else case and lands
     * in handleResponse's 0 branch or else branch.
     */
    override fun invoke(p1: Any?) {
        when (responseType) {
            PREPARATION_CART -> {
                // For a new cart, p1 is the cart id as a Number. It is stored as a Long and marked
                // as assigned before listeners are told about the new cart.
                cartViewModel.cartShared.saveCart(GenerateCart((p1 as Number).toLong(), isAssign = true))
                cartViewModel.runDelegate(NewCartCreated)
            }

            GET_CART_ITEMS -> handleListResponse(p1 as ResponseListModel<*>)
            GET_SPECIAL_OFFER -> handleListResponse(p1 as ResponseListModel<*>)
            GET_LOYALTY_PROGRAM -> handleResponse(p1 as ResponseModel<*>)
            POST_ADD_COUPON -> handleResponse(p1 as ResponseModel<*>)
            POST_REMOVE_COUPON -> handleResponse(p1 as ResponseModel<*>)
            POST_DELETE_CART -> handleResponse(p1 as ResponseModel<*>)
            POST_DELETE_CART_ITEM -> handleResponse(p1 as ResponseModel<*>)
            REQUEST_SPECIAL_PRICE -> handleResponse(p1 as ResponseModel<*>)
            else -> handleResponse(p1 as ResponseModel<*>)
        }
    }

    private fun handleResponse(apiResponse: ResponseModel<*>) {
        val cartViewModel = cartViewModel
        val navigateToCart = NavigateToCart
        when (responseType) {
            // Reached only for responseType 0, which has no named constant. The success delegate
            // and the count save need data that is a CartModel, but navigation, the message and
            // the count refresh run in every case.
            0 -> {
                (apiResponse.data as CartModel?)?.let {
                    cartViewModel.runDelegate(GetCartItemsSuccess(it))
                    // The changed cart's count is kept with the stored cart, which updateCartCount reports.
                    it.count?.let { count -> cartViewModel.cartShared.saveCount(count, true) }
                }
                cartViewModel.runDelegateWith(navigateToCart)
                cartViewModel.runAction(ShowSuccessMessage(apiResponse.message))
                cartViewModel.updateCartCount()
            }

            // Points default to 0 when the response has no customer or no points. The user is
            // rewritten only if one is already stored, but the success delegate fires whenever
            // data is present.
            GET_LOYALTY_PROGRAM -> {
                (apiResponse.data as LoyaltyProgram?)?.let { loyaltyPrograms ->
                    cartViewModel.userShared.getUser()?.let {
                        it.loyaltyProgramPoints = loyaltyPrograms.customer?.loyaltyProgramPoints ?: 0L
                        cartViewModel.userShared.saveUser(it)
                    }
                    cartViewModel.runDelegate(OnGetLoyaltyProgramSuccess(loyaltyPrograms))
                }
            }

            POST_ADD_COUPON -> {
                // The message comes from the returned CartModel, not from the response envelope,
                // so null data passes a null message. The delegate also needs a non-null cart
                // inside that model.
                cartViewModel.runAction(ShowSuccessMessage((apiResponse.data as CartModel?)?.message))
                (apiResponse.data as CartModel?)?.cart?.let {
                    cartViewModel.runDelegate(PostAddCouponSuccess(it))
                }
            }

            POST_REMOVE_COUPON -> {
                cartViewModel.runAction(ShowSuccessMessage((apiResponse.data as CartModel?)?.message))
                (apiResponse.data as CartModel?)?.cart?.let {
                    cartViewModel.runDelegate(PostAddCouponSuccess(it))
                }
            }

            POST_DELETE_CART -> {
                cartViewModel.runAction(ShowSuccessMessage(apiResponse.message))
                // Deleting the cart reads no data; it shows the envelope message and dispatches
                // CartCleared.
                cartViewModel.runDelegate(CartCleared)
            }

            POST_DELETE_CART_ITEM -> {
                // The remaining cart is reported through GetCartItemsSuccess, the same delegate
                // used for a full cart load.
                cartViewModel.runAction(ShowSuccessMessage((apiResponse.data as CartModel?)?.message))
                (apiResponse.data as CartModel?)?.cart?.let {
                    cartViewModel.runDelegate(GetCartItemsSuccess(it))
                }
            }

            REQUEST_SPECIAL_PRICE -> {
                (apiResponse.data as RequestPriceQuote?)?.let {
                    cartViewModel.runDelegate(RequestSpecialPriceSuccess(it))
                }
            }

            else -> {
                (apiResponse.data as CartModel?)?.let {
                    cartViewModel.runDelegate(GetCartItemsSuccess(it))
                }
                cartViewModel.runDelegateWith(navigateToCart)
                cartViewModel.runAction(ShowSuccessMessage(apiResponse.message))
                cartViewModel.updateCartCount()
            }
        }
    }

    private fun handleListResponse(apiResponse: ResponseListModel<*>) {
        val cartViewModel = cartViewModel
        when (responseType) {
            // Only the first list element is used as the cart. A null or empty list skips the
            // success delegate, yet navigation and the count refresh still run.
            GET_CART_ITEMS ->  {
                apiResponse.data?.let { data ->
                    (data.firstOrNull() as CartModel?)?.let {
                        cartViewModel.runDelegate(GetCartItemsSuccess(it))
                    }
                }
                cartViewModel.runDelegateWith(NavigateToCart)
                cartViewModel.updateCartCount()
            }
            else ->  {
                // Null list data becomes an empty ArrayList, so GetSpecialOfferSuccess always
                // receives a non-null list.
                cartViewModel.runDelegate(GetSpecialOfferSuccess((apiResponse.data as ArrayList<SpecialOffer>?) ?: ArrayList()))
            }

        }
    }

    companion object {
        const val PREPARATION_CART = 1
        const val GET_CART_ITEMS = 2
        const val GET_SPECIAL_OFFER = 4
        const val GET_LOYALTY_PROGRAM = 3
        const val POST_ADD_COUPON = 5
        const val POST_REMOVE_COUPON = 6
        const val POST_DELETE_CART = 7
        const val POST_DELETE_CART_ITEM = 8
        const val REQUEST_SPECIAL_PRICE = 9
    }
}
