/*
 * Shows the server's cart in a list adapter and a totals view, and reloads it through
 * CartViewModel whenever the tab starts and after each sheet that may change it on the server.
 * Adapter callbacks, the refresh gesture and the totals view's hooks start requests or open child
 * sheets. Their results come back as actions to handleAction, which redraws the list, the empty
 * state, the sold-out notice and the badge count, or opens the next sheet. cartModel holds the
 * last cart drawn, and viewModel.items mirrors its lines.
 */
package com.elmerio.features.store.cart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.base.ui.ParcelableBase as BaseActionState
import app.cart.CartAdapter
import app.helpers.ProductAvailability
import app.cart.actions.CartActionLambda
import app.cart.actions.UnitAction as NewCartCreated
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.elmerio.views.widgets.ElmerioButtonView
import app.cart.actions.AddProductToCartHandler
import app.cart.actions.GetCartItemsCountSuccess
import app.cart.actions.GetSpecialOfferSuccess
import app.cart.actions.RequestSpecialPriceSuccess
import app.cart.actions.SpecialPriceSuccessNavigation
import app.ralbeza.events.UpdateCartBadge
import com.elmerio.features.store.cart.subControllers.SpecialOfferSheetFragment
import com.elmerio.features.store.cart.subControllers.SpecialPriceSuccessSheetFragment
import app.cart.actions.CartResponseHandler
import app.cart.actions.CartTotalClickHandler
import app.cart.actions.GetCartItemsSuccess
import app.cart.actions.OnGetLoyaltyProgramSuccess
import app.cart.actions.PostAddCouponSuccess
import app.cart.actions.ResetCartAction as CartCleared
import app.cart.actions.ShowAddCouponSheet
import app.databinding.AbstractCartListBinding
import app.fetch.CachedFetchFlow6
import app.fetch.forwardRequest
import app.ralbeza.events.NavigateToCheckout
import app.storage.CartStorage
import app.storage.CurrencyStorage
import app.storage.SessionStorage
import com.elmerio.aloyayri.R
import com.elmerio.features.store.cart.subControllers.SpecialPriceSheetFragment
import com.elmerio.features.store.cart.subControllers.DeleteCartProductSheetFragment
import com.elmerio.features.store.cart.subControllers.WriteNoteSheetFragment
import com.elmerio.features.store.cart.subControllers.UploadImagesSheetFragment
import app.fetch.CartItemRemoveListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.elmerio.models.CartModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.LoyaltyProgram
import com.elmerio.models.PaymentMethodModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.flow
import androidx.core.os.bundleOf
import app.core2.setOnSafeClickListener
import app.ui3.LoyaltyExchangeClickHandler
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramSheetFragment

/**
 * The cart tab's start screen: lists the cart's items, its total, coupon and loyalty prize, and
 * takes the user to checkout.
 */
@AndroidEntryPoint
class CartFragment : Hilt_CartFragment<AbstractCartListBinding, CartViewModel>() {

    lateinit var languageWords: LanguageWords

    var paymentMethods: ArrayList<PaymentMethodModel> = ArrayList()

    lateinit var userShared: SessionStorage

    lateinit var cartShared: CartStorage

    /**
     * Lazy because requireContext needs the fragment attached, so the first read must come after
     * attach.
     */
    val userCurrency: CurrencyStorage by lazy { CurrencyStorage(requireContext()) }

    internal val viewModel: CartViewModel by viewModels()
    override fun getViewModel(): CartViewModel = viewModel

    /**
     * Replaced on each GetCartItemsSuccess; null until the first cart arrives.
     */
    var cartModel: CartModel? = null
    val currentCart: CartModel? get() = cartModel

    var appliedCoupon = CartModel.Coupon()

    /**
     * Set from OnGetLoyaltyProgramSuccess just before the prizes sheet opens for that program.
     */
    var selectedLoyaltyProgram: LoyaltyProgram? = null

    /**
     * Created with the fragment rather than with the view, so it outlives a destroyed view and is
     * attached again in onViewReady.
     */
    val cartAdapter = CartAdapter()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AbstractCartListBinding {
        return DataBindingUtil.inflate<AbstractCartListBinding>(inflater, R.layout.fragment_cart, container, false).apply {
            // The words are set on the binding as it is made, so languageWords must be assigned
            // before createBinding runs.
            mWords = languageWords
        }
    }

