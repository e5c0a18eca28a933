/*
 * Runs the product-options sheet: it reads the product from the arguments, binds it to optionsView
 * and routes that view's events to handlers. It then reacts in onAction to the actions its
 * ViewModel sends back. imageId and quantityId remember which option an upload, a location pick or
 * a clear refers to until its result action arrives. The button text depends on onDismissed and
 * isFromCart, so both must be set before onFirstViewCreated runs. selectOptionsCallback and
 * likeListener both overwrite categoryClickCallback, and whichever is set last wins.
 */
package com.elmerio.features.store.productOptions

import app.base.ui.ParcelableBase as BaseAction
import app.base.ui.ShowLoader as ShowLoaderAction
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import app.cart.actions.GetCartItemsSuccess
import com.elmerio.models.ImageModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductDetails
import com.elmerio.models.SelectedOption
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.CartTotalsBinding
import javax.inject.Inject
import app.productoptions.callbacks.ProductOptionsCancel as ClearOptionImagesAction
import app.productoptions.callbacks.ProductOptionsDismiss
import app.productoptions.callbacks.AddToCartAction
import app.productoptions.callbacks.ImagePickerResultCallback
import app.productoptions.callbacks.OnOptionValuesChanged
import app.productoptions.callbacks.OnSelectionChanged
import app.productoptions.callbacks.OnUploadFileSuccess
import app.productoptions.callbacks.OptionsActionHandler
import app.productoptions.callbacks.OnUploadImageOptionSuccess
import androidx.databinding.DataBindingUtil
import com.elmerio.aloyayri.R
import com.elmerio.features.store.map.MapFragment

@AndroidEntryPoint
class ProductOptionSheetFragment : Hilt_ProductOptionSheetFragment<CartTotalsBinding, ProductOptionsViewModel>() {

    var onItemSelected: ((Any?) -> Unit)? = null
    var onDismissed: (() -> Unit)? = null
    var categoryClickCallback: ((ArrayList<*>, Int, String?) -> Unit)? = null
    @Inject
    lateinit var languageWords: LanguageWords
    /**
     * Missing arguments or a missing key give false.
     */
    internal val isFromCart by lazy { arguments?.getBoolean("isFromCart") ?: false }
    /**
     * Lazy, so it is read once on first use; it throws if the arguments or the "product" entry are
     * missing.
     */
    private val productDetails by lazy { requireArguments().getParcelable<ProductDetails>("product")!! }
    internal var productId = 0L
    /**
     * The option whose image is replaced when OnUploadImageOptionSuccess arrives.
     */
    internal var imageId = 0L
    /**
     * Set from a location click (null becomes 0). It is the option id used for file progress, file
     * replacement and clearing images.
     */
    internal var quantityId = 0L

