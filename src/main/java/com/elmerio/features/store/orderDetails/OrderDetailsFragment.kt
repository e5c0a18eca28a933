/*
 * Shows one order: it asks the view model for the order whose id comes from the fragment
 * arguments, and bindData renders the OrderDetailsLoaded event into the products list, status
 * chip, bill rows, payment and shipping sections. bindData also rebuilds the view model's shared
 * actions list. The primary chip, the options sheet and handleOrderAction all read that list, so
 * it must be rebuilt before they use it. Results of cancel, reorder and loading come back as
 * events through onAction. The invoice button first clears a storage permission check on API 32
 * and below.
 */
package com.elmerio.features.store.orderDetails

import app.base.ui.ParcelableBase as BaseAction
import actions.ErrorAction
import actions.LoadingAction
import adapters.OrderProductsAdapter
import analytics.AnalyticsLogger.logScreenView
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.storage.CartStorage
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.elmerio.aloyayri.R
import com.elmerio.features.store.orderDetails.subControllers.CancelOrderSheetFragment
import com.elmerio.features.store.orderDetails.subControllers.OrderOptionsSheetFragment
import com.elmerio.models.AppSetting
import com.elmerio.models.LanguageWords
import com.elmerio.models.OrderDetails
import com.elmerio.models.Price
import com.elmerio.models.appArchitecture.AppData
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.OrderInfoBinding as FragmentOrderDetailsBinding
import utils.DrawableUtils.createGradientDrawable as createShapeDrawable
import app.ui.cornerAll
import viewutils.dpToPxFloat as dpToPx
import viewutils.dpToPxInt
import viewutils.ViewUtils.getColorCompat
import app.databinding.adapters.BindingAdapters.loadImage
import java.util.Locale
import javax.inject.Inject
import kotlin.math.roundToInt
import pd.showMessage
import order.events.OrderActionBase as OrderAction
import order.events.ActionType as OrderActionType
import order.events.CancelOrderSuccess as OrderCanceled
import order.events.GetOrderDetailsSuccess as OrderDetailsLoaded
import order.events.ReOrderSuccess as ReorderSuccess
import app.storage.CurrencyStorage as CurrencyManager
import routes.OpenCart
import routes.OpenUrl
import app.dispatch.Dispatcher
import app.ui3.MessageStyle
import app.core2.AppTheme as AppColors
import app.core2.copyToClipboard
import app.core2.formatDateWithPattern
import app.core2.openUrl
import app.core2.parseDateTime
import app.core2.setOnSafeClickListener

@AndroidEntryPoint
class OrderDetailsFragment : Hilt_OrderDetailsFragment<FragmentOrderDetailsBinding,OrderDetailsViewModel>() {

    /**
     * Holds the referenceId of the last bound order, or 0 when the order has none.
     */
    var orderReferenceId = 0L

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var appData: AppData

    @Inject
    lateinit var currency : CurrencyManager

    @Inject
    lateinit var appSetting : AppSetting

    var statusText = ""

    /**
     * The file the user asked to download; saved once the storage permission is granted.
     */
    var downloadUrl = ""

    internal val viewModel: OrderDetailsViewModel by viewModels()
    override fun getViewModel(): OrderDetailsViewModel = viewModel

    /**
     * Read once from the "order_id" argument. It falls back to 0 when there are no arguments, and
     * every load, cancel, reorder and invoice request uses this value.
     */
    val orderId: Long by lazy { arguments?.getLong("order_id", 0L) ?: 0L }
    /**
     * Stable ids let RecyclerView keep item views across the full notifyDataSetChanged that
     * bindData issues on each load.
     */
    val itemsAdapter = OrderProductsAdapter().apply {
        setHasStableIds(true)
    }

    // Storage permission is only needed up to Android 12L
    val storagePermissions: Array<String> =
        if (Build.VERSION.SDK_INT <= 32) arrayOf("android.permission.WRITE_EXTERNAL_STORAGE") else arrayOf()

