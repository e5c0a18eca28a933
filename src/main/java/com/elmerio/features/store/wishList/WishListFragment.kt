/*
 * Shows the signed-in user's wishlist as a staggered product grid, with an empty state when there
 * is nothing to show. WishListViewModel loads the list and sends back a WishProductsList action,
 * which onAction passes to the adapter and to updateEmptyState. The adapter is a field, so it
 * outlives the view, and onResume only fetches again when it holds no items. Adapter callbacks
 * navigate to the cart or to product details, or remove a product. Guests never trigger a fetch
 * and always see the sign-in empty state.
 */
package com.elmerio.features.store.wishList

import app.base.ui.ParcelableBase as BaseAction
import app.base.ui.SetTitle as SetTitleAction
import app.base.ui.ShowLoader as ShowLoaderAction
import adapters.WishListClickHandler
import analytics.AnalyticsLogger
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding
import com.elmerio.aloyayri.R
import com.elmerio.bases.BaseFragment
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.enums.ScreenType
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FavoritesBinding
import decorations.SpacingItemDecoration
import app.core2.codePointToString
import app.core2.isTablet
import javax.inject.Inject
import navigation.NavArgs
import app.storage.SessionStorage
import app.compose.AppTextUtils
import viewutils.ViewUtils
import app.wishlist.GetWishProductsList as WishProductsList
import app.wishlist.WishListActionHandler

@AndroidEntryPoint
class WishListFragment : Hilt_WishListFragment<FavoritesBinding, WishListViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var appData: AppData

    @Inject
    lateinit var userShared : SessionStorage

    private val wishListViewModel: WishListViewModel by viewModels()
    override fun getViewModel(): BaseViewModel = wishListViewModel

    /**
     * Created with the fragment rather than the view, so its items survive view recreation, and
     * stable ids let the grid keep its rows across updates.
     */
    private val adapter = WishListClickHandler().apply { setHasStableIds(true) }

    override fun onAction(action: BaseAction) {
        when (action) {
            is ShowLoaderAction -> binding?.swipeRefresh?.isRefreshing = action.showLoader
            is WishProductsList -> {
                val products = action.products
                adapter.updateItems(products)
                updateEmptyState(products)
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FavoritesBinding {
        return FavoritesBinding.inflate(inflater, container, false)
            .apply {
                words = languageWords
            }
    }

    override fun onViewReady() {

        // Called with null before any data arrives: a guest sees the sign-in message, and a
        // signed-in user sees neither the empty state nor the button until a list comes back.
        updateEmptyState(null)

        if (userShared.isLoggedIn()){
            // The first load passes false to fetchWishlist, and a pull to refresh passes true.
            wishListViewModel.fetchWishlist(false)
        }

        binding?.apply {
            actionButton.setOnClickListener {
                findNavController().navigate(R.id.action_wishList_to_navStore)
            }
            swipeRefresh.setOnRefreshListener {
                wishListViewModel.fetchWishlist(true)
            }

            recyclerView.apply {
                setHasFixedSize(true)
                setItemViewCacheSize(20)
                adapter = this@WishListFragment.adapter

                addItemDecoration(SpacingItemDecoration(spacing = ViewUtils.dpToPx(4.0f)))
                // Tablets get three columns and other devices get two.
                layoutManager = StaggeredGridLayoutManager(
                    if (context.isTablet()) 3 else 2, StaggeredGridLayoutManager.VERTICAL
                )
            }
        }
    }

    override fun setupAdapterListeners() {
        super.setupAdapterListeners()

        adapter.addToCartListener = {
            navigate(resId = R.id.block_cart_navigation, args = NavArgs.getProductIdBundle(it))
        }

        adapter.onProductClickedListener = { product ->
            when {
                // Writing == true treats a null isCalledForAds the same as false, so such products
                // take the plain product-id route.
                product.isCalledForAds == true  -> navigate(
                    resId = R.id.action_global_productDetails,
                    args = NavArgs.getProductDetailsFromAdsBundle(product.id, product.source, product.id.toString(), product.imageUrl, product.name, product.page, product.cart_type)
                )
                else -> navigate(resId = R.id.action_global_productDetails, args = NavArgs.getProductIdBundle(product))

            }
        }

        adapter.availabilityNotificationListener = {
        }

        adapter.deleteItemFromCartListener = {
            // An unliked heart takes the product off the server's favourites and off the list.
            WishListActionHandler(this, 0).invoke(it.id, false)
            adapter.removeItem(it)
            updateEmptyState(adapter.items)
        }
    }

    override fun onResume() {
        super.onResume()

        AnalyticsLogger.logEvent("FavoritesListFragment", "الامنيات")

        // The adapter keeps its items across view recreation, so the list is only fetched again
        // when it is empty and the user is signed in.
        val isEmpty = adapter.isEmpty()
        if (userShared.isLoggedIn() && isEmpty) {
            wishListViewModel.fetchWishlist(false)
        }

        // This resets a signed-in user's empty state to hidden; a later WishProductsList action
        // can show it again.
        updateEmptyState(null)
    }

    /**
     * A guest always gets the sign-in message with the action button, whatever the list holds. For
     * a signed-in user, a null or non-empty list hides both views, and only an empty list shows
     * the placeholder without the button. For example, null hides the empty state, while an empty
     * list shows the placeholder.
     */
    private fun updateEmptyState(products: ArrayList<*>?) {
        if (!userShared.isLoggedIn()) {
            binding?.apply {
                emptyState.isVisible = true
                actionButton.isVisible = true
                emptyState.setIcon(60577.codePointToString())
                emptyState.setTextTitle(AppTextUtils.getWord(languageWords, "wishlist_empty_state_message_auth_user") as String)
            }
            return
        }
        if (products?.isEmpty() != true) {
            binding?.apply {
                emptyState.isVisible = false
                actionButton.isVisible = false
            }
        } else {
            binding?.apply {
                emptyState.isVisible = true
                actionButton.isVisible = false
                emptyState.setIcon(60577.codePointToString())
                emptyState.setTextTitle(AppTextUtils.getWord(languageWords, "wishlist_placeholder") as String)
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // An empty tab list from appData falls back to the tabs in languageWords, but if tabBar is
        // null, tabs stays null and the title becomes "".
        val tabs = appData.tabBar?.tabs?.let { if (it.isEmpty()) languageWords.mobileApp.tabs else it }

        val title = tabs?.firstOrNull { it.type == ScreenType.Wishlist }?.text ?: ""

        // The title is the text of the first Wishlist tab, or an empty string when no such tab
        // exists.
        sendAction(SetTitleAction(title), false)
    }
}