    // Both results go to ImagePickerResultCallback: kind 0 takes the image picker's ActivityResult,
    // kind 1 the picked document's Uri.
    internal val imagePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        ImagePickerResultCallback(this, 0).onActivityResult(result)
    }

    /**
     * OpenDocument hands back a null Uri when the user cancels, and the callback receives that
     * null as well.
     */
    internal val filePickerLauncher  = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        ImagePickerResultCallback(this, 1).onActivityResult(uri)
    }

    private val viewModelProvider: ProductOptionsViewModel by viewModels()

    override fun getViewModel(): ProductOptionsViewModel {
        return viewModelProvider
    }

    internal val product: ProductDetails
        get() = productDetails

    override fun observeViewModel() {
        super.observeViewModel()
        // With no binding yet, none of the handlers are wired.
        binding?.optionsView?.apply {
            onTotalCostChange = { total -> OptionsActionHandler(this@ProductOptionSheetFragment, 1).invoke(total) }
            onUploadImageClick = { imageId -> OptionsActionHandler(this@ProductOptionSheetFragment, 2).invoke(imageId) }
            setAvailableQuantity(OnSelectionChanged(this@ProductOptionSheetFragment, this))
            // quantityId stores 0 for a null provider, but the map picker still gets the raw
            // nullable id.
            onSetLocationClick = { provider, _ ->
                quantityId = provider ?: 0L
                checkLocationPermission(provider)
            }
            onUploadFileClick = OnOptionValuesChanged(this@ProductOptionSheetFragment)
            onSelectColorClick = { optionId -> OptionsActionHandler(this@ProductOptionSheetFragment, 3).invoke(optionId) }
        }
    }

    override fun onFirstViewCreated() {
        collapseOnShow()
        updateButtonText()

        // showProductInfo is true, so the sheet shows the product's own info next to its options.
        binding?.optionsView?.bindProduct(argProduct = product, showProductInfo = true)
    }

    /**
     * Opens the map picker for a map option. MapFragment asks for the location permission itself;
     * the picked point and its address are written back to the option.
     */
    internal fun checkLocationPermission(optionId: Long?) {
        // The binding is looked up when the point is picked, so a pick after the view is gone
        // writes nothing. The location is passed as [latitude, longitude].
        MapFragment().apply {
            onLocationPicked = { latLng, address ->
                this@ProductOptionSheetFragment.binding?.optionsView?.setOptionLocation(
                    doubleArrayOf(latLng.latitude, latLng.longitude), address, optionId
                )
            }
        }.show(parentFragmentManager, MapFragment::class.java.simpleName)
    }

    /**
     * onDismissed is checked first, so it wins even when isFromCart is true.
     */
    internal fun updateButtonText() {
        // Quick buy when a dismiss callback is set, otherwise add-to-cart or quick edit
        val pageStr = if (onDismissed != null) {
            // A missing key gives null, which is passed on to setBtnText.
            languageWords.pages.products["quick_buy"]
        } else if (isFromCart) {
            languageWords.pages.cart["add_to_cart"]
        } else {
            languageWords.pages.products["quick_edit"]
        }
        binding?.totalsView?.setBtnText(pageStr)
        binding?.totalsView?.onAddToCart = AddToCartAction(this)
    }

    /**
     * Any action not listed falls into the empty else branch and is ignored.
     */
    override fun onAction(action: BaseAction) {
        when (action) {
            is ShowLoaderAction -> {
                binding?.totalsView?.setLoading(action.showLoader)
            }

            is ProductOptionsDismiss -> {
                // The caller is told before the sheet closes.
                onDismissed?.invoke()
                dismiss()
            }

            is GetCartItemsSuccess -> {
                onItemSelected?.invoke(action.cartItems)
            }

            is OnUploadImageOptionSuccess->{
                binding?.optionsView?.replaceOptionImage(ImageModel(url = action.url), imageId)
            }
            is OnUploadFileSuccess->{
                // Progress is set to 100 before the uploaded file replaces the option's file. The
                // !! throws if the view is already gone.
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
        // The layout is inflated with attachToRoot false, so this method does not attach it to the
        // container.
        return DataBindingUtil.inflate<CartTotalsBinding>(inflater, R.layout.sheet_fragment_product_options, container, false).apply {
            // The words are set before the binding is returned, so the layout has them on its
            // first bind.
            languageWords = this@ProductOptionSheetFragment.languageWords
        }
    }

    /**
     * When set, the picked options go back to the caller as (product id, quantity, options)
     * instead of being added to the cart here.
     */
    var selectOptionsCallback: ((Long, Int, ArrayList<SelectedOption>) -> Unit)? = null
        set(value) {
            // Setting null also clears categoryClickCallback.
            field = value
            // The third argument is ignored. The cast is unchecked, so a list holding other types
            // fails only when the callback reads its elements.
            categoryClickCallback = value?.let { callback ->
                { options, quantity, _ ->
                    @Suppress("UNCHECKED_CAST")
                    callback(product.id, quantity, options as ArrayList<SelectedOption>)
                }
            }
        }

    /**
     * Runs once the options are taken: the picked options and quantity are kept on the product
     * (the screen's own product object, handed over in the arguments) before the screen is told.
     */
    var likeListener: (() -> Unit)? = null
        set(value) {
            field = value
            // This also replaces whatever selectOptionsCallback installed.
            categoryClickCallback = value?.let { listener ->
                { options, quantity, _ ->
                    product.selectedProductQuantity = quantity
                    product.cachedSelectedOptions.clear()
                    // Elements that are not SelectedOption are dropped here, so [opt1, "x"] keeps
                    // only opt1.
                    product.cachedSelectedOptions.addAll(options.filterIsInstance<SelectedOption>())
                    listener()
                }
            }
        }
}