    // Cart results come back from the view model as delegate events on its message channel.
    override fun onAction(action: BaseActionState) = handleAction(action)

    override fun onViewReady() {
        // Reattaching the same adapter to a new view keeps its items, so the list shows the last
        // cart until the reload in onStart answers.
        binding?.recycler?.adapter = cartAdapter
        // A line's quantity editor reports the new count; the line is updated on the server.
        // The editor also reports the count it was given when the row was bound: only a changed
        // count goes to the server.
        cartAdapter.onOptionValueChange = { item, quantity ->
            val line = item as com.elmerio.models.ProductDetails
            if (quantity != line.quantity) {
                // A count the server refuses (more than the stock) shows the server's message, and the
                // cart is reloaded so the line shows the server's count again.
                viewModel.collectSafely(viewModel.cartRepository.updateCartItem(quantity as Int, line.id, line.notes ?: "", null), CartResponseHandler(viewModel, 0)) { viewModel.onRequestError(it); viewModel.loadCart() }
            }
        }
        // A line's delete icon hands on the line's id (CartRemoveClickListener); the line goes once
        // the user confirms in the delete sheet.
        cartAdapter.onProductClick = { id ->
            if (id is Number) {
                val sheet = DeleteCartProductSheetFragment()
                sheet.languageWords = languageWords
                sheet.onCancel = {
                    CartItemRemoveListener(this, id.toLong(), 1).invoke()
                    sheet.dismiss()
                }
                sheet.show(childFragmentManager, "DeleteCartProductSheetFragment")
            }
        }
        // A line's offer icon asks the server for the offers of the line's product
        // (AddProductToCartHandler); they open in the special-offers sheet (GetSpecialOfferSuccess).
        cartAdapter.onDetailsClick = { item -> (item as? com.elmerio.models.ProductDetails)?.let { line -> AddProductToCartHandler(this).invoke(line) } }
        // A line's note icon opens the write-a-note sheet; the note it holds once closed is saved
        // on the line.
        cartAdapter.onNoteClick = { item ->
            (item as? com.elmerio.models.ProductDetails)?.takeIf { it.features?.note == true }?.let { line -> writeNote(line) }
        }
        // A line's image icon (shown for products that take a file) opens the upload sheet for the line.
        cartAdapter.onUploadClick = { item -> (item as? com.elmerio.models.ProductDetails)?.let { line -> uploadImage(line) } }
        // The spinner stops when a GetCartItemsSuccess arrives, in handleAction.
        binding?.refresh?.setOnRefreshListener { CartActionLambda(this, 2).invoke() }
        // The empty state's button goes to the home page; the sold-out notice clears the cart.
        emptyButton?.setOnClickListener { CartActionLambda(this, 0).invoke() }
        binding?.iconText?.setOnSafeClickListener { CartActionLambda(this, 1).invoke() }
        binding?.cartTotal?.let { total ->
            total.onAddCoupon = ShowAddCouponSheet(this)
            total.onAddToCart = CartTotalClickHandler(total, this, 0)
            total.onExchangePoints = CartTotalClickHandler(this, total)
            total.onSpecialPrice = CartTotalClickHandler(total, this, 2)
        }
    }

    /** The empty state's button (under the empty state in fragment_cart). */
    private val emptyButton: ElmerioButtonView? get() = binding?.root?.findViewById(R.id.btn_cart_empty)

    /** The tab shows the server's cart each time it is shown (a reorder, a product page or a price quote may have changed it). */
    override fun onStart() {
        super.onStart()
        // The empty state's button is the words' way home (the splash stores the words before the shell is made).
        emptyButton?.text = languageWords.common.titles["home"]
        // Until this answer arrives, the list keeps showing the cart drawn before.
        viewModel.loadCart()
        // The cart's sheets (prizes, upload, ...) send a failed request as ErrorAction to the manager
        // the cart sits in; it goes on to the activity, which shows it. Taken each time the cart shows:
        // a product page opened from it takes the same key in the same manager.
        parentFragmentManager.setFragmentResultListener("action", this) { _, result ->
            (androidx.core.os.BundleCompat.getParcelable(result, "action", BaseActionState::class.java) as? actions.ErrorAction)?.let(::sendMainAction)
        }
    }

