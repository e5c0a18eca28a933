/*
 * Routes callbacks from many screens through one invokable class. Each instance carries a kind
 * number, a target and a payload, and invoke dispatches on kind to one of four handlers after
 * casting the incoming value to a View, a String, a BaseModel or a ResponseModel. Kind fixes every
 * cast, so whoever creates an instance must pair the kind with matching target and payload types,
 * or a ClassCastException follows at call time. Some branches build further instances: a page
 * comment sent under kind 8 is answered by a kind-5 instance that reloads that page's comments.
 */
package app.ui.handlers

import app.adapters.CompositeAdapter
import allcomments.ProductCommentHandler
import android.content.Intent
import android.view.View
import app.storage.CartStorage
import app.cart.actions.GetCartItemsSuccess
import app.databinding.DebugSettingsBindingBase
import app.databinding.EditTextBinding
import app.databinding.AbstractCartListBinding as FragmentCartBinding
import app.databinding.MoreDetailsSheetBinding as ProductDescriptionBinding
import app.forms.ProductOptionsAdapter
import app.gifting.OnGiftingImageSelected
import app.home.sections.ProductGroupHolder
import app.ralbeza.events.NavigateFromDeepLinking
import order.events.OrderActionBase as OrderAction
import app.pageinfo.PageViewResponseHandler
import app.product.details.ProductDetailsViewHolder2
import app.product.details.ProductOptionsHolder
import app.productscategory.events.ProductsCategoryBundleFactory
import app.base.ui.ShowSuccessMessage
import auth.AuthVerified
import app.blog2.BlogArticleAdapter
import config.BuildConfig as AppBuildConfig
import app.fetch.CartItemRemoveListener as CartItemActions
import com.google.gson.JsonObject
import com.elmerio.aloyayri.R
import com.elmerio.features.authentication.verification.VerificationViewModel
import com.elmerio.features.ralbeZaFragment.RalbeZaViewModel
import com.elmerio.features.ralbeZaFragment.forceUpdateMobileNumber.ForceUpdateMobileNumberViewModel
import com.elmerio.features.ralbeZaFragment.searchComponents.CustomSearchView
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.splash.SplashFragment
import com.elmerio.features.store.allComments.AllCommentsViewModel
import com.elmerio.features.store.allComments.subControllers.AllCommentsSheetFragment
import com.elmerio.features.store.cart.CartFragment
import com.elmerio.features.store.cart.subControllers.DeleteCartProductSheetFragment
import com.elmerio.features.store.cart.subControllers.WriteNoteSheetFragment
import com.elmerio.features.store.categories.subControllers.CustomDesignCategoriesFragment
import com.elmerio.features.store.homePage.sections.youtube.YoutubeFullScreenActivity
import com.elmerio.features.store.orderDetails.OrderDetailsFragment
import com.elmerio.features.store.orderDetails.subControllers.OrderOptionsSheetFragment
import com.elmerio.features.store.pageInfo.PageInfoFragment
import com.elmerio.features.store.productDetails.subControllers.MoreProductDetailsSheetFragment
import com.elmerio.features.store.productDetails.subControllers.giftingSystem.GiftingSystemSheetFragment
import com.elmerio.features.store.productOptions.ProductOptionSheetFragment
import com.elmerio.models.AuthModel
import com.elmerio.models.BaseModel
import com.elmerio.models.BlogArticle
import com.elmerio.models.Brand
import com.elmerio.models.CartModel
import com.elmerio.models.Comment
import com.elmerio.models.DeepLinking
import com.elmerio.models.Notification
import com.elmerio.models.Order
import com.elmerio.models.Product
import com.elmerio.models.ProductDetails
import com.elmerio.models.ProductOption
import com.elmerio.models.ResponseModel
import com.elmerio.models.SelectedOption
import com.elmerio.models.SendCommentResponse
import com.elmerio.views.SendCommentCell
import com.elmerio.views.widgets.ElmerioIcons
import app.comments.CommentsAdapter
import app.core2.AppTheme
import app.core2.isNumeric
import viewutils.ViewUtils
import forceupdate.MobileNumberVerified
import app.search.ProductAdapter as ProductsAdapterHolder
import notifications.NotificationOrderAdapter as NotificationHolder
import productdetails.ProductDetailsArgs
import vj.ProductGroupCell
import app.product.ItemsAdapter as ProductCardAdapter
import app.callbacks2.NavigationTarget as SplashAction
import app.callbacks2.StartNavigate as SplashNavigation
import app.home.adapters.PhotoSliderViewHolder as YoutubeSectionHolder

/**
 * Callbacks shared by several screens; [kind] selects what is done with [target] and [payload].
 */
