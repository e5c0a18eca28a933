/*
 * Routes each UI action raised on the RalbeZa tab screen to one effect: a navigation call on the
 * fragment, an update to views in its binding, a repository flow collected through the view model,
 * or a hand-off to the activity through sendMainAction. The extension function only forwards to
 * the top-level handleAction, so both entry points behave the same. Every view change first casts
 * fragment.binding to RalbeZaBinding with as?, so a branch does nothing when the binding is absent
 * or of another type. Some branches feed a new action back through fragment.onAction, so that
 * second action runs through this handler again. An action with no matching branch is ignored,
 * because the when is used as a statement.
 */
package app.ralbeza.ui

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import app.helpers.FeatureHelper
import androidx.core.view.isVisible
import app.base.ui.SetTitle as SetTitleAction
import app.base.ui.SetUpActionBar as SetUpActionBarAction
import app.base.ui.ShowDownloadIcon as ShowDownloadIconAction
import app.base.ui.ShowLogoAction
import app.base.ui.ShowShareIcon as ShowShareIconAction
import app.base.ui.ShowSuccessMessage
import app.base.ui.ParcelableBase as SuspendLambdaBase
import config.BuildConfig as AppPreview
import app.categories2.ScreenName as Screens
import app.core2.codePointToString
import app.core2.setOnSafeClickListener
import app.databinding.RalbeZaBinding
import app.ralbeza.events.AddBookingProductToCart
import app.ralbeza.events.AssignCartAction
import app.ralbeza.events.AssignCartCollector
import events.ClearCart as ClearCartAction
import app.ralbeza.events.ErrorOrSuccessHandler
import app.ralbeza.events.ForceUpdateMobileNumberAction
import app.ralbeza.events.GetSearchProductSuccess
import app.ralbeza.events.HideAds
import app.ralbeza.events.RalbeZaResponseHandler
import app.ralbeza.events.NavigateFromDeepLinking
import app.ralbeza.events.NavigateToCheckout
import app.ralbeza.events.NavigateToHomePageFragment
import app.ralbeza.events.OnAddOrDeleteFavorites
import app.ralbeza.events.OnFavoritesSuccess
import app.ralbeza.events.OnGetCategories
import app.ralbeza.events.NavigateToCart as OpenCartTab
import app.ralbeza.events.OpenNotifyMeSheet
import app.ralbeza.events.PostQuickAddToCart
import app.ralbeza.events.RefreshCartCount as RefreshCartAction
import app.ralbeza.events.ReloadCartAction
import app.ralbeza.events.RefreshAction
import app.ralbeza.events.ReloadAction
import app.ralbeza.events.ShowAds
import app.ralbeza.events.UpdateCartBadge
import app.ralbeza.events.UserPhoneValidator
import app.norneria.UserLoginRequired
import app.ui.shared.AppUtils.Companion.paymentUrlArgs
import app.productscategory.events.ProductsCategoryBundleFactory
import app.store.sheets.GeneralDispatcher
import viewutils.ViewUtils
import app.ui.loadImage
import com.elmerio.aloyayri.R
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import com.elmerio.features.ralbeZaFragment.views.AppAdsView
import com.elmerio.features.store.notifyMe.NotifyMeSheetFragment
import com.elmerio.features.store.paymentSheetFragment.PaymentSheetFragment
import com.elmerio.models.Brand
import com.elmerio.utils.ElmerioKeys
import com.elmerio.models.DeepLinking
import com.elmerio.models.Product
import com.elmerio.models.appArchitecture.enums.AssistantBarType

/** The same handling, called on the action itself. */
@JvmName("handleActionOn")
fun SuspendLambdaBase.handleAction(fragment: RalbeZaFragment) = handleAction(this, fragment)

/**
 * Each branch reads state from the fragment (appData, languageWords, userShared, cartShared) or
 * from its view model at call time, so results depend on what those hold at that moment.
 */