    /**
     * The single entry point for view model actions. The coupon and cleared-cart branches build a
     * GetCartItemsSuccess and call back in, so every cart redraw goes through the first branch.
     */
    fun handleAction(action: BaseActionState) {
        when (action) {
            is GetCartItemsSuccess -> {
                // Any delivered cart stops the spinner, whether or not a pull started the reload.
                binding?.refresh?.isRefreshing = false
                cartModel = action.cartItems
                // The view model gets the lines too, an empty list when the server sends none.
                viewModel.items = action.cartItems.items.orEmpty()
                // Cleared and refilled rather than replaced, so the adapter keeps reading the same
                // list object.
                cartAdapter.items.clear()
                action.cartItems.items?.let { cartAdapter.items.addAll(it) }
                // The coupon applied to the cart shows in the list's coupon cell.
                cartAdapter.coupon = action.cartItems.coupon
                // A full redraw rebinds every row, so each quantity editor reports its count
                // again; the unchanged-count check in onViewReady keeps those reports from
                // reaching the server.
                cartAdapter.notifyDataSetChanged()
                // The sold-out notice shows while a line is out of stock (the rule its row's tag follows).
                binding?.iconText?.isVisible = cartAdapter.items.any {
                    // Only the first part of availabilityOf's pair is checked. For example, one
                    // line out of stock among three still shows the notice.
                    cartAdapter.availabilityOf(it).first in setOf(ProductAvailability.OUT_OF_STOCK, ProductAvailability.ALL_OPTIONS_OUT_OF_STOCK)
                }
                // With no total in the answer, the previous total text stays as it was.
                action.cartItems.total?.let { binding?.cartTotal?.setTotal(it.formatPrice(null)) }
                // An empty cart shows its empty state and button in place of the totals.
                val empty = action.cartItems.items.isNullOrEmpty()
                binding?.emptyState?.isVisible = empty
                emptyButton?.isVisible = empty
                // For example, a cart whose items are null gives empty = true: the empty state and
                // its button show, and the totals are hidden.
                binding?.cartTotal?.isGone = empty
                // The shown cart's count is kept with the stored cart, and the shell's badge follows it.
                action.cartItems.count?.let { viewModel.cartShared.saveCount(it, false) }
                // Runs whether or not a count came with the cart, so the badge is refreshed on
                // every delivered cart.
                viewModel.updateCartCount()
                // The summary's loyalty row: with no prize on the cart yet, it opens the program's prizes to exchange points for one.
                binding?.cartTotal?.let { total -> total.findViewById<View>(R.id.layout_loyalty_points)?.setOnSafeClickListener(LoyaltyExchangeClickHandler(action.cartItems, total)) }
            }
            is PostAddCouponSuccess -> handleAction(GetCartItemsSuccess(action.cartItems))
            is OnGetLoyaltyProgramSuccess -> {
                selectedLoyaltyProgram = action.loyaltyProgram
                openPrizes(action.loyaltyProgram)
            }
            // The stored cart was replaced by the server's new one (CartViewModel.loadCart): it is shown.
            is NewCartCreated -> viewModel.loadCart()
            is CartCleared -> handleAction(GetCartItemsSuccess(CartModel(loyaltyProgram = LoyaltyProgram())))
            // The store shell opens the payment sheet (its "action" results).
            is NavigateToCheckout -> sendAction(action)
            // The cart's count was stored from the server's answer: the shell redraws its badge from it.
            is GetCartItemsCountSuccess -> sendAction(UpdateCartBadge)
            is GetSpecialOfferSuccess -> {
                // Each offer result opens a new sheet; the offers go in its arguments, which the
                // fragment manager keeps if the sheet is recreated.
                val sheet = SpecialOfferSheetFragment()
                sheet.arguments = android.os.Bundle().apply { putParcelableArrayList("offers", action.offers) }
                sheet.show(childFragmentManager, "SpecialOfferSheetFragment")
            }
            // The special price was asked for: the success sheet shows the server's message, and
            // its title opens the price-quote order.
            is RequestSpecialPriceSuccess -> {
                // Hides the overlay that requestSpecialPrice turned on, once the answer is in.
                binding?.divider?.visibility = View.GONE
                val sheet = SpecialPriceSuccessSheetFragment()
                // Only the message goes in the arguments; the continue hook keeps the whole quote.
                sheet.arguments = bundleOf("message" to action.quote.message)
                sheet.onContinueClick = SpecialPriceSuccessNavigation(sheet, action.quote)
                sheet.onCloseClick = { sheet.dismiss() }
                sheet.show(childFragmentManager, "SpecialPriceSuccessSheetFragment")
                // The server closed the quoted cart: the reload moves to its new one.
                viewModel.loadCart()
            }
            // Other actions have nothing to show here (onAction is this function: no hand-back).
            else -> Unit
        }
    }