class ActionHandler(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : (Any?) -> Unit {
    /**
     * The expected type of value depends on kind, and a mismatched value throws
     * ClassCastException. Kinds 0 and 2 both go to onAuthResponse, yet they reach different
     * branches there because that method switches on kind again.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> onAuthResponse(value as BaseModel)
            1 -> onDataResponse(value as ResponseModel<*>)
            2 -> onAuthResponse(value as BaseModel)
            3 -> onClick(value as View)
            4 -> onClick(value as View)
            5 -> onDataResponse(value as ResponseModel<*>)
            6 -> onClick(value as View)
            7 -> onClick(value as View)
            // Because of the cast, value has the static type String, so overload resolution picks
            // invoke(String) rather than calling this method again; kinds 15, 17 and 21 go the
            // same way.
            8 -> invoke(value as String)
            9 -> onClick(value as View)
            10 -> onClick(value as View)
            11 -> onClick(value as View)
            12 -> {
                // Any Number is accepted and widened, e.g. an Int 42 becomes 42L, so it can be
                // compared with the cart item ids.
                val productId = (value as Number).toLong()
                val fragment = target as CartFragment
                // A quantity of 1 opens the delete confirmation sheet instead of changing the quantity
                val handled = fragment.cartModel?.items?.firstOrNull { it.id == productId }?.quantity?.let { quantity ->
                    if (quantity.toInt() != 1) {
                        // Decreasing is skipped while the swipe refresh is refreshing, so a tap during
                        // a reload sends no extra request.
                        val swipeRefresh = (fragment.binding as FragmentCartBinding?)?.refresh
                        if (swipeRefresh != null && !swipeRefresh.isRefreshing) {
                            fragment.viewModel.decreaseQuantity(productId)
                        }
                    } else {
                        val sheet = DeleteCartProductSheetFragment()
                        sheet.languageWords = fragment.languageWords
                        // Cancelling the delete sheet runs a CartItemActions built with the same
                        // fragment, the same product id and kind 1.
                        sheet.onCancel = { CartItemActions(fragment, productId, 1).invoke() }
                        sheet.show(fragment.childFragmentManager, "DeleteCartProductSheetFragment")
                    }
                }
                // Reached when no item matches the id or its quantity is null; the
                // quantity is then decreased without asking.
                if (handled == null) {
                    val swipeRefresh = (fragment.binding as FragmentCartBinding?)?.refresh
                    if (swipeRefresh != null && !swipeRefresh.isRefreshing) {
                        fragment.viewModel.decreaseQuantity(productId)
                    }
                }
            }
            // The updated cart from the options sheet is applied to the fragment first, and only
            // then is the sheet held in payload dismissed.
            13 -> {
                (target as CartFragment).handleAction(GetCartItemsSuccess(value as CartModel))
                (payload as ProductOptionSheetFragment).dismiss()
            }
            14 -> onClick(value as View)
            15 -> invoke(value as String)
            16 -> onClick(value as View)
            17 -> invoke(value as String)
            18 -> onClick(value as View)
            // The chosen order action reaches the fragment before the options sheet in payload is
            // dismissed.
            19 -> {
                (target as OrderDetailsFragment).handleOrderAction(value as OrderAction)
                (payload as OrderOptionsSheetFragment).dismiss()
            }
            20 -> onClick(value as View)
            21 -> invoke(value as String)
            22 -> {
                // The product passed on is the payload fixed at construction, but value must still
                // be a Product or the cast throws.
                value as Product
                (target as ProductCardAdapter).onProductClick?.invoke(payload as Product)
            }
            23 -> onClick(value as View)
            24 -> onClick(value as View)
            25 -> onClick(value as View)
            26 -> onClick(value as View)
            27 -> onClick(value as View)
            28 -> onClick(value as View)
            else -> {
                // From invoke, only kinds outside 0 to 28 land here. A null option value id is
                // passed through unchanged, together with all values of the payload option.
                val optionValueId = value as Long?
                (target as ProductOptionsAdapter).onOptionSelected?.invoke(optionValueId, (payload as ProductOption).values)
            }
        }
    }

    /**
     * Kinds 8, 15 and 17 have their own branches. Every other kind, including 21 from
     * invoke(Any?), posts the text as a page comment.
     */
    fun invoke(text: String) {
        when (kind) {
            8 -> {
                val commentEdit = (target as SendCommentCell).binding.inputEdit
                ViewUtils.hideKeyboard(commentEdit)
                val fragment = payload as AllCommentsSheetFragment
                // isLongIdMode decides how sourceId is read. It is either a Long product id,
                // answered by ProductCommentHandler, or a String page id, answered by a kind-5
                // ActionHandler that reloads that page's comments. If sourceId holds the other
                // type, the cast throws.
                if (fragment.isLongIdMode) {
                    val viewModel = fragment.viewModel
                    val productId = fragment.sourceId as Long
                    viewModel.request(
                        viewModel.prodRepository.addComment(productId, text),
                        ProductCommentHandler(viewModel, productId, 0)
                    )
                } else {
                    val viewModel = fragment.viewModel
                    val pageId = fragment.sourceId as String
                    viewModel.request(
                        viewModel.storeRepository.updatePage(pageId, text),
                        ActionHandler(5, viewModel, pageId)
                    )
                }
            }
            15 -> {
                val fragment = target as CustomDesignCategoriesFragment
                // Opens the products category screen with the typed text as the third builder
                // argument, the search view's language words, null for the other arguments and
                // false as the last flag.
                fragment.navigate(
                    R.id.action_global_productsCategoryFragment,
                    ProductsCategoryBundleFactory.buildArguments(
                        null, null, text, null, null, (payload as CustomSearchView).languageWords, false
                    )
                )
            }
            17 -> {
                val holder = target as YoutubeSectionHolder
                // The video id comes from the payload set at construction, not from the text
                // passed in, and the holder's view context starts the activity.
                val intent = Intent(holder.itemView.context, YoutubeFullScreenActivity::class.java)
                intent.putExtra("videoId", payload as String)
                holder.itemView.context.startActivity(intent)
            }
            else -> {
                // Posts the text for the fragment's pageId, and PageViewResponseHandler with kind
                // 2 receives the result.
                val commentEdit = (target as SendCommentCell).binding.inputEdit
                ViewUtils.hideKeyboard(commentEdit)
                val fragment = payload as PageInfoFragment
                val viewModel = fragment.viewModel
                val pageId = fragment.pageId
                viewModel.request(
                    viewModel.storeRepository.updatePage(pageId, text),
                    PageViewResponseHandler(viewModel, 2)
                )
            }
        }
    }

    /**
     * Most branches forward the payload to a nullable callback on target, so a click does nothing
     * while that callback is unset.
     */
    fun onClick(view: View) {
        when (kind) {
            3 -> {
                @Suppress("UNCHECKED_CAST")
                ((target as ProductsAdapterHolder).callbackOne as ((Product) -> Unit)?)?.invoke(payload as Product)
            }
            4 -> {
                // Applies the debug settings before the app starts
                val binding = target as DebugSettingsBindingBase
                // Each debug field applies only when filled: an empty first input keeps the
                // current base URL, and an empty second input keeps the current tracking id.
                if (binding.firstInput.text.toString().isNotEmpty()) {
                    // The base URL is built by placing the typed text between a fixed prefix and a
                    // fixed suffix.
                    AppTheme.baseUrl = "https://web-" + binding.firstInput.text + ".store-api.example/api/v1/"
                }
                val storeIdInput = binding.secondInput
                if (storeIdInput.text.toString().isNotEmpty()) {
                    AppTheme.defaultTrackingId = storeIdInput.text.toString()
                }
                val userIdInput = binding.thirdInput
                // Only text that isNumeric accepts is saved as the cart id, and only while the
                // splash fragment still has a context; for example, 123 is stored as 123L.
                if (userIdInput.text.toString().isNumeric()) {
                    val context = (payload as SplashFragment).context
                    if (context != null) {
                        CartStorage(context).saveCartId(userIdInput.text.toString().toLong())
                    }
                }
                // The settings panel is hidden before the app moves on, whichever path is taken
                // next.
                binding.root.visibility = View.GONE
                // A preview build whose tracking id is still "0" goes to the app preview. Every
                // other case starts normal data loading.
                if (AppBuildConfig.IS_PREVIEW && AppTheme.defaultTrackingId == "0") {
                    (payload as SplashFragment).handleAction(SplashNavigation(SplashAction.AppPreview))
                } else {
                    (payload as SplashFragment).viewModel.loadData()
                }
            }
            6 -> {
                val id = (target as Comment).id
                // A comment without an id is ignored. Otherwise the id is widened to Long before
                // the callback runs.
                if (id != null) {
                    (payload as CommentsAdapter).onCommentIdClick?.invoke(id.toLong())
                }
            }
            7 -> {
                // The whole Comment held in target is handed to the adapter's item callback.
                val comment = target as Comment
                (payload as CommentsAdapter).onItemClick?.invoke(comment)
            }
            9 -> (target as BlogArticleAdapter).onArticleClick?.invoke(payload as BlogArticle)
            10 -> {
                val adapter = target as CompositeAdapter
                val onItemClick = when (adapter.viewType) {
                    1 -> adapter.onItemClick
                    else -> adapter.onItemClick
                }
                onItemClick?.invoke(payload as Brand)
            }
            11 -> {
                val adapter = target as CompositeAdapter
                val onItemClick = when (adapter.viewType) {
                    1 -> adapter.onItemClick
                    else -> adapter.onItemClick
                }
                onItemClick?.invoke(payload as Brand)
            }
            14 -> {
                // The note text is read from the payload binding at click time, so the latest edit
                // is sent. The sheet is dismissed even when noteCallback is null.
                val fragment = target as WriteNoteSheetFragment
                @Suppress("UNCHECKED_CAST")
                fragment.noteCallback?.invoke(
                    fragment.noteId,
                    (payload as EditTextBinding).input.text.toString(),
                    fragment.noteType,
                    fragment.attachments as ArrayList<SelectedOption>
                )
                fragment.dismiss()
            }
            16 -> (target as CompositeAdapter).onItemClick?.invoke(payload as BlogArticle)
            18 -> {
                val holder = target as NotificationHolder
                val onItemClick = when (holder.viewType) {
                    0 -> holder.clickListener
                    else -> holder.clickListener
                }
                onItemClick?.invoke(payload as Notification)
            }
            20 -> {
                val holder = target as NotificationHolder
                val onItemClick = when (holder.viewType) {
                    0 -> holder.clickListener
                    else -> holder.clickListener
                }
                onItemClick?.invoke(payload as Order)
            }
            // The product passed to the cell callback is the payload captured when the click
            // handler was built.
            23 -> (target as ProductGroupCell).argProductClick?.invoke(payload as Product)
            24 -> {
                @Suppress("UNCHECKED_CAST")
                (target as ProductGroupHolder).onViewAllClick?.invoke(payload as ArrayList<Product>)
            }
            25 -> {
                val brand = (target as ProductDetails).brand
                // Product details without a brand make the click do nothing.
                if (brand != null) {
                    (payload as ProductOptionsHolder).onBrandClick?.invoke(brand)
                }
            }
            26 -> {
                val brand = (target as ProductDetails).brand
                // As with the options holder, a missing brand means no callback runs.
                if (brand != null) {
                    (payload as ProductDetailsViewHolder2).onBrandClick?.invoke(brand)
                }
            }
            27 -> {
                // Opens a new sheet built from the current sheet's product details. It is shown
                // through the MainActivity found from the binding's context, and if no
                // MainActivity is found, nothing is shown.
                val fragment = MoreProductDetailsSheetFragment()
                fragment.arguments = ProductDetailsArgs.toBundle((target as MoreProductDetailsSheetFragment).productDetails, false)
                val context = (payload as ProductDescriptionBinding).rootView.context
                val activity = ViewUtils.findActivity(context) as? MainActivity
                activity?.supportFragmentManager?.let { fragment.show(it, "MoreProductDetailsSheetFragment") }
            }
            else -> {
                // From invoke, only kind 28 reaches this branch. It clears the gifting image: it
                // hides the icon, empties the stored path, clears the image view and reports a
                // null selection through onAction.
                val icon = target as ElmerioIcons
                icon.visibility = View.GONE
                val fragment = payload as GiftingSystemSheetFragment
                fragment.selectedImagePath = ""
                fragment.binding?.actions?.imageView?.setImageResource(0)
                fragment.onAction(OnGiftingImageSelected(null))
            }
        }
    }

    /**
     * Kind 0 serves the verification screen, and every other kind serves the forced mobile-number
     * update. Both show the server message and then pass on the AuthModel held in payload, not
     * data from the response.
     */
    fun onAuthResponse(response: BaseModel) {
        when (kind) {
            0 -> {
                val viewModel = target as VerificationViewModel
                viewModel.runAction(ShowSuccessMessage(response.message))
                viewModel.runDelegate(AuthVerified(payload as AuthModel))
            }
            else -> {
                val viewModel = target as ForceUpdateMobileNumberViewModel
                viewModel.runAction(ShowSuccessMessage(response.message))
                viewModel.runDelegate(MobileNumberVerified(payload as AuthModel))
            }
        }
    }

    fun onDataResponse(response: ResponseModel<*>) {
        when (kind) {
            1 -> {
                // Nothing happens when data is null or has no "id" member. asLong throws when the
                // id is not numeric.
                val data = response.data as JsonObject?
                if (data != null) {
                    val idElement = data.get("id")
                    if (idElement != null) {
                        val id = idElement.asLong
                        val linking = target as DeepLinking
                        val viewModel = payload as RalbeZaViewModel
                        // The id is written into the DeepLinking target before navigation is
                        // delegated, so the navigation event carries it.
                        linking.id = id
                        viewModel.runDelegate(NavigateFromDeepLinking(linking))
                    }
                }
            }
            else -> {
                // Shows the message from a SendCommentResponse, or null when data is null, and
                // then reloads the comments for the page id held in payload.
                val viewModel = target as AllCommentsViewModel
                viewModel.runAction(ShowSuccessMessage((response.data as SendCommentResponse?)?.message))
                viewModel.loadCommentsByPage(payload as String)
            }
        }
    }
}
