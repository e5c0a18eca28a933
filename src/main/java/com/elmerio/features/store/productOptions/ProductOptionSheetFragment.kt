package com.elmerio.features.store.productOptions

import app.base.ui.ParcelableBase as BaseAction
import app.base.ui.ShowLoader as ShowLoaderAction
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import callbacks.CategoryClickCallback
import app.cart.actions.GetCartItemsSuccess
import com.elmerio.models.ImageModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductDetails
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.CartTotalsBinding
import javax.inject.Inject
import options.ClearOptionImagesAction
import options.DismissAction
import app.productoptions.callbacks.OnUploadFileSuccess
import app.productoptions.callbacks.OnUploadImageOptionSuccess
import androidx.databinding.DataBindingUtil
import com.elmerio.aloyayri.R

@AndroidEntryPoint
class ProductOptionSheetFragment : Hilt_ProductOptionSheetFragment<CartTotalsBinding, ProductOptionsViewModel>() {

    var onItemSelected: ((Any?) -> Unit)? = null
    var onDismissed: (() -> Unit)? = null
    var categoryClickCallback: CategoryClickCallback? = null
    @Inject
    lateinit var languageWords: LanguageWords
    /**
     * A missing "isFromCart" argument reads as false.
     */
    private val isFromCart by lazy { arguments?.getBoolean("isFromCart") ?: false }
    /**
     * Creating the sheet without a "product" argument throws on first access.
     */
    private val productDetails by lazy { requireArguments().getParcelable<ProductDetails>("product")!! }
    private var productId = 0L
    private var imageId = 0L
    private var quantityId = 0L

    private val imagePickerLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        handleUriSelection(uri, imageId)
    }

    private val filePickerLauncher  = registerForActivityResult(d.c_2(0)) { uri ->
        handleUriSelection(uri, quantityId)
    }

    private val viewModelProvider: ProductOptionsViewModel by viewModels()

    override fun getViewModel(): ProductOptionsViewModel {
        return viewModelProvider
    }

    private fun getProduct(): ProductDetails {
        return productDetails
    }

    override fun observeViewModel() {
        super.observeViewModel()
        binding?.optionsView?.apply {
            onTotalCostChange = { price, quantity, isFaked ->
                binding?.totalsView?.updatePrice(price, quantity, isFaked)
            }
            onUploadImageClick = { optionId, productId, imageId ->
                openNotificationPermission(optionId, productId, imageId)
            }
            availableQuantity = { available, optionId ->
                binding?.totalsView?.availableQuantity = available
                quantityId = optionId ?: 0
            }
            onSetLocationClick = {lat,lng, provider ->
                quantityId = provider
                checkLocationPermission(lat, lng, provider)
            }
            // These lambda parameters shadow the quantityId field, so opening the picker does not
            // update it here.
            onUploadFileClick = { quantityId, optionId ->
                openFilePicker(quantityId, optionId)
            }
            onSelectColorClick= { color, productId,imageId ,->
                dispatchAction(AddColorAction(
                    colorId = color,
                    productId = productId,
                    imageId = imageId,
                    onItemSelected = onItemSelected,
                    onDismissed = ::dismissSheet
                ))
            }
        }
    }

    override fun onFirstViewCreated() {
        collapseOnShow()
        updateButtonText()

        binding?.optionsView?.bindProduct(argProduct = getProduct(), showProductInfo = true)
    }

    private fun updateButtonText() {
        // Quick buy when a dismiss callback is set, otherwise add-to-cart or quick edit
        val pageStr = if (onDismissed != null) {
            languageWords.pages.products["quick_buy"]
        } else if (isFromCart) {
            languageWords.pages.cart["add_to_cart"]
        } else {
            languageWords.pages.products["quick_edit"]
        }
        binding?.totalsView?.setBtnText(pageStr)
        binding?.totalsView?.onAddToCart = {
            it?.let { dispatchAction(OnCartItemAddedAction(productId,it,getProduct(), categoryClickCallback , onDismissed)) }
        }
    }

    override fun onAction(action: BaseAction) {
        when (action) {
            is ShowLoaderAction -> {
                binding?.totalsView?.setLoading(action.showLoader)
            }

            is DismissAction -> {
                // The dismiss callback runs before the sheet closes.
                onDismissed?.invoke()
                dismissSheet()
            }

            is GetCartItemsSuccess -> {
                onItemSelected?.invoke(action.cartItems)
            }

            is OnUploadImageOptionSuccess->{
                // The replaced image belongs to the option in imageId, which nothing in this class
                // assigns, so it stays 0 unless set elsewhere.
                binding?.optionsView?.replaceOptionImage(ImageModel(url = action.url), imageId)
            }
            is OnUploadFileSuccess->{
                // A completed upload forces progress to 100 before attaching the file, using the
                // option id kept in quantityId.
                binding!!.optionsView.updateUploadProgress(100,quantityId)
                binding!!.optionsView.updateOptionFile(null, ImageModel(url = action.url), quantityId)
            }

            is ClearOptionImagesAction -> {
                binding!!.optionsView.clearOptionImages(quantityId)
            }

            else -> {}
        }
    }


    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CartTotalsBinding {
        // The binding is not attached to the container; languageWords is injected before this
        // runs.
        return DataBindingUtil.inflate<CartTotalsBinding>(inflater, R.layout.sheet_fragment_product_options, container, false).apply {
            languageWords = this@ProductOptionSheetFragment.languageWords
        }
    }
}
