/*
 * Serves as a one-argument callback for many unrelated screens, picking both the target's concrete
 * type and the action from a fixed integer case id. invoke(Any?) is the entry point: it casts the
 * argument for the case and forwards it to one of the typed helpers. Each helper switches on the
 * same id again and casts target to the type that case expects. Target and id are fixed at
 * construction, so a mismatched pair fails with ClassCastException only when first invoked. Case
 * 27 chains into case 28 by building a second dispatcher for the QR search result.
 */
package app.callbacks2

import android.view.View
import analytics.AnalyticsLogger
import app.base.ui.ShowErrorMessage as ShowErrorMessageAction
import app.base.ui.ShowSuccessMessage
import app.blog.GetArticleByIdSuccess
import app.blog3.GetArticlesByTagSuccess as ArticlesByTagSuccess
import app.categories.SubCategoryArgs
import app.home.sections.ProductDetailsHolder
import app.home.sections.SectionAdapterHolder
import app.homepage.GetHomePageSuccess
import app.norneria.CreateNotificationsChannel as NotificationsSoundsData
import app.order.details.OrderProductView
import androidx.paging.PagingData as DataList
import prefs.PreferenceNames
import app.product.details.ProductOptionsHolder
import app.productgroup.ProductGroupArgs
import app.productoptions.PriceViewHolder
import app.qrcode.GetProductByQrCodeSuccess as QrCodeCategoryAction
import app.qrcode.QrCodeErrorHandler
import app.rating.GetRatingsOrdersSuccess as RatingsOrdersData
import app.repositories.UpdateProfileRequest
import app.ui.viewholders.CallbackViewHolder
import com.elmerio.aloyayri.R
import com.elmerio.bases.BaseBottomSheetFragment.Companion.openProductDetails
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.splash.SplashViewModel
import com.elmerio.features.store.allComments.subControllers.ReportCommentSheetFragment
import com.elmerio.features.store.blogArticle.BlogArticleViewModel
import com.elmerio.features.store.blogsByTag.BlogsByTagViewModel
import com.elmerio.features.store.brandDetails.BrandDetailsFragment
import com.elmerio.features.store.cart.CartFragment
import com.elmerio.features.store.cart.subControllers.DeleteCartProductSheetFragment
import com.elmerio.features.store.cart.subControllers.SpecialPriceSheetFragment
import com.elmerio.features.store.categories.subControllers.DefaultCategoriesFragment
import com.elmerio.features.store.categories.subControllers.SubCategoriesFragment
import com.elmerio.features.store.homePage.HomePageViewModel
import com.elmerio.features.store.notifyMe.NotifyMeSheetFragment
import com.elmerio.features.store.notifyMe.NotifyMeSheetViewModel
import com.elmerio.features.store.orderDetails.subControllers.CancelOrderSheetFragment
import com.elmerio.features.store.paymentSheetFragment.PaymentSheetFragment
import com.elmerio.features.store.productDetails.subControllers.Image3dBottomSheetFragment
import com.elmerio.features.store.productDetails.subControllers.ProductGroupSheetFragment
import com.elmerio.features.store.productDetails.subControllers.imageSliderZoom.ImageSliderZoomActivity
import com.elmerio.features.store.productDetails.views.WeightAndSizeTableView
import com.elmerio.features.store.profile.ProfileFragment
import com.elmerio.features.store.profile.subControllers.DeleteAccountSheetFragment
import com.elmerio.features.store.qrCode.QrCodeFragment
import com.elmerio.features.store.qrCode.QrCodeViewModel
import com.elmerio.features.store.rating.RatingViewModel
import com.elmerio.models.ArticleModel
import com.elmerio.models.BaseModel
import com.elmerio.models.HomePageModel
import com.elmerio.models.OrderRating
import com.elmerio.models.Product
import com.elmerio.models.ProductsCategory
import com.elmerio.models.ResponseListModel
import com.elmerio.models.ResponseModel
import com.elmerio.models.StoreCategory
import com.elmerio.models.Tag
import com.elmerio.models.User
import com.elmerio.models.appArchitecture.SchemaModel
import kotlin.jvm.internal.Lambda
import notifyme.NotifyMeAction
import profile.ProfileUpdatedHandler

