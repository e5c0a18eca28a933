/*
 * Lets a shopper order the product passed in the fragment arguments as a gift, from a sheet that
 * shows its image, name and price next to a message editor, preset gift images, an image picker
 * and the receiver's details. onFirstViewCreated wires the views, and every image choice, whether
 * from the adapter, the delete icon or an uploaded file, ends as an OnGiftingImageSelected action
 * that updates the preview and selectedImagePath. uploadImage posts picked files through the view
 * model's repository. When OnGiftingOrderSuccess arrives, the sheet asks for checkout at the
 * returned URL and closes.
 */
package com.elmerio.features.store.productDetails.subControllers.giftingSystem

import app.search.ProductAdapter
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.elmerio.aloyayri.R
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.ImageModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductDetails
import com.elmerio.models.appArchitecture.ComponentsStyle
import contracts.ImagePickerContract
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.GiftOrderBinding
import app.databinding.OrderSummaryBinding
import decorations.SpacingItemDecoration
import viewutils.dpToPx
import viewutils.ViewUtils.getColor as getColorCompat
import viewutils.ViewUtils.defaultTextColor as getTextDarkColor
import app.ui.loadImage as loadUrl
import app.gifting.OnGiftingImageSelected
import app.gifting.OnGiftingOrderSuccess
import app.ralbeza.events.NavigateToCheckout
import java.io.File
import java.util.Date
import javax.inject.Inject
import android.view.ViewGroup.LayoutParams as ViewLayoutParams
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import app.storage.CurrencyStorage
import app.storage.LanguageStorage
import app.storage.SessionStorage
import app.base.ui.ParcelableBase as Action
import app.base.ui.ShowLoader as ShowLoaderAction
import app.core2.AppTheme
import app.click.ViewClickDispatcher
import app.core2.createImagePickIntent
import app.core2.getScreenSize
import app.core2.setOnSafeClickListener as onClick