    /**
     * Launchers are registered as field initializers because AndroidX requires registration before
     * the fragment is created. This one ignores its result.
     */
    val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /**
     * The permission dialog's result is not handled in this class; it goes to the Dispatcher's
     * onActivityResult.
     */
    val requestPermission =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), Dispatcher(this, 7)::onActivityResult)

    /** The storage permission request (OrderDetailsFragmentCallback's name). */
    val permissionLauncher get() = requestPermission

    /**
     * Inflated without attaching to the container, since the fragment returns the root itself.
     * mWords gives the layout its localized strings.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentOrderDetailsBinding {
        return FragmentOrderDetailsBinding.inflate(inflater, container, false).apply {
            mWords = languageWords
        }
    }

    /**
     * Wires the product adapter: a tap opens product details, and blacklist and fnb events are
     * passed to the view model's companion helpers together with the view model or this fragment.
     */
    override fun observeViewModel() {
        super.observeViewModel()

        itemsAdapter.apply {
            onClickListener = { _, data -> navigateToProductDetails(data) }
          onBlackListEvent=   {view,id->
              OrderDetailsViewModel.Companion.handleBlackListEvent(viewModel,id)
            }

          onFnbViewsListeners={ view, context, product ->
            OrderDetailsViewModel.Companion.onFnbActionListeners(this@OrderDetailsFragment,view,product)
          }
        }
    }

    /**
     * Turns one OrderAction into behaviour. TrackingLink opens action.subtitle and CompletePayment
     * opens action.url, and either does nothing when that field is null. Types not listed are
     * ignored.
     */
    fun handleOrderAction(action: OrderAction) {
        when (action.action) {
            OrderActionType.CancelOrder -> {
                val sheet = CancelOrderSheetFragment()
                // The sheet only calls back on confirmation, so dismissing it never cancels the
                // order.
                sheet.onCancelConfirmed = { viewModel.cancelOrder(orderId) }
                sheet.show(childFragmentManager, "CancelOrderSheetFragment")
            }

            OrderActionType.Reorder -> viewModel.reorder(orderId)

            OrderActionType.TrackingLink -> action.subtitle?.let { requireContext().openUrl(it) }

            OrderActionType.CompletePayment -> action.url?.let { navigate(OpenUrl(it, false), false) }

            OrderActionType.ShowOptions -> {
                val sheet = OrderOptionsSheetFragment()
                // The sheet gets the current list, which includes the ShowOptions entry that
                // bindData placed first.
                sheet.arguments = bundleOf("actions_list" to viewModel.actions)
                // The sheet is dismissed before the chosen action runs. handleOrderAction is
                // re-entered, so choosing ShowOptions again would open a new sheet.
                sheet.onActionSelected = { selected ->
                    sheet.dismiss()
                    handleOrderAction(selected)
                }
                sheet.show(parentFragmentManager, "OrderOptionsBottomSheetFragment")
            }

            else -> {}
        }
    }

    override fun onAction(action: BaseAction) {
        when (action) {
            is LoadingAction -> {
                // The pull-to-refresh spinner mirrors the loading state of every request,
                // including the first load started in onViewReady.
                binding?.mRefreshLayout?.isRefreshing=action.isLoading
            }

            is ErrorAction -> sendMainAction(ErrorAction(action.error))

            is OrderDetailsLoaded -> bindData(action.orderDetails)

            is OrderCanceled -> {
                showMessage(requireContext(), action.message, MessageStyle.SUCCESS)
                // After a successful cancel the screen is popped rather than reloaded.
                findNavController().popBackStack()
            }

            // The store shell selects the cart tab.
            is OpenCart -> navigate(action, false)

            is ReorderSuccess -> {
                showMessage(requireContext(), action.message, MessageStyle.SUCCESS)
                // The new cart id is stored before navigating, so the cart screen can open the
                // reordered cart.
                CartStorage(requireContext()).saveCartId(action.cartId)
                // With the menu theme the user stays on this screen. Otherwise onAction is
                // re-entered with OpenCart, which navigates.
                if (appData.themeType != AppData.ThemeType.menu)
                    onAction(OpenCart)
            }
        }
    }

    /**
     * Fills every section from one OrderDetails. Run it again on each refresh: it clears and
     * rebuilds the adapter items and the actions list, and it sets each view's visibility in both
     * directions.
     */
    private fun bindData(h: OrderDetails) {
        orderReferenceId = h.referenceId ?: 0L
        binding?.mNameView?.visibility = View.VISIBLE

        binding?.mIcons?.visibility = if (h.source == "buy_as_gift") View.VISIBLE else View.GONE

        // Null items become an empty list, which empties the adapter.
        val items = h.items ?: arrayListOf()
        itemsAdapter.items.apply {
            clear(); addAll(items)
        }
        itemsAdapter.notifyDataSetChanged()
        // Cleared first so a refresh doesn't append duplicate actions.
        viewModel.actions.clear()

        val checkoutUrl = h.checkoutUrl
        // CompletePayment is offered only for a pending payment with a checkout URL and a deadline
        // above 0. A deadline of null or 0 gets the timeout message further down instead.
        if (checkoutUrl != null && h.isPendingPayment == true && (h.paymentDeadline
                ?: 0L) > 0L
        ) { viewModel.actions.add(OrderAction(OrderActionType.CompletePayment,"\ue92f",languageWords.pages.orders["finish_payment"], checkoutUrl)) }

        if (h.canReorder && appSetting.canReOrder==true)
            viewModel.actions.add(OrderAction(OrderActionType.Reorder,"\ue95e",languageWords.pages.orders["reorder"]))

        // An empty link or the literal "0" adds no tracking action.
        h.shipping?.shipment?.trackingLink?.let { url ->
            if (url.isNotEmpty() && url!="0")
                viewModel.actions.add(OrderAction(OrderActionType.TrackingLink,"\ued61",languageWords.pages.orders["tracking_url"], url))
        }

        if (h.canCancel)
            viewModel.actions.add(OrderAction(OrderActionType.CancelOrder,"\uea6f",languageWords.pages.orders["cancel"]))

        // With two or more actions, ShowOptions goes to index 0 and becomes the chip. For example,
        // Reorder and Cancel become [ShowOptions, Reorder, Cancel]. With exactly one action, the
        // chip runs that action directly.
        if (viewModel.actions.size > 1)
            viewModel.actions.add(0, OrderAction(OrderActionType.ShowOptions,"\ue96c",languageWords.pages.orders["order_options"]))

        binding?.mTagView?.apply {
            // The chip is hidden when there are no actions or the order is a price quote, where a
            // null flag counts as not a quote.
            if (viewModel.actions.isNotEmpty() && (h.isPriceQuote==null || h.isPriceQuote == false)) {
                visibility = View.VISIBLE
                val chipRadius = dpToPx(8f)
                val chipFillColor = AppColors.primaryColor
                val chipBackground = createShapeDrawable(0, 0, -1, 0f)
                // The fill is applied only when the theme's primary color is non-zero. All four
                // corners get the same 8dp radius.
                if (chipFillColor != 0)
                    chipBackground.setColor(ColorStateList.valueOf(chipFillColor))
                chipBackground.setCornerRadii(cornerAll(chipRadius, chipRadius, chipRadius, chipRadius))
                background = chipBackground

                setTitle(viewModel.actions.first().title)
                setIcon(viewModel.actions.first().icon)

                // first() is read at click time, so the chip always runs whatever currently heads
                // the list.
                setOnSafeClickListener {
                    handleOrderAction(viewModel.actions.first())
                }
            } else { visibility = View.GONE }
        }

        // Locale.ENGLISH keeps the digits ASCII, so 1042 shows as "#1042". A tap copies only
        // "1042".
        h.referenceId?.let { referenceId->
            binding?.mValueViewZero?.setTitle(String.format(Locale.ENGLISH, "#%d",referenceId))
            binding?.mValueViewZero?.setOnClickListener { requireContext().copyToClipboard(referenceId.toString()) }
        }

        // This is the complement of the CompletePayment rule. A pending payment with a deadline of
        // null, 0 or below shows a red timeout pill, and any other order shows its status name,
        // plus its color when one is given.
        if (h.isPendingPayment==true && (h.paymentDeadline ?: 0L)<1L) {

            binding?.mValueViewSeven?.apply {
                val horizontalPadding = dpToPxInt(16f)
                val verticalPadding = dpToPxInt(4f)
                setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                text = languageWords.pages.orders["payment_timeout_msg"]
                setTextColor(getColorCompat(R.color.red, this))
                val chipStrokeWidth = dpToPxInt(1f)
                val chipStrokeColor = getColorCompat(R.color.red, this)
                val chipRadius = dpToPx(64f)
                // The fill keeps red's RGB and scales its alpha by 0.1, so an opaque 255 becomes
                // 25.5, which rounds to 26.
                val tintColor = getColorCompat(R.color.red, this)
                // Red at 10% of its alpha
                val chipFillColor = Color.argb(
                    (Color.alpha(tintColor) * 0.1f).roundToInt(),
                    Color.red(tintColor),
                    Color.green(tintColor),
                    Color.blue(tintColor)
                )
                val chipBackground = createShapeDrawable(0, chipStrokeWidth, chipStrokeColor, chipRadius)
                if (chipFillColor != 0)
                    chipBackground.setColor(ColorStateList.valueOf(chipFillColor))
                background = chipBackground
            }
        } else {
            h.status?.let { status->
                binding?.mValueViewSeven?.text=status.name
                status.color?.let { binding?.mValueViewSeven?.setTextColor(Color.parseColor(it))}
            }
        }

        // When the date is missing or doesn't parse, the previous text stays.
        h.date?.date?.let { it.parseDateTime() }?.let { binding?.mValueViewEight?.text = it.formatDateWithPattern("yyyy MMM dd") }

        // Each row takes a Price or null as the first argument and a label. The tax row instead
        // passes h.amounts.tax as the third argument.
        binding?.mOldPriceView?.bindBill(h.amounts?.cashOnDelivery,languageWords.pages.orders["cod_cost"], null)
        binding?.mShippingPrice?.bindBill(h.amounts?.shippingCost,languageWords.pages.orders["shipping_cost"], null)
        // Sums all discount entries and counts a null discount as 0. Entries of 5 and 2.5 give
        // 7.5, shown in the current currency, and no discounts give 0.0.
        val discount = h.amounts?.discounts?.sumOf { it.discount?.toDouble() ?: 0.0 } ?: 0.0
        binding?.mNewPriceView?.bindBill(Price(discount, currency.currentCurrency),languageWords.mobileApp.strings["order_discount"], null)
        binding?.mTotalPrice?.bindBill(null, languageWords.pages.cart["tax"], h.amounts?.tax)
        binding?.mTaxPrice?.bindBill(h.amounts?.subTotal,languageWords.pages.orders["items_total"], null)
        binding?.mDiscountPrice?.bindBill(h.amounts?.total,languageWords.pages.orders["final_total"], null)
        // The label is always set, but the row is hidden when totalWeight is null.
        binding?.mFinalPrice?.apply {
            val totalWeight = h.amounts?.totalWeight
            txtLabel.text = languageWords.pages.orders["total_weight"]
            if (totalWeight != null)
                txtAmount.text = totalWeight
            else
                visibility = View.GONE
        }

        val paymentMethod = h.paymentMethod
        if (paymentMethod != null) {

            // The payment row shows only when the order is not a price quote, not pending payment
            // and not "under_review". Null flags count as false.
            binding?.mTopLayout?.visibility =
                if ((h.isPriceQuote==null || h.isPriceQuote==false) && (h.isPendingPayment==null || h.isPendingPayment==false) && h.status?.slug!="under_review") View.VISIBLE else View.GONE

            binding?.mImage?.apply {
                // The logo is looked up by the payment method's value under a fixed assets path.
                val logoUrl = "https://assets.store.example/assets/images/payment_methods__grey/png/${paymentMethod}.png"
                loadImage(this, logoUrl, null, 0)
            }
        } else {
            binding?.mTopLayout?.visibility = View.GONE
        }

        val shipping = h.shipping
        // Without shipping data the whole bottom section is hidden.
        if (shipping != null) {
            binding?.mBottomLayout?.visibility = View.VISIBLE
            binding?.apply {
                mCodeView.text = "${shipping.pickupAddress?.country} , ${shipping.pickupAddress?.city}"
                mNoteView.text = shipping.pickupAddress?.shippingAddress.orEmpty()
                mValueViewFive.text = shipping.company
                mValueViewSix.text = languageWords.pages.orders["shipping_company"]
            }
        } else {
            binding?.mBottomLayout?.visibility = View.GONE
        }
    }

    /**
     * The first load and pull-to-refresh make the same getOrderDetails call. Its results come back
     * through onAction.
     */
    override fun onViewReady() {
        viewModel.getOrderDetails(orderId)

        binding?.mRefreshLayout?.setOnRefreshListener {
            viewModel.getOrderDetails(orderId)
        }

        binding?.mItemsList?.adapter = itemsAdapter
        binding?.mNameView?.apply {
            text = languageWords.mobileApp.strings["browse"] + " " + languageWords.pages.orders["invoice"]
        }
        // The invoice button always passes through the permission check.
        binding?.mNameView?.setOnClickListener { checkPermission() }
    }

    override fun onResume() {
        super.onResume()
        // Logs the screen view under the class's simple name and a fixed screen label.
        logScreenView(OrderDetailsFragment::class.java.simpleName, "\u062a\u0641\u0627\u0635\u064a\u0644 \u0627\u0644\u0637\u0644\u0628")
    }

    /** Opens the order's invoice page in the invoice web view, whose app bar icon saves it as a PDF. */
    private fun downloadInvoice() {
        navigate(R.id.action_global_orderInvoiceWebViewFragment, bundleOf("invoiceUrl" to downloadUrl, "orderId" to orderId))
    }

    /**
     * Builds the invoice URL from the base URL and orderId before any branch, so it is ready when
     * the permission result arrives. Above API 32 the invoice opens at once. Otherwise every
     * listed permission must be granted, and if any is missing the whole list is requested and the
     * result goes to the Dispatcher.
     */
    private fun checkPermission() {
        downloadUrl = "${AppColors.baseUrl}orders/$orderId/invoice"
        if (Build.VERSION.SDK_INT > 32) downloadInvoice()
        else {
            val isAllPermissionGranted =
                storagePermissions.all { permission ->
                    ContextCompat.checkSelfPermission(
                        requireContext(),
                        permission
                    ) ==
                            PackageManager.PERMISSION_GRANTED
                }
            if (isAllPermissionGranted) { downloadInvoice() }
            else {
                storagePermissions.let { requestPermission.launch(it) }
            }
        }
    }

    companion object {
        const val requestCode = 0

        /** Runs an order action on the screen (OrderDetailsFragmentCallback, type 1). */
        @JvmStatic
        fun performAction(fragment: OrderDetailsFragment, action: OrderAction) = fragment.handleOrderAction(action)
    }
}