// Shared one-argument callback; caseId selects which target and action it serves.
class CallbackDispatcher(
    val target: Any,
    val caseId: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    /**
     * Handles the string cases 13, 18 and 27 reached from invoke(Any?). Case 27 takes the else
     * branch, so any other id arriving here is treated as a QR product search and needs a
     * QrCodeFragment target.
     */
    fun invoke(value: String) {
        when (caseId) {
            // A null onDownloadFileClicked makes this a no-op.
            13 -> (target as OrderProductView).let { v ->
                v.onDownloadFileClicked?.invoke(value)
            }
            18 -> (target as ProductOptionsHolder).let { h ->
                h.binding.oldPriceText.text = value
            }
            else -> {
                // Starts a product search for the typed value and collects it on the view model.
                // The result goes to a new dispatcher with case 28, which hands the category to
                // the same view model, and failures go to QrCodeErrorHandler.
                val viewModel = (target as QrCodeFragment).qrCodeViewModel
                viewModel.collectSafely(
                    viewModel.productsRepository.searchProducts(value),
                    CallbackDispatcher(viewModel, 28),
                    QrCodeErrorHandler(viewModel, null)
                )
            }
        }
    }

    /**
     * Ids 0 to 28 each have a branch. Any other id falls to the else branch and is treated as a
     * list response for a RatingViewModel target. The result's runtime type must match the branch:
     * for example, case 1 needs a View and case 24 accepts any Number.
     */
    override fun invoke(result: Any?) {
        when (caseId) {
            0  -> onResponseLoaded(result as ResponseModel<*>)
            1  -> onViewClicked(result as View)
            2  -> onResponseLoaded(result as ResponseModel<*>)
            3  -> {
                // The cast is unchecked because of type erasure, so wrong element types fail only
                // later, when items are read.
                @Suppress("UNCHECKED_CAST")
                val state = result as DataList<com.elmerio.models.BlogArticle>
                (target as BlogsByTagViewModel).runDelegate(ArticlesByTagSuccess(state))
            }
            4  -> onProductClicked(result as Product)
            // A null list is ignored. Otherwise the products open in a product group sheet hosted
            // by the cart fragment's child fragment manager, with the second argument set to true.
            5  -> {
                @Suppress("UNCHECKED_CAST")
                val products = result as ArrayList<Product>?
                if (products != null) {
                    val fragment = target as CartFragment
                    val sheet = ProductGroupSheetFragment()
                    sheet.arguments = ProductGroupArgs.newArguments(products, true)
                    sheet.show(fragment.childFragmentManager, "ProductGroupSheetFragment")
                }
            }
            6  -> onViewClicked(result as View)
            7  -> onViewClicked(result as View)
            8  -> onCategoryClicked(result as StoreCategory)
            9  -> onCategoryClicked(result as StoreCategory)
            10 -> onListLoaded(result as ResponseListModel<*>)
            11 -> onViewClicked(result as View)
            12 -> {
                val response = result as BaseModel
                (target as NotifyMeSheetViewModel).run {
                    // The success message is sent before NotifyMeAction is delegated.
                    runAction(ShowSuccessMessage(response.message))
                    runDelegate(NotifyMeAction)
                }
            }
            13 -> invoke(result as String)
            14 -> onViewClicked(result as View)
            15 -> {
                // One flag drives both properties, so passing false stops refreshing and also
                // disables the layout. A null binding leaves both untouched.
                val isRefreshing = result as Boolean
                (target as PaymentSheetFragment).apply {
                    binding?.refreshLayout?.isEnabled = isRefreshing
                    binding?.refreshLayout?.isRefreshing = isRefreshing
                }
            }
            16 -> (target as SectionAdapterHolder).let { h ->
                val tag = result as Tag
                // The event name is the tag id as text and the second argument is a fixed label.
                // Logging happens before the click callback, which is skipped when null.
                AnalyticsLogger.logEvent(
                    tag.id.toString(),
                    "تفاصيل الطلب"
                )
                h.onItemClick?.invoke(tag)
            }
            17 -> onViewClicked(result as View)
            18 -> invoke(result as String)
            19 -> onViewClicked(result as View)
            20 -> onProductClicked(result as Product)
            21 -> onViewClicked(result as View)
            22 -> onViewClicked(result as View)
            23 -> onViewClicked(result as View)
            24 -> {
                // Any Number is accepted and narrowed with toInt, so 3L becomes 3 and 2.7 becomes
                // 2.
                val methodId = (result as Number).toInt()
                (target as PriceViewHolder).onSelect?.invoke(methodId)
            }
            25 -> onViewClicked(result as View)
            26 -> onViewClicked(result as View)
            27 -> invoke(result as String)
            28 -> (target as QrCodeViewModel).runDelegate(QrCodeCategoryAction(result as ProductsCategory))
            else -> onListLoaded(result as ResponseListModel<*>)
        }
    }

    /**
     * Most cases dismiss or finish their host. Cases 17, 22 and 23 call an optional callback and
     * do nothing when it is null. Case 26 reaches the else branch and dismisses a
     * DeleteAccountSheetFragment.
     */
    fun onViewClicked(view: View) {
        when (caseId) {
            1  -> (target as ReportCommentSheetFragment).dismiss()
            6  -> (target as DeleteCartProductSheetFragment).dismiss()
            7  -> (target as SpecialPriceSheetFragment).dismiss()
            11 -> (target as NotifyMeSheetFragment).dismiss()
            14 -> (target as CancelOrderSheetFragment).dismiss()
            17 -> (target as ProductDetailsHolder).onTitleClick?.invoke()
            19 -> (target as Image3dBottomSheetFragment).dismiss()
            21 -> (target as ImageSliderZoomActivity).finish()
            22 -> (target as WeightAndSizeTableView).onTableSizeClicked?.invoke()
            23 -> (target as CallbackViewHolder).onPrimaryClick?.invoke()
            25 -> {
                val fragment = target as ProfileFragment
                // The two names are read from the emailInput and phoneInput fields and trimmed, so
                // whitespace-only input counts as empty.
                val firstName = fragment.binding?.emailInput?.text.toString().trim()
                val lastName = fragment.binding?.phoneInput?.text.toString().trim()
                if (firstName.isNotEmpty() && lastName.isNotEmpty()) {
                    val viewModel = fragment.getViewModel()
                    val imageFile = fragment.cameraImageFile
                    val imageName = fragment.pendingImagePath
                    val birthDay = fragment.binding?.labelPhone?.text.toString()
                    val genderType = fragment.gender
                    val repository = viewModel.authRepository
                    // The request bundles the repository, the form values, the captured image file
                    // and its pending path; the final argument is null.
                    val request = UpdateProfileRequest(
                        repository, firstName, lastName, imageFile, imageName, birthDay, genderType, null
                    )
                    // The flow is built with null and zero defaults and collected on the view
                    // model, with ProfileUpdatedHandler receiving the result.
                    val updateFlow = repository.toFlow<ResponseModel<User>>(null, null, 0L, null, request)
                    viewModel.collectSafely(updateFlow, ProfileUpdatedHandler(viewModel))
                } else {
                    // If either field is empty, no request is made and an error message looked up
                    // under required_fields is shown instead.
                    fragment.sendAction(
                        ShowErrorMessageAction(
                            ApplicationError(fragment.languageWords.common.messages["required_fields"])
                        )
                    )
                }
            }
            else -> (target as DeleteAccountSheetFragment).dismiss()
        }
    }

    /**
     * Case 4 navigates within BrandDetailsFragment. Case 20 takes the else branch, opening the
     * product from the group sheet and then dismissing the sheet.
     */
    fun onProductClicked(product: Product) {
        when (caseId) {
            4 -> (target as BrandDetailsFragment).navigateToProductDetails(product)
            else -> {
                val fragment = target as ProductGroupSheetFragment
                fragment.openProductDetails(product)
                fragment.dismiss()
            }
        }
    }

    /**
     * A null data list is replaced by an empty one, so the delegate always receives a list. The
     * element cast is unchecked, so wrong item types show up only when items are used. Case 10
     * targets the home page; any other id reaches the rating branch.
     */
    fun onListLoaded(model: ResponseListModel<*>) {
        when (caseId) {
            10 -> (target as HomePageViewModel).runDelegate(GetHomePageSuccess((model.data ?: ArrayList<Any?>()) as ArrayList<HomePageModel>))
            else -> (target as RatingViewModel).runDelegate(RatingsOrdersData((model.data ?: ArrayList<Any?>()) as ArrayList<OrderRating>))
        }
    }

    fun onResponseLoaded(model: ResponseModel<*>) {
        when (caseId) {
            0 -> {
                // When the schema is present, it is saved, the currency symbol is resolved and
                // stored, and the notification sounds are passed on, in that order.
                val data = model.data as SchemaModel?
                if (data != null) {
                    val viewModel = target as SplashViewModel
                    viewModel.schemaStore.saveSchemaModel(data)
                    val currencySettings = viewModel.currencySettings
                    val currencyCode = currencySettings.currentCurrency
                    // Picks the first currency whose code equals the current one. For example, a
                    // current code of USD with a USD entry whose symbol is $ gives $. No match or
                    // a missing list stores an empty string.
                    val symbol = data.currencies?.firstOrNull { it.code == currencyCode }?.symbol ?: ""
                    val context = currencySettings.context
                    val sharedPreferences =
                        context.getSharedPreferences(PreferenceNames.defaultSharedPreferencesName(context), 0)
                    // Mode 0 opens the default preferences privately. apply writes asynchronously,
                    // so the symbol may not be on disk yet when the later steps run.
                    sharedPreferences.edit().putString("current_symbol", symbol).apply()
                    val notificationsSound = data.appData?.notificationsSound ?: ArrayList()
                    viewModel.runAction(NotificationsSoundsData(notificationsSound))
                }
                // This runs even when the response carries no schema, so LoadData is always
                // delegated for case 0.
                val viewModel = target as SplashViewModel
                // Falls back to the stored app data when the response carries none.
                val appData = (model.data as SchemaModel?)?.appData ?: viewModel.schemaStore.getAppData2()
                viewModel.runDelegate(LoadData(appData))
            }
            else -> {
                // Case 2: a null article is ignored and nothing is delegated.
                val data = model.data as ArticleModel?
                if (data != null) {
                    (target as BlogArticleViewModel).runDelegate(GetArticleByIdSuccess(data))
                }
            }
        }
    }

    /**
     * Both cases open the same sub-categories destination. Case 8 passes whether the adapter has a
     * third level. Case 9 passes showHeader, whose cast fails if it is not a Boolean.
     */
    fun onCategoryClicked(category: StoreCategory) {
        when (caseId) {
            8 -> {
                val fragment = target as DefaultCategoriesFragment
                fragment.navigate(
                    R.id.action_global_subCategoriesFragment,
                    SubCategoryArgs.newArguments(category, fragment.categoriesAdapter.hasThirdLevel)
                )
            }
            else -> {
                val fragment = target as SubCategoriesFragment
                fragment.navigate(
                    R.id.action_global_subCategoriesFragment,
                    SubCategoryArgs.newArguments(category, fragment.showHeader as Boolean)
                )
            }
        }
    }
}