@AndroidEntryPoint
class GiftingSystemSheetFragment :
    Hilt_GiftingSystemSheetFragment<OrderSummaryBinding, GiftingSystemViewModel>() {
    @Inject
    lateinit var currentLang: LanguageStorage

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var userShared: SessionStorage

    @Inject
    lateinit var fileUploader: CurrencyStorage

    companion object {
        const val INITIAL_VALUE = 0
    }

    private val giftingViewModel by viewModels<GiftingSystemViewModel>()

    override fun getViewModel(): BaseViewModel = giftingViewModel

    /**
     * Read lazily from the "arg_product_details" argument; the sheet must be created with that
     * parcelable set, or the first access throws.
     */
    internal val product by lazy { requireArguments().getParcelable<ProductDetails>("arg_product_details")!! }
    /**
     * The currency symbol used for both prices shown on the sheet, read from the injected
     * CurrencyStorage on first use.
     */
    private val currencyCode by lazy { fileUploader.currentSymbol }

    private var giftMessage: String = ""

    /**
     * Empty means no gift image is chosen; an OnGiftingImageSelected with a URL fills it, and the
     * delete icon clears it.
     */
    internal var selectedImagePath: String = ""

    /**
     * Lists the product's preset gift images; choosing one reports it through callbackOne.
     */
    private val giftImagesAdapter = ProductAdapter(2)

    /**
     * Registered as a field initializer, so it exists before the fragment starts, as the activity
     * result API requires; a null result does nothing, any file is uploaded.
     */
    private val imagePickerLauncher = registerForActivityResult(ImagePickerContract()) { file ->
        file?.let { uploadImage(file = it) }
    }

    override fun onFirstViewCreated() {
        expandOnShow()
        binding?.apply {
            // Only an explicit rtl of false counts as left-to-right; with a null value the icon
            // keeps the text from the layout.
            val isLtr = currentLang.getCurrentLanguage().rtl == false
            if (isLtr) {
                icon.text = "\ue943"
            }
            actions.messageInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Mirrors every edit into the preview text, so the preview always shows what was
                // last typed.
                override fun afterTextChanged(s: Editable?) {
                    actions.messageText.text = s
                }
            })
            image.loadUrl(product.images?.getOrNull(0)?.url)
            subtitleView.text = product.name
            // A null hasSpecialPrice counts as not on sale. On sale, with a regular price of 100
            // and a sale price of 80, titleView shows 100 in red and priceView shows 80; otherwise
            // titleView is hidden and priceView shows 100.
            val isOnSale = product.hasSpecialPrice == true
            titleView.apply {
                isVisible = isOnSale
                setTextColor(if (isOnSale) getColorCompat(R.color.red, this) else getTextDarkColor())
                if (isOnSale) {
                    this.text = product.regularPrice?.formatPrice(currency = currencyCode)
                }
            }
            priceView.text = if (isOnSale) product.salePrice?.formatPrice(currency = currencyCode) else product.regularPrice?.formatPrice(
                currency = currencyCode
            )
            // Takes the first preset gift text, or an empty string when the list is null or empty.
            // Because the watcher above is already attached, setText also fires it, so the preview
            // is set twice to the same text.
            val giftText = product.giftTextsList?.getOrNull(0)?.text ?: ""

            binding?.apply {
                this@GiftingSystemSheetFragment.giftMessage = giftText
                actions.messageText.text = giftText
                actions.messageInput.setText(giftText)
            }

            // The date-time input is visible only while the box is checked.
            status.checkBox.setOnCheckedChangeListener { _, isChecked ->
                status.dateTimeInput.isVisible = isChecked
            }

            button.setOnClickListener {
                // Nothing is sent when the product has no id.
                product.id?.let {
                    sendAction(
                        GiftingSystemCheckoutOrderAction(
                            id = it,
                            giftMessage = actions.messageText.text.toString(),
                            receiverFirstName = status.secondEditText.text.toString(),
                            receiverLastName = status.firstEditText.text.toString(),
                            email = status.dateTimeInput.getDate(),
                            mobile = status.phoneInput.getFullMobileNo(),
                            giftDate = null,
                            giftBoxes = null,
                            sendByDefault = status.checkBox.isChecked,
                        ),
                        false
                    )
                }
            }
            // The button first steps on to the receiver's details, then checks the fields and sends the gift
            // (ViewClickDispatcher kind 18); it takes the place of the checkout action above, which no
            // screen receives.
            button.setOnClickListener(ViewClickDispatcher(18, this, this@GiftingSystemSheetFragment))

            icon.onClick {
                actions.messageInput.clearFocus()
                dismiss()
            }

            // Clears the stored path, then sends a null selection, which empties the preview and
            // shows the picker option again.
            actions.deleteIcon.onClick {
                selectedImagePath = ""
                onAction(OnGiftingImageSelected(null))
            }

            actions.imagesList.apply {
                // The same 4 dp gap is passed for both spacing arguments of the decoration.
                val space = dpToPx(4f)
                addItemDecoration(SpacingItemDecoration(space, space))
                // The path is cleared first; onAction then stores the chosen image's URL in it.
                giftImagesAdapter.callbackOne = { giftingImage: ImageModel ->
                    selectedImagePath = ""
                    onAction(OnGiftingImageSelected(giftingImage.url))
                }
                // A null list gives an empty adapter; the images are copied into a new ArrayList
                // before they are handed over.
                giftImagesAdapter.replaceItems(ArrayList<Any>(product.giftImagesList ?: arrayListOf()))
                adapter = giftImagesAdapter
            }

            actions.optionsLayout.onClick {
                imagePickerLauncher.launch(createImagePickIntent())
            }

            // The message area is shown only when the product has preset gift texts, and tapping
            // it focuses the message input.
            actions.bottomLayout.isVisible = !product.giftTextsList.isNullOrEmpty()
            actions.bottomLayout.isVisible = !product.giftTextsList.isNullOrEmpty()
            actions.bottomLayout.onClick {
                binding?.actions?.messageInput?.requestFocus()
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): OrderSummaryBinding {
        return GiftOrderBinding.inflate(inflater, container, false).apply {
            languageWords = this@GiftingSystemSheetFragment.languageWords
            status.mUser = userShared.getUser()
            val layoutParams = this.container.layoutParams
            // Keeps the width and sets the height to the second value of getScreenSize() minus 80
            // dp; if that value is 2000 and dpToPx gives 240, the height is 1760.
            this.container.layoutParams = ViewLayoutParams(layoutParams.width, getScreenSize().second - dpToPx(80f))
        }
    }

    override fun onAction(action: Action) {
        when(action) {
            is ShowLoaderAction -> binding?.button?.setLoading(action.showLoader, true)
            is OnGiftingOrderSuccess -> {
                // Checkout is requested before the sheet is dismissed; with the DigitalCards
                // product details style, the screen under the sheet is also popped from the back
                // stack.
                sendAction(NavigateToCheckout(url = action.url), false)
                dismiss()
                if (AppTheme.productDetailsStyle.type == ComponentsStyle.ProductDetailsType.DigitalCards) {
                    findNavController(this).popBackStack()
                }
            }
            is OnGiftingImageSelected -> binding?.actions?.apply {
                // A URL is stored and loaded, the delete icon is shown and the picker option
                // hidden; null clears the image and reverses both, leaving selectedImagePath as it
                // was.
                val url = action.url
                url?.let {
                    selectedImagePath = it
                    imageView.loadUrl(it)
                } ?: imageView.setImageResource(0)
                deleteIcon.isVisible = url != null
                optionsLayout.isVisible = url == null
            }
        }
    }

    /**
     * With only a url, this acts like picking that image; with a file, it uploads the file and the
     * URL returned by the upload becomes the selection.
     */
    internal fun uploadImage(url: String? = null, file: File? = null) {
        if (file == null) {
            onAction(OnGiftingImageSelected(url))
        } else {
            val viewModel = giftingViewModel
            val name = file.name
            val repository = viewModel.productsRepository
            val requestBuilder = MultipartBody.Builder()
            // The extension is the text after the last dot, so "a.b.png" gives "png"; the part is
            // then named from Date().time, so a time of 1234 gives "1234.png", with media type
            // "image/png".
            val extension = name?.split(".")?.last()
            requestBuilder.addFormDataPart(
                "image",
                "${Date().time}.$extension",
                file.asRequestBody("image/$extension".toMediaTypeOrNull())
            )
            // The uploaded URL is sent through the view model's runAction rather than applied to
            // the views here.
            viewModel.collectFlow(repository.uploadImage(requestBuilder), { uploadedUrl ->
                viewModel.runAction(OnGiftingImageSelected(uploadedUrl.data))
            })
        }
    }
}