fun handleAction(action: SuspendLambdaBase, fragment: RalbeZaFragment) {
    when (action) {
        // A tab screen's error goes on to the activity, which shows it.
        is app.base.ui.ShowErrorMessage -> fragment.sendMainAction(action)
        // So do a success message and a sheet's error (BaseBottomSheetFragment's ErrorAction).
        is ShowSuccessMessage -> fragment.sendMainAction(action)
        is actions.ErrorAction -> fragment.sendMainAction(action)
        is OnGetCategories -> {
            // Categories reach the search bar only when the assistant bar is of Category type; a
            // null assistantBar makes the comparison false and the list is dropped.
            if (fragment.appData.assistantBar?.type == AssistantBarType.Category) {
                (fragment.binding as? RalbeZaBinding)?.categoriesAndSearch?.setCategoriesList(action.categories)
            }
        }
        is GetSearchProductSuccess -> {
            (fragment.binding as? RalbeZaBinding)?.categoriesAndSearch?.setSearchProducts(@Suppress("UNCHECKED_CAST") (action.products as ArrayList<Product>))
        }
        is NavigateFromDeepLinking -> {
            // Every branch below except Cart builds its target from this id; the Cart branch uses
            // decodeId and checkoutUrl instead.
            val id = action.deepLinking.id
            when (action.deepLinking.type) {
                // A product carrying only this id is opened inside the store nav host.
                DeepLinking.DeepLinkType.ProductDetails -> fragment.navigateToProductDetails(Product(id), R.id.nav_host_store, false)
                // The cart is loaded with the link's decoded id and checkout URL, plus two true
                // flags.
                DeepLinking.DeepLinkType.Cart -> fragment.loadCart(action.deepLinking.decodeId, true, action.deepLinking.checkoutUrl, true)
                DeepLinking.DeepLinkType.Category -> fragment.navigate(
                    R.id.action_global_productsCategoryFragment,
                    ProductsCategoryBundleFactory.buildArguments(
                        itemId = id.toString(),
                        languageWords = fragment.languageWords,
                    ),
                    R.id.nav_host_store,
                )
                // The title is the "rate_order" entry from the rating map followed by " #" and the
                // id; for id 42 it reads "<entry> #42", and a missing entry gives "null #42". The
                // rating words must be a HashMap, or the cast throws. Unlike the other branches,
                // no nav host id is passed here.
                DeepLinking.DeepLinkType.RatingDetails -> fragment.navigate(
                    R.id.action_global_ratingDetailsFragment,
                    GeneralDispatcher.buildRatingArgs(
                        ratingId = id,
                        title = (fragment.languageWords.pages.rating as HashMap<*, *>)["rate_order"].toString() + " #$id",
                    ),
                )
                // Page links open the info page with an empty title and the id as a string.
                DeepLinking.DeepLinkType.Page -> fragment.navigate(
                    R.id.action_global_pageInfoFragment,
                    GeneralDispatcher.buildTitledPageArgs(title = "", pageId = id.toString()),
                    R.id.nav_host_store,
                )
                // Brand links reuse the products category screen, passing brandId rather than
                // itemId.
                DeepLinking.DeepLinkType.Brand -> fragment.navigate(
                    R.id.action_global_productsCategoryFragment,
                    ProductsCategoryBundleFactory.buildArguments(
                        brandId = id,
                        languageWords = fragment.languageWords,
                    ),
                    R.id.nav_host_store,
                )
                // Brand details receive a Brand built from the id alone, under the
                // ElmerioKeys.BRAND key.
                DeepLinking.DeepLinkType.BrandDetails -> fragment.navigate(
                    R.id.action_global_brandDetailsFragment,
                    bundleOf(ElmerioKeys.BRAND to Brand(id)),
                    R.id.nav_host_store,
                )
                // This link type is not handled directly: it re-dispatches OpenCartTab through
                // fragment.onAction, and that branch selects nav_cart in the bottom navigation.
                DeepLinking.DeepLinkType.CategoriesPage -> fragment.onAction(OpenCartTab)
                // Offers links open the products category screen with the fixed item id "offers"
                // in place of a numeric id.
                DeepLinking.DeepLinkType.Offers -> fragment.navigate(
                    R.id.action_global_productsCategoryFragment,
                    ProductsCategoryBundleFactory.buildArguments(
                        itemId = "offers",
                        languageWords = fragment.languageWords,
                    ),
                    R.id.nav_host_store,
                )
                else -> {}
            }
        }
        is OpenCartTab -> {
            (fragment.binding as? RalbeZaBinding)?.bottomNavigation?.selectedItemId = R.id.nav_cart
        }
        is NavigateToHomePageFragment -> {
            (fragment.binding as? RalbeZaBinding)?.bottomNavigation?.selectedItemId = R.id.nav_home_page
            // The home tab is selected first. The graph reset is posted to the main looper with a
            // 100 ms delay, so it runs as a later message and not inside this call.
            if (action.resetGraph) {
                Handler(Looper.getMainLooper()).postDelayed(
                    { fragment.navigateToReset(R.id.action_global_home_page, null, R.id.nav_host_store) },
                    100,
                )
            }
        }
        is AssignCartAction -> {
            // The cart and its id are both read from cartIdShared; the merge call uses the id, and
            // the collector receives the cart object.
            val viewModel = fragment.getViewModel()
            val cart = viewModel.cartIdShared.getCart()
            val cartId = viewModel.cartIdShared.getCartId()
            // A merge is requested only when a cart exists, its isAssign is exactly false (null
            // does not qualify), and the user is signed in. Errors from the merge are swallowed by
            // the empty onError.
            if ((cart != null) && (cart.isAssign == false) && viewModel.userShared.isLoggedIn()) {
                viewModel.collectSafely(viewModel.cartRepository.mergeCart(cartId), onSuccess = AssignCartCollector(cart, viewModel), onError = {})
            }
        }
        is ReloadCartAction -> {
            // Despite the action's name, this branch fetches the profile (argument false) and
            // passes it to UserPhoneValidator. A signed-out user gets nothing.
            val viewModel = fragment.getViewModel()
            if (viewModel.userShared.isLoggedIn()) {
                viewModel.collectSafely(viewModel.authRepository.getProfile(false), onSuccess = UserPhoneValidator(viewModel))
            }
        }
        is UpdateCartBadge -> {
            // The last menu item whose condensed title is "Cart" gets the badge.
            val cartItem = (fragment.binding as? RalbeZaBinding)?.bottomNavigation?.menu?.let { menu ->
                var found: MenuItem? = null
                // The loop has no break, so every item is checked and a later match replaces an
                // earlier one.
                for (index in 0 until menu.size()) {
                    val item = menu.getItem(index)
                    if (item.titleCondensed == "Cart") {
                        found = item
                    }
                }
                found
            }
            // If no menu item matches, or the binding is missing, the badge is left untouched.
            if (cartItem != null) {
                // Initialize or get existing BadgeDrawable for an item within a Bottom Navigation.
                (fragment.binding as? RalbeZaBinding)?.bottomNavigation?.getOrCreateBadge(cartItem.itemId)?.run {
                    // Styling and offsets are applied on every call, even when the badge is
                    // removed just below. The offsets are converted from dp to pixels: 6 dp
                    // vertical and 4 dp horizontal.
                    isVisible = true
                    (fragment.binding as? RalbeZaBinding)?.root?.let { v ->
                        backgroundColor = ViewUtils.resolveColor(R.color.badge_color, v)
                    }
                    badgeTextColor = Color.WHITE
                    verticalOffset = ViewUtils.dpToPx(6f).toInt()
                    horizontalOffset = ViewUtils.dpToPx(4f).toInt()
                    // A null cart counts as 0. For a count of 3 the badge shows 3; for 0 or less
                    // the badge is removed instead of showing zero.
                    val count = fragment.cartShared.getCart()?.count ?: 0
                    if (count > 0) {
                        number = count
                    } else {
                        (fragment.binding as? RalbeZaBinding)?.bottomNavigation?.removeBadge(cartItem.itemId)
                    }
                }
            }
        }
        is RefreshAction -> fragment.refresh()
        is ReloadAction -> fragment.viewModel.reloadData()
        is RefreshCartAction -> {
            fragment.refreshCart()
        }
        is ClearCartAction -> {
            // The shared cart is cleared before the refresh, so the refresh starts from an empty
            // local cart.
            fragment.cartShared.clearCart()
            fragment.refreshCart()
        }
        is NavigateToCheckout -> {
            // Preview builds never open the payment sheet; they show the payment-disabled sheet
            // instead.
            if (AppPreview.IS_PREVIEW) {
                fragment.navigate(R.id.action_ralbeZaFragment_to_paymentDisableSheetFragment)
            } else {
                // An empty URL skips the payment sheet, and the cart is refreshed with true.
                if (action.url.isNotEmpty()) {
                    // A new sheet is created for each checkout and shown in the fragment's child
                    // fragment manager under a fixed tag.
                    val paymentSheetFragment = PaymentSheetFragment()
                    paymentSheetFragment.arguments = paymentUrlArgs(action.url, action.withGenerateNewCart)
                    // After a successful payment the cart is refreshed with true, and navigation
                    // resets to the home page destination.
                    paymentSheetFragment.onPaymentSuccess = {
                        fragment.refreshCart(true)
                        fragment.navigateToReset(destinationId = R.id.nav_home_page)
                    }
                    // The callback's value is turned into an order id with toLong, and null
                    // becomes 0. The order details sheet is then opened with the "details" word
                    // from the orders page.
                    paymentSheetFragment.onUrlChanged = {
                        fragment.navigate(R.id.action_global_orderDetailsSheetFragment, FeatureHelper.createOrderArgs(it?.toLong() ?: 0L, fragment.languageWords.pages.orders["details"]))
                    }
                    paymentSheetFragment.show(fragment.childFragmentManager, "PaymentSheetFragment")
                } else {
                    fragment.refreshCart(true)
                }
            }
        }
        // A signed-in customer without a mobile number, in a store whose customers sign in by
        // mobile, must add one.
        is app.ralbeza.events.CompleteUserProfile -> {
            // Both flags must be exactly true; a null value on either side counts as false and
            // nothing is dispatched.
            if (fragment.appData.isAllowAuthViaMobile == true && fragment.appSetting.auth?.mobileAllowed == true)
                fragment.onAction(ForceUpdateMobileNumberAction)
        }
        is ForceUpdateMobileNumberAction -> {
            fragment.navigate(R.id.action_ralbeZaFragment_to_forceUpdateMobileNumberSheetFragment)
        }
        is ShowLogoAction -> {
            (fragment.binding as? RalbeZaBinding)?.subtitleText?.visibility = View.GONE
            (fragment.binding as? RalbeZaBinding)?.avatarImage?.visibility = View.VISIBLE
            (fragment.binding as? RalbeZaBinding)?.avatarImage?.let {
                // A null logo turns into the string "null" through toString before it reaches
                // loadImage.
                it.loadImage(fragment.appData.appBar?.logo.toString())
            }
        }
        is SetTitleAction -> {
            (fragment.binding as? RalbeZaBinding)?.run {
                // This is the reverse of ShowLogoAction: the avatar is hidden and the subtitle
                // shown with the given title.
                avatarImage.visibility = View.GONE
                subtitleText.visibility = View.VISIBLE
                subtitleText.text = action.title
            }
        }
        is PostQuickAddToCart -> {
            // The quick add is sent without a sign-in check, unlike booking and favorites below.
            // The handler receives the isQuickBuy flag.
            val viewModel = fragment.getViewModel()
            val productId = action.productId
            viewModel.collectSafely(
                viewModel.cartRepository.quickAddToCart(productId),
                onSuccess = ErrorOrSuccessHandler(viewModel, action.isQuickBuy, 1),
            )
        }
        is AddBookingProductToCart -> {
            // Signed-in users add the booking through the products repository; guests trigger
            // UserLoginRequired on the activity.
            if (fragment.userShared.isLoggedIn()) {
                fragment.getViewModel().collectSafely(
                    fragment.getViewModel().productsRepository.addBookingToCart(action.productId),
                    onSuccess = RalbeZaResponseHandler(fragment.getViewModel(), 1),
                )
            } else {
                fragment.sendMainAction(UserLoginRequired)
            }
        }
        is OnAddOrDeleteFavorites -> {
            // Guests never reach the repository; the activity receives UserLoginRequired instead.
            if (fragment.userShared.isLoggedIn()) {
                val viewModel = fragment.getViewModel()
                val productId = action.productId
                val isAddToFavorites = action.isAddToFavorites
                // The same add-or-remove flag goes to the repository and to the result handler.
                viewModel.collectSafely(
                    viewModel.productsRepository.addOrRemoveFavorite(
                        addToFavorites = isAddToFavorites,
                        productId = productId,
                    ),
                    onSuccess = ErrorOrSuccessHandler(viewModel, isAddToFavorites, 0),
                )
            } else {
                fragment.sendMainAction(UserLoginRequired)
            }
        }
        is OnFavoritesSuccess -> {
            // The wishlist key is chosen by the flag: "add_to_wishlist" or "remove_from_wishlist".
            // A missing key yields a null message, and a value that is not a String makes the cast
            // throw.
            val successMsg = (fragment.languageWords
                .pages.products[if (action.isAddToFavorites) "add_to_wishlist" else "remove_from_wishlist"]) as String?
            fragment.sendMainAction(ShowSuccessMessage(successMsg))
        }
        is OpenNotifyMeSheet -> {
            // Guests get the notify-me sheet, with the product id, option id and notify model in
            // its arguments. Signed-in users are registered directly with the contact details on
            // their stored account.
            if (!fragment.userShared.isLoggedIn()) {
                val notifyMeSheetFragment = NotifyMeSheetFragment()
                notifyMeSheetFragment.arguments = bundleOf(
                    Pair("product_id", action.productId),
                    Pair("option_id", action.optionId),
                    Pair("notify_model", action.notifyMe),
                )
                notifyMeSheetFragment.show(fragment.childFragmentManager, "NotifyMeSheetFragment")
            } else {
                val viewModel = fragment.getViewModel()
                val productId = action.productId
                val optionId = action.optionId
                // If the stored user is null, no request is sent. A missing phone country, phone
                // number or email is sent as an empty string.
                viewModel.userShared.getUser()?.let {
                    viewModel.collectSafely(
                        viewModel.productsRepository.notifyMe(
                            productId = productId,
                            optionsId = optionId,
                            countryCode = it.phone?.country ?: "",
                            mobileNumber = it.phone?.number?.toString() ?: "",
                            email = it.email ?: "",
                        ),
                        onSuccess = RalbeZaResponseHandler(viewModel, 4),
                    )
                }
            }
        }
        is SetUpActionBarAction -> {
            // Only the two screens below change the action bar; any other screen name leaves it as
            // it is.
            when (action.screenName) {
                // On a product category screen the category icon, count text, search bar and
                // search icon are all hidden.
                Screens.ProductsCategory -> {
                    (fragment.binding as? RalbeZaBinding)?.run {
                        iconCategories.visibility = View.GONE
                        titleText.visibility = View.GONE
                        categoriesAndSearch.visibility = View.GONE
                        iconSearch.visibility = View.GONE
                    }
                }
                Screens.CategoriesPage -> {
                    (fragment.binding as? RalbeZaBinding)?.run {
                        // The !! asserts that the search bar view exists in this layout. Its
                        // callbacks are wired straight to fragment methods, and the QR callback
                        // opens the scanner.
                        categoriesAndSearch!!.run {
                            visibility = View.VISIBLE
                            onQrCodeClicked = {
                                fragment.navigate(R.id.action_global_scanQrCodeFragment)
                            }
                            onProductClicked = fragment::navigateToProductDetails
                            onGetMoreProductsClicked = fragment::onGetMoreProducts
                            onSearchTextChanged = fragment::onSearchTextChanged
                            // Tab index 1 loads categories with default arguments; any other index
                            // loads them with offset = 1.
                            onnTabSelected = { _, index ->
                                if (index == 1) {
                                    fragment.getViewModel().getCategories()
                                } else {
                                    fragment.getViewModel().getCategories(offset = 1)
                                }
                            }
                        }
                        // The Long color is narrowed through toUInt().toInt(), so values above
                        // Int.MAX_VALUE wrap to a negative Int. The default 4294967295 becomes -1.
                        val iconsColor =
                            (fragment.appData.appBar?.iconsColor ?: 4294967295L).toUInt().toInt()
                        // The search icon is shown only when a code point is configured; with
                        // none, its visibility is left unchanged.
                        fragment.appData.appBar?.searchIconCode?.toLong()?.let {
                            iconSearch.visibility = View.VISIBLE
                            // The icon glyph is built from that code point, as the bell's is.
                            iconSearch.text = it.toInt().codePointToString()
                            iconSearch.setTextColor(iconsColor)
                            iconSearch.setOnSafeClickListener {
                                fragment.navigate(R.id.action_ralbeZaFragment_to_searchFragment)
                            }
                        }
                        // The iconCategories view doubles as the notification icon, and titleText
                        // holds the unread count from the stored user, or 0 with no user.
                        fragment.appData.appBar?.notificationIconCode?.toLong()?.let { code ->
                            val notifications = (fragment.userShared.getUser()?.notifications) ?: 0L
                            iconCategories.visibility = View.VISIBLE
                            // The count text is always set but shown only when positive. For
                            // example, 5 shows "5", while 0 sets "0" and hides it.
                            titleText.visibility = if (notifications > 0) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                            titleText.text = "$notifications"
                            iconCategories.text = code.toInt().codePointToString()
                            iconCategories.setTextColor(iconsColor)
                            iconCategories.setOnSafeClickListener {
                                fragment.navigate(R.id.action_global_notificationFragment)
                            }
                        }
                    }
                }
            }
        }
        is ShowShareIconAction -> {
            (fragment.binding as? RalbeZaBinding)?.iconWishlist?.run {
                // The share icon is hosted in the iconWishlist view. Its color and click listener
                // are set even when the action hides it.
                isVisible = action.showShareIcon
                val iconsColor = (fragment.appData.appBar?.iconsColor ?: 4294967295L).toUInt().toInt()
                setTextColor(iconsColor)
                setOnSafeClickListener {
                    fragment.navigate(R.id.action_global_shareSheetFragment)
                }
            }
        }
        is ShowDownloadIconAction -> {
            (fragment.binding as? RalbeZaBinding)?.iconHome?.run {
                // The download icon is hosted in the iconHome view, and like the share icon it
                // gets its color and listener whether or not it is visible.
                isVisible = action.showDownloadIcon
                val iconsColor = (fragment.appData.appBar?.iconsColor ?: 4294967295L).toUInt().toInt()
                setTextColor(iconsColor)
                setOnSafeClickListener {
                    fragment.navigate(R.id.action_global_downloadAppSheetFragment)
                }
            }
        }
        is ShowAds -> {
            // Inflate the ads stub on first use, otherwise refresh the already inflated ads view.
            (fragment.binding as? RalbeZaBinding)?.startIcon?.run {
                // The listener is set before inflate() so the first inflation already receives the
                // ad data; setting it afterwards would leave the freshly inflated view empty.
                // AppAdsInflateListener also routes a tap on the ad (AdClickHandler).
                setOnInflateListener(AppAdsInflateListener(action, fragment))
                if (!isInflated) {
                    viewStub?.inflate()
                } else {
                    // An already inflated stub does not fire the inflate listener again, so the
                    // new ad model is pushed straight into the existing AppAdsView.
                    root?.findViewById<AppAdsView>(R.id.app_ads_view)?.setData(action.adModel)
                }
            }
        }
        is HideAds -> {
            (fragment.binding as? RalbeZaBinding)?.startIcon?.root
                ?.findViewById<AppAdsView>(R.id.app_ads_view)
                ?.let { it.binding.adContainer.visibility = View.GONE }
        }
    }
}
