/*
 * Shows one product's page. It reads the product from its arguments, asks the view model for the
 * product, comments and suggestions, and draws them through a list adapter whose callbacks are
 * wired in observeViewModel. Every result comes back as an action to onAction, which stores it on
 * productDetails and then refreshes the matching adapter rows or opens a sheet. Option uploads
 * depend on mainImageId and galleryImageId: the adapter's tap sets them before the picker opens,
 * and they are read again when the upload result arrives. Adding to the cart takes one of three
 * routes: a booking, a product with options (cached or asked for in a sheet), or a plain product.
 */
package com.elmerio.features.store.productDetails

import app.base.ui.ParcelableBase as Action
import app.base.ui.ShowLoader as ShowLoaderAction
import app.product.ProductDetailsAdapter
import analytics.AnalyticsLogger
import android.Manifest
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.elmerio.aloyayri.R
import com.elmerio.features.store.productDetails.subControllers.giftingSystem.GiftingSystemSheetFragment
import com.elmerio.features.store.productDetails.subControllers.sizeGuide.SizeGuideSheetFragment
import com.elmerio.features.store.productOptions.ProductOptionSheetFragment
import com.elmerio.models.AppSetting
import com.elmerio.models.ImageModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductDetails
import com.elmerio.models.ProductOption
import com.elmerio.models.ProductDetails.SizeGuides
import com.elmerio.models.appArchitecture.ComponentsStyle
import com.elmerio.utils.recyclerViewExtensions.PreCachingLayoutManager
import com.elmerio.views.widgets.ElmerioTextWithIconView
import app.core2.AppTheme
import app.core2.LayoutSize
import app.core2.getScreenSize
import common.setOnClick
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as e_2
import app.productdetails.launch
import app.databinding.ButtonListBinding
import drawables.getStrokeDrawable
import app.ralbeza.events.AddBookingProductToCart
import events.HostEvents
import app.ralbeza.events.PostQuickAddToCart
import javax.inject.Inject
import app.productdetails.GetTableSizeSuccess
import app.productdetails.GiftInformation
import app.productdetails.MaybeYouLikeProducts
import productdetails.OnRemoveFileSuccess
import app.productdetails.OnUploadFileSuccess
import app.productdetails.OnUploadImageOptionSuccess
import app.productdetails.ProductComments
import app.productdetails.ProductDetailsLoaded
import app.productdetails.ProductDetailsRefresh
import app.productdetails.ProductOffers
import productoptions.productOptionArgs
import app.storage.SessionStorage
import app.categories2.createLayoutParams
import viewutils.ViewUtils.getColorCompat
import viewutils.getPrimaryColor as getFirstColor
import viewutils.toPx
import viewutils.toPx as toPxInt
import androidx.navigation.fragment.findNavController
import com.elmerio.bases.BaseViewModel

class ProductDetailsFragment :Hilt_ProductDetailsFragment<ButtonListBinding, ProductDetailsViewModel>(){

    /**
     * Set from the adapter's image or file tap before the picker opens. DEFAULT_ZERO means no
     * picked file is waiting to be uploaded. It is cleared after OnUploadFileSuccess but not after
     * OnRemoveFileSuccess.
     */
    var mainImageId = 0L
    /**
     * The key from the same tap. OnUploadImageOptionSuccess uses it to tell the adapter which
     * option receives the uploaded image.
     */
    var galleryImageId = 0L
    @Inject
    lateinit var languageWords : LanguageWords
    @Inject
    lateinit var userShared: SessionStorage

    /**
     * getViewModel returns this same instance, so the base class observes the view model that the
     * callbacks below call.
     */
    internal val viewModel: ProductDetailsViewModel by viewModels()

    override fun getViewModel(): BaseViewModel = viewModel

    companion object {
        /**
         * The marker for "nothing pending" in mainImageId. It is compared after conversion to
         * Long, so 0 and 0L match.
         */
        const val DEFAULT_ZERO = 0
    }