    /**
     * The program's prizes sheet; a prize exchanged there is applied to this cart on the server, so
     * the cart is reloaded once the sheet closes.
     */
    private fun openPrizes(program: LoyaltyProgram) {
        val sheet = LoyaltyProgramSheetFragment()
        sheet.arguments = bundleOf("arg_loyalty_program" to program)
        // Added before show, so the observer sees the sheet's whole lifecycle; ON_DESTROY comes
        // however the sheet is closed, so one reload covers every outcome.
        sheet.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) viewModel.loadCart()
        })
        sheet.show(childFragmentManager, "LoyaltyProgramSheetFragment")
    }

    /** Opens the note sheet for [line]; a note changed there is saved on the line when the sheet closes. */
    private fun writeNote(line: com.elmerio.models.ProductDetails) {
        val sheet = WriteNoteSheetFragment()
        sheet.languageWords = languageWords
        sheet.noteId = line.id
        // noteType carries the line's quantity, 1 when it has none, and the callback sends it back
        // as the quantity.
        sheet.noteType = line.quantity ?: 1
        // The sheet starts from the line's current note or an empty string, the same default the
        // change check below compares against.
        sheet.noteText = line.notes ?: ""
        // The id the sheet hands back is used, and the line's own id only when that is null.
        sheet.noteCallback = { id, note, quantity, _ ->
            viewModel.collectSafely(viewModel.cartRepository.updateCartItem(quantity, id ?: line.id, note, null), CartResponseHandler(viewModel, 0))
        }
        // For example, a line noted "spicy" closed still reading "spicy" sends nothing, while one
        // changed to "mild" sends one update with the sheet's id, text and quantity.
        sheet.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && sheet.noteText != (line.notes ?: "")) {
                // The callback is read from the sheet at close time, so whatever the sheet holds
                // then is called, and a null one sends nothing.
                sheet.noteCallback?.invoke(sheet.noteId, sheet.noteText, sheet.noteType, arrayListOf())
            }
        })
        sheet.show(childFragmentManager, "WriteNoteSheetFragment")
    }

    /** Opens the upload sheet for [line], showing the image it has; the cart is reloaded once one is uploaded. */
    private fun uploadImage(line: com.elmerio.models.ProductDetails) {
        val sheet = UploadImagesSheetFragment()
        sheet.languageWords = languageWords
        sheet.image_url_tv = line.id
        // Only the first uploaded file is preselected; a line with none, or with no list, opens
        // with nothing selected.
        line.uploadedFiles?.getOrNull(0)?.let { sheet.selectedImages.add(it) }
        // A finished upload reloads the whole cart rather than patching the one line.
        sheet.onDone = { viewModel.loadCart() }
        sheet.show(childFragmentManager, "UploadImagesSheetFragment")
    }

    /**
     * The special-price sheet's answer: shows the overlay, sends the cart's special-price request
     * (answered as [CartResponseHandler.REQUEST_SPECIAL_PRICE]) and closes the sheet.
     */
    fun requestSpecialPrice(sheet: SpecialPriceSheetFragment) {
        binding?.divider?.visibility = View.VISIBLE
        val repository = viewModel.cartRepository
        // The cart id is read when the lambda runs, not when this line runs, so it is the id
        // stored at request time.
        val request = CachedFetchFlow6(null, null, null, 0L, { forwardRequest(repository, mapOf("cart_id" to repository.cartIdShared.getCartId())) }, repository)
        // Wrapping in flow {} forwards every value the request emits, letting collectSafely
        // collect it as a plain Flow.
        viewModel.collectSafely(flow { request.collect(this) }, CartResponseHandler(viewModel, CartResponseHandler.REQUEST_SPECIAL_PRICE))
        // The sheet closes as soon as the request starts, without waiting; the success sheet later
        // opens in this fragment's child manager.
        sheet.dismiss()
    }
}