    @Inject
    lateinit var appSettings : AppSetting
    /**
     * Starts empty. It is replaced from the arguments in onCreate and by every
     * ProductDetailsLoaded. Adapter callbacks also change its id and quantity in place, and later
     * loads, offers and cart requests read those values.
     */
    var productDetails : ProductDetails = ProductDetails()
   /**
    * Read from the session on each use, so a login made while the screen is open is picked up
    * when the login result listener reloads the product.
    */
   private val isLoggedIn: Boolean get() = userShared.isLoggedIn()
    /**
     * Stable ids are turned on here, before onViewReady attaches the adapter to the list.
     * RecyclerView rejects this change once the adapter has observers.
     */
    internal val adapter = ProductDetailsAdapter().also { it.setHasStableIds(true) }

    // Picks the file of an image or file option, then uploads it
    internal val contentLauncher = registerForActivityResult(e_2()) { uri ->
        if (uri != null) {
            // The picked image goes to the option kept in galleryImageId
            app.productdetails.ProductDetailsActivityResultListener(this, 0).onActivityResult(uri)
        }
    }

    /**
     * Requested from the adapter's openCamera tap. Only a grant opens the picker; a denial does
     * nothing.
     */
    internal val permissionLauncher = registerForActivityResult(RequestPermission()) { granted ->
        if (granted == true) {
            // Any MIME type is accepted, so the picker serves both image and file options.
            contentLauncher.launch("*/*")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener sits on the activity's manager with this fragment as its lifecycle owner,
        // so it goes away with the fragment. Each login reloads the current id with the fresh
        // login state.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "user_login_successful",
            this
        ) { _, _ ->
            viewModel.loadProduct(productDetails.id, isLoggedIn)
            }

        val extractedProduct = arguments?.let {
            // API 33 and later take the type-safe getParcelable; older versions use the untyped
            // form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("product", ProductDetails::class.java)
            } else {
                it.getParcelable<ProductDetails>("product")
            }
        }
        // A missing argument leaves an empty ProductDetails. onViewReady pops the screen when the
        // id is 0.
        productDetails = extractedProduct ?: ProductDetails()
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so each return to the page counts as a view.
        AnalyticsLogger.logScreen("ProductDetailsFragment", "تفاصيل الطلب")
    }

    override fun onStart() {
        // Ads for the page are requested before super.onStart runs.
        this.showAdsForPage("product")
        // A sheet's failed request (BaseBottomSheetFragment's ErrorAction, e.g. a comment the server
        // refuses in the all-comments sheet) comes to the manager the page sits in; it goes on to the
        // activity, which shows it, as the cart's do. Taken each time the page shows: the page under
        // another product page sits in the same manager, and a key holds one listener.
        parentFragmentManager.setFragmentResultListener("action", this) { _, result ->
            (androidx.core.os.BundleCompat.getParcelable(result, "action", Action::class.java) as? actions.ErrorAction)?.let(::sendMainAction)
        }
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        // On every stop the host is told to close any quick checkout screen opened from this page.
        sendAction(HostEvents.QuickCheckoutCloseScreen, false)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ButtonListBinding.inflate(inflater, container, false).also {
            // Relies on languageWords being injected before the view is created.
            it.languageWords = languageWords
        }


    override fun observeViewModel() {
        super.observeViewModel()

        // The image tap and the file tap below store the same two ids and open the same picker.
        adapter.imageAction = { position, key ->
            mainImageId = position
            galleryImageId = key
            contentLauncher.launch("*/*")
        }
        // Only stored here. optionsSelected, offersAction and addToCart read it later.
        adapter.quantitySelection = { quantity->
            productDetails.selectedProductQuantity = quantity
        }
        // The answer arrives as GetTableSizeSuccess, which opens the size guide sheet.
        adapter.sizeGuidesLink = {
            viewModel.productSizeGuide(productDetails.id)

        }
        adapter.callback = { id, rate, comment ->
            viewModel.reviewOnProduct(id, rate, comment)
        }
        adapter.gotToProduct = { product->
            viewModel.loadProduct(product.id, isLoggedIn)
        }
        // A false selection does nothing. A true one asks for offers when no file is pending, and
        // otherwise uploads the pending file first.
        adapter.optionsSelected={selected ->
            if (selected){
                // Zero means no picked image or file waits to be uploaded.
                if (mainImageId == DEFAULT_ZERO.toLong()){
                    viewModel.productOffers(productDetails.id, productDetails.selectedProductQuantity)
                }else{
                    // Succeeds with OnUploadFileSuccess, which clears mainImageId, so the next
                    // selection asks for offers.
                    viewModel.uploadImage(productDetails.id, true, mainImageId)
                }
            }
        }
        adapter.openComments = {
            viewModel.loadComments(productDetails.id)
        }
        adapter.onCommentsAction = app.productdetails.OpenCommentsLambda(this)
        adapter.openCamera = {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
        // Swapping the id means later loads, offers, gifts and cart requests all target the chosen
        // product.
        adapter.productIdSelection = { productId->
            productDetails.id = productId
        }
        // The row is notified first and the product reassigned after, so the adapter holds the
        // current productDetails object.
        adapter.hasConditionSelectionAction = {position->
            adapter.notifyItemChanged(position)
            adapter.product = productDetails
        }
        // Unlike quantitySelection, this quantity is not stored on productDetails; it is only sent
        // for offers.
        adapter.quantityAction = {quantity, _->
            viewModel.productOffers(productDetails.id, quantity)
        }
        adapter.fileAction = { position, key ->
            mainImageId = position
            galleryImageId = key
            contentLauncher.launch("*/*")
        }
        // Removal is handed back to the adapter's own removeOptionMainImage, if it has one.
        adapter.removeImageAction = { position ->
            adapter.removeOptionMainImage?.invoke(position)
        }
        adapter.askForAvailability = {
            updateAvailabilityUi()
        }
        adapter.addToCartAction = {
            addToCart(false)
        }
        adapter.quickBuyAction = {
            addToCart(true)
        }
        adapter.offersAction = {
            viewModel.productOffers(productDetails.id, productDetails.selectedProductQuantity)
        }
        // Always adds with the cached options and fromWallet false.
        adapter.selectOptionsAction = { productId, quantity ->
            viewModel.addProductToCart(productId, quantity, productDetails.cachedSelectedOptions, false)
        }
        adapter.giftAction = {
            viewModel.getProductGiftInfo(productDetails.id)
        }
        // Reloads the given id without changing productDetails.id; the ProductDetailsLoaded that
        // follows replaces productDetails.
        adapter.reloadAction = { productId ->
            viewModel.loadProduct(productId, isLoggedIn)
        }
        adapter.maybeYouLikeAction = { productId ->
            viewModel.getMaybeYouLikeProducts(productId)
        }
        // A map option's set-location tap opens the map picker (ProductDetailsCallback kind 2)
        adapter.onSetLocation = app.productdetails.ProductDetailsCallback(this, 2)
        // An image option's add tap picks an image for it (ProductDetailsLambda1 flag 3)
        adapter.onUploadImage = { app.productdetails.ProductDetailsLambda1(this, 3)(it) }
        // The comment cell's send (ProductDetailsLambda1 flag 10), the product details title's tap
        // (flag 4: the more-details sheet) and a group's show-all (flag 5: the group sheet)
        adapter.onSendFeedback = { app.productdetails.ProductDetailsLambda1(this, 10)(it) }
        adapter.onVariantAction = { app.productdetails.ProductDetailsLambda1(this, 4)(it) }
        adapter.onGroupItemClick = { app.productdetails.ProductDetailsLambda1(this, 5)(it) }
        // A product tag's tap lists the tag's products (flag 9)
        adapter.onSelectColor = { app.productdetails.ProductDetailsLambda1(this, 9)(it) }
        // The quick-order row's tap: a guest fills the quick-order sheet, a customer's details are sent
        adapter.onQuickOrderChanged = { appSettings.quickCheckout?.let(app.productdetails.QuickCheckoutHandler(this)) }
        // A "maybe you like" product's notify-me tap (its id and notify settings) asks the shell for the sheet
        adapter.onProductAction = { id, notify -> app.productdetails.AvailabilityNotifyHandler(this)(id as Long, notify as com.elmerio.models.Product.AvailabilityNotify) }
        // The photo's heart: the product id and the new state go to the shell as OnAddOrDeleteFavorites
        adapter.onItemAction = app.productdetails.ProductDetailsCallback(this, 0)

    }

    /**
     * Loads the product, suggestions and (for guests only) comments. It then dispatches the
     * argument product as ProductDetailsLoaded so the page draws at once, before the network
     * answer.
     */
    override fun onViewReady() {
        val productId = productDetails.id
        // An id of 0 means no usable product: the screen is popped and nothing is requested, but
        // the local dispatch still runs.
        if (productId != 0L) {
            viewModel.loadProduct(productId, isLoggedIn)
            // For a guest, comments come from a separate request. The merge in
            // ProductDetailsLoaded keeps them when the guest reload lacks them.
            if (!isLoggedIn)
                viewModel.loadComments(productId)
            viewModel.getMaybeYouLikeProducts(productId)
        }else
            findNavController().popBackStack()
        onAction(ProductDetailsLoaded(productDetails))

        (binding as? ButtonListBinding)?.apply {
            // Signed-in users get a white, 16 dp rounded stroke background behind the content.
            if (isLoggedIn) {
                val cornerRadius16 = 16f.toPx()
                // contentLayout is asserted non-null, so a layout without it throws here.
                val contentBackColor = getColorCompat(R.color.white, contentLayout!!)
                val background = getStrokeDrawable(0, 0, Color.WHITE, cornerRadius16)
                // A colour of 0 leaves the stroke drawable's own colour unchanged.
                contentBackColor.takeIf { it != 0 }?.let {
                    background.setColor(ColorStateList.valueOf(contentBackColor))
                }
                contentLayout.background = background
            }

            list.apply {
                // Pre-caching layout, with up to 10 off-screen row views kept in cache to make
                // scrolling the long page smoother.
                layoutManager = PreCachingLayoutManager(context)
                setItemViewCacheSize(10)
                adapter = this@ProductDetailsFragment.adapter
            }
        }

        (binding as? ButtonListBinding)?.progress?.indeterminateTintList =
            ColorStateList.valueOf(getFirstColor())
    }

    /**
     * Every result from the view model and the local ProductDetailsLoaded come through here.
     * Actions of any other type are ignored.
     */
    override fun onAction(action: Action) {
        when (action) {
            is ShowLoaderAction -> {
                (binding as? ButtonListBinding)?.progress?.visibility = if (!action.showLoader) View.GONE else View.VISIBLE
            }
            is ProductDetailsLoaded -> {
                val product = action.productDetails.apply {
                    // Options that are always shown, except any named "splitter", switch the card
                    // layout to its full-screen height.
                    val forbidOptionsList = action.productDetails.options?.filter {
                        it.hasCondition == ProductOption.HasConditionEnum.Always && it.name != "splitter"
                    }
                    if (!forbidOptionsList.isNullOrEmpty()){
                        updateCardLayout()
                    }
                    // Comments already held on the old product are copied onto the new one, so a
                    // reload without its own (a guest's) does not lose comments fetched separately.
                    if (comments.isNullOrEmpty())
                    // This reads the old productDetails, because the assignment below comes after
                    // this block.
                    comments = productDetails.comments
                }

                productDetails = product
                adapter.apply {
                    // Quick checkout status true lets the adapter change the quantity origin; null
                    // or false disables it.
                    changeQuantityOrigin = appSettings.quickCheckout?.status == true
                    this.product = this@ProductDetailsFragment.productDetails
                    // A range of one starting at 0 refreshes only row 0; rows 1 and 5 follow.
                    // Other rows keep their content until their own actions arrive.
                    notifyItemRangeChanged(0, 1)
                    notifyItemChanged(1)
                    notifyItemChanged(5)
                }

                // Null counts as unavailable: the add-to-cart bar is replaced by the notify-me
                // stub.
                if (productDetails.isAvailableForProductDetails != true) {
                    updateAvailabilityUi()
                }else {
                    (binding as? ButtonListBinding)?.apply {
                        containerAddToCart.visibility = View.VISIBLE
                        val words = this@ProductDetailsFragment.languageWords
                        // Booking products get the book-now label. Both labels come from the cart
                        // page words, and a missing key leaves the text null.
                        val buttonLabel = if (productDetails.type == "booking"){
                            words.pages.cart["book_now"]
                        }else{
                            words.pages.cart["add_to_cart"]
                        }
                        actionButton.apply {
                            text = buttonLabel
                            setOnClickListener {
                                addToCart(false)
                            }
                        }
                    }
                    // The quick-buy icon is shown only when the feature is true, and adds with
                    // fromWallet true.
                    if (productDetails.features?.quickBuy == true){
                        (binding as? ButtonListBinding)?.iconText?.apply {
                            visibility = View.VISIBLE
                            setOnClick { addToCart(true) }
                        }
                    }
                    // The gift icon asks for gift info; GiftInformation then opens the gifting
                    // sheet.
                    if (productDetails.features?.buyAsGift == true){
                        (binding as? ButtonListBinding)?.icons?.apply {
                            visibility = View.VISIBLE
                            setOnClick {
                                viewModel.getProductGiftInfo(productDetails.id)
                            }
                        }
                    }

                }
                // Null settings count as allowed. For example, a null isFeedbackEnabled with a
                // guest whose canAddFeedback is false shows feedback only after login.
                adapter.isShowFeedback = appSettings.isFeedbackEnabled != false &&
                    (appSettings.guest?.canAddFeedback != false || userShared.isLoggedIn())
                // Row 4 is redrawn so the feedback cell follows the new flag.
                adapter.notifyItemChanged(4)
            }
            is ProductDetailsRefresh -> {
                // A refresh adds straight to the cart with fromWallet true.
                addToCart(true)
            }
            is ProductOffers -> {
                // Non-empty offers resize the card layout first. An empty list still reaches the
                // adapter.
                if (action.offers.isNotEmpty()) {
                    updateCardLayout()
                }
                adapter.offers(action.offers)
            }
            is MaybeYouLikeProducts -> {
                adapter.appendYouLikeProducts(action.products)
            }
            is ProductComments -> {
                // Kept on productDetails so the next ProductDetailsLoaded can carry them over.
                productDetails.comments = action.comments
                adapter.updateComments(action.comments)
            }
            is GetTableSizeSuccess -> {
                productDetails.sizeGuidesList = action.sizeGuidesList
                // The list is kept on the product and also passed to the sheet.
                displaySizeChartSheet(action.sizeGuidesList)
            }
            is GiftInformation ->{
                productDetails.apply {
                    giftTextsList = action.giftTextsList
                    giftImagesList = action.giftImagesList
                }
                // The gifting sheet gets the whole product, with the fresh gift texts and images.
                displayGiftOptionsShheet(productDetails)
            }

            is OnUploadImageOptionSuccess -> {
                val imageModel = ImageModel(url = action.url)
                // The image goes to the option identified by galleryImageId; mainImageId is left
                // as it is.
                adapter.onUploadOrLocal?.invoke(imageModel, galleryImageId)
            }

            is OnUploadFileSuccess -> {
                // Progress is forced to 100 before the image is added at mainImageId.
                adapter.onUploadProgress?.invoke(100, mainImageId)
                val imageModel = ImageModel(url = action.url)
                adapter.onImageAdded?.invoke(null, imageModel, mainImageId)
                // The picked image is uploaded: later selections ask for offers again.
                mainImageId = DEFAULT_ZERO.toLong()
                // The adapter re-checks the product once the upload completes.
                adapter.ifNecessary?.invoke(adapter.product)
            }

            is OnRemoveFileSuccess -> {
                // Uses mainImageId as last set by a tap, since this branch does not reset it.
                adapter.removeOptionMainImage?.invoke(mainImageId)
                adapter.ifNecessary?.invoke(adapter.product)
            }
        }
    }

    private fun updateCardLayout() {
        // Only the DigitalCards style is resized. For example, if the first value of
        // getScreenSize() is 2000 px and 120 dp is 240 px, the root becomes 1760 px high and fills
        // the width.
        if (AppTheme.productDetailsStyle.type == ComponentsStyle.ProductDetailsType.DigitalCards) {
            (binding as? ButtonListBinding)?.root?.apply {
                layoutParams = createLayoutParams(
                    widthSize = LayoutSize.FILL, height = getScreenSize().first - 120f.toPxInt()
                )
            }
        }
    }

    /**
     * fromWallet is passed through to the cart request or PostQuickAddToCart unchanged.
     */
    internal fun addToCart(fromWallet: Boolean) {
        // Check if the product type is booking
        if (productDetails.type == "booking") {
            // Bookings skip option handling and go to the host as AddBookingProductToCart.
            sendAction(AddBookingProductToCart(productDetails.id), false)
        } else {
            // Handle other product types or fallback logic
            if (!productDetails.options.isNullOrEmpty()) {
                // Runs only when showInSeparateWindow is exactly false; null skips it.
                if (AppTheme.productDetailsStyle.showInSeparateWindow == false && !productDetails.options.isNullOrEmpty()) {
                    adapter.ifNecessary?.invoke(adapter.product)
                }
                // With no cached selection the options sheet opens in add-to-cart mode. Otherwise
                // the cached options are sent with the stored quantity.
                if (productDetails.cachedSelectedOptions.isEmpty()) {
                    showOptionsSheet(true, fromWallet)
                } else {
                    viewModel.addProductToCart(
                        productDetails.id, productDetails.selectedProductQuantity,
                        productDetails.cachedSelectedOptions, fromWallet
                    )
                }
            } else {
                //Add to Cart
                sendAction(
                    PostQuickAddToCart(productDetails.id, fromWallet),
                    AppTheme.productDetailsStyle.type == ComponentsStyle.ProductDetailsType.DigitalCards
                )
                // For DigitalCards the page closes itself after the quick add is sent.
                if (AppTheme.productDetailsStyle.type == ComponentsStyle.ProductDetailsType.DigitalCards) {
                    findNavController().navigateUp()
                }
            }
        }
    }



    /**
     * Opened in the child manager, so the sheet belongs to this page.
     */
    private fun displayGiftOptionsShheet(productDetails: ProductDetails){
        GiftingSystemSheetFragment().apply { arguments = bundleOf("arg_product_details" to productDetails) }
            .show(childFragmentManager, "GiftingSystemSheetFragment")
    }

    private fun displaySizeChartSheet(sizeGuides : ArrayList<SizeGuides>){
        SizeGuideSheetFragment().apply { arguments = bundleOf("size_guide_list" to sizeGuides) }
            .show(childFragmentManager, "SizeGuideSheetFragment")

    }

    /**
     * In add-to-cart mode the sheet's category callback handles the choice. Otherwise the selected
     * options are added straight to the cart with the given fromWallet.
     */
    internal fun showOptionsSheet(isAddToCart: Boolean, fromWallet: Boolean) {
        val options = productDetails
        ProductOptionSheetFragment().apply {
            // The sheet receives the whole product, not only its options.
            arguments = productOptionArgs(options, true)
            if (!isAddToCart) {
                selectOptionsCallback = { productId, selectedProductQuantity, cachedSelectedOptions ->
                    viewModel.addProductToCart(
                        productId,
                        selectedProductQuantity,
                        cachedSelectedOptions,
                        fromWallet
                    )
                }
            }else{
                // The options taken are kept on the page (total, quantity, the quick-order row), then
                // added to the cart
                categoryClickCallback = app.productdetails.SkuSelectionLambda(this@ProductDetailsFragment, isAddToCart)
            }
        }.show(childFragmentManager, "ProductOptionSheetFragment")
    }
    /**
     * Swaps the add-to-cart bar for the notify-me stub. The first call inflates the stub, and its
     * inflate listener calls this method again to set up the button.
     */
    internal fun updateAvailabilityUi() {
        (binding as? ButtonListBinding)?.containerAddToCart?.visibility = View.GONE
        (binding as? ButtonListBinding)?.viewStub?.apply {
            // Once the stub is inflated, the notify-me button is set up on the next pass
            setOnInflateListener { _, _ -> updateAvailabilityUi() }
            // An inflated stub is not inflated again; later calls only refresh the button.
            if (!isInflated) {
                viewStub?.inflate()
            } else {
                binding?.root?.findViewById<ElmerioTextWithIconView>(R.id.btn_notify_me)?.apply {
                    // The button shows only when the product has availability notify settings.
                    visibility =
                        if (productDetails.features?.availabilityNotify != null) View.VISIBLE else View.GONE
                    // The shell opens the notify-me sheet for a guest and subscribes a customer
                    setOnClick {
                        app.productdetails.ProductDetailsAvailabilityClickListener(this@ProductDetailsFragment)(this)
                    }
                }
            }
        }
    }

}
