package app.core2

import com.elmerio.features.appPreviewQrCode.AppPreviewQrCodeViewModel
import com.elmerio.features.authentication.login.LoginViewModel
import com.elmerio.features.authentication.registerNewUser.RegisterNewUserViewModel
import com.elmerio.features.authentication.verification.VerificationViewModel
import com.elmerio.features.ralbeZaFragment.RalbeZaViewModel
import com.elmerio.features.ralbeZaFragment.forceUpdateMobileNumber.ForceUpdateMobileNumberViewModel
import com.elmerio.features.mainActivity.MainViewModel
import com.elmerio.features.splash.SplashViewModel
import com.elmerio.features.store.allComments.AllCommentsViewModel
import com.elmerio.features.store.blogArticle.BlogArticleViewModel
import com.elmerio.features.store.blogs.BlogsViewModel
import com.elmerio.features.store.blogsByTag.BlogsByTagViewModel
import com.elmerio.features.store.brandDetails.BrandDetailsViewModel
import com.elmerio.features.store.brands.BrandsViewModel
import com.elmerio.features.store.cart.CartViewModel
import com.elmerio.features.store.categories.CategoriesViewModel
import com.elmerio.features.store.homePage.HomePageViewModel
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramViewModel
import com.elmerio.features.store.notifications.NotificationsViewModel
import com.elmerio.features.store.notifyMe.NotifyMeSheetViewModel
import com.elmerio.features.store.orderDetails.OrderDetailsViewModel
import com.elmerio.features.store.orders.OrdersViewModel
import com.elmerio.features.store.pageInfo.PageViewViewModel
import com.elmerio.features.store.productDetails.ProductDetailsViewModel
import com.elmerio.features.store.productDetails.subControllers.giftingSystem.GiftingSystemViewModel
import com.elmerio.features.store.productOptions.ProductOptionsViewModel
import com.elmerio.features.store.productsCategory.ProductsCategoryViewModel
import com.elmerio.features.store.profile.ProfileViewModel
import com.elmerio.features.store.qrCode.QrCodeViewModel
import com.elmerio.features.store.rating.RatingViewModel
import com.elmerio.features.store.ratingDetails.RatingDetailsViewModel
import com.elmerio.features.store.selectLanguage.SelectLanguageViewModel
import com.elmerio.features.store.settings.SettingsViewModel
import com.elmerio.features.store.wishList.WishListViewModel

import app.storage.CategoriesStorage
import app.storage.PaymentMethodsStorage

import app.adapters.InstanceProvider

/**
 * Creates the ViewModel selected by [index], resolving its dependencies from [component].
 */
class ViewModelFactory(private val component: AppComponent, private val index: Int) : InstanceProvider {

    /**
     * Each call builds a new ViewModel, and only its dependencies come from the component's
     * accessors. The index is a fixed slot number, so each number must keep pointing at the same
     * ViewModel class wherever it is used.
     */
    override fun get(): Any {
        return when (index) {
            0 -> AllCommentsViewModel(
                AppComponent.storeRepository2(component),
                AppComponent.storeRepository(component),
            )
            1 -> AppPreviewQrCodeViewModel(
                AppComponent.storeRepository2(component),
                AppComponent.languageWordsStorage(component),
                AppComponent.schemaStorage(component),
            )
            2 -> BlogArticleViewModel(AppComponent.storeRepository2(component))
            3 -> BlogsByTagViewModel(AppComponent.storeRepository2(component))
            4 -> BlogsViewModel(AppComponent.storeRepository2(component))
            5 -> BrandDetailsViewModel(AppComponent.storeRepository(component))
            6 -> BrandsViewModel(AppComponent.storeRepository(component))
            7 -> CartViewModel(
                AppComponent.productRepository(component),
                AppComponent.storeRepository(component),
                component.sessionStorage(),
                component.textHelper(),
            )
            // This slot uses a block because CategoriesStorage needs the raw context and is built
            // here, not supplied by an accessor.
            8 -> {
                val storeRepository2 = AppComponent.storeRepository2(component)
                val storeRepository = AppComponent.storeRepository(component)
                val context = component.contextModule.context
                // This call on the context runs before CategoriesStorage is built from that same
                // context, so the order of these two lines is kept.
                dagger.internal.Preconditions.checkNotNull(context)
                // A new CategoriesStorage is built for every CategoriesViewModel instead of being
                // taken from the component.
                val categoriesStorage = CategoriesStorage(context)
                CategoriesViewModel(storeRepository2, storeRepository, categoriesStorage)
            }
            9 -> ForceUpdateMobileNumberViewModel(AppComponent.authRepository(component))
            10 -> GiftingSystemViewModel(AppComponent.storeRepository(component))
            11 -> HomePageViewModel(
                AppComponent.storeRepository2(component),
                AppComponent.storeRepository(component),
                AppComponent.productRepository(component),
            )
            // RalbeZaViewModel takes seven dependencies in a fixed order. Each local is named
            // after its parameter so the positions can be checked against the constructor.
            12 -> {
                val storeRepository2 = AppComponent.storeRepository2(component)
                val authRepository = AppComponent.authRepository(component)
                val productRepository = AppComponent.productRepository(component)
                val textHelper = component.textHelper()
                val sessionStorage = component.sessionStorage()
                val context = component.contextModule.context
                // The context is passed through the same call before CategoriesStorage is built,
                // as in slot 8.
                dagger.internal.Preconditions.checkNotNull(context)
                val categoriesStorage = CategoriesStorage(context)
                // storeRepository is resolved after the storages but is still passed as the last
                // constructor argument, so this local order does not decide the argument order.
                val storeRepository = AppComponent.storeRepository(component)
                RalbeZaViewModel(
                    storeRepository2,
                    authRepository,
                    productRepository,
                    textHelper,
                    sessionStorage,
                    categoriesStorage,
                    storeRepository,
                )
            }
            13 -> LoginViewModel(AppComponent.authRepository(component))
            14 -> LoyaltyProgramViewModel(
                AppComponent.productRepository(component),
                component.sessionStorage(),
            )
            // MainViewModel is the only slot that needs PaymentMethodsStorage, and it is built
            // from the context here.
            15 -> {
                val adsStorage = AppComponent.adsStorage(component)
                val languageWordsStorage = AppComponent.languageWordsStorage(component)
                val languageStorage = component.languageStorage()
                val context = component.contextModule.context
                // The context passes through the same call here before PaymentMethodsStorage is
                // built from it.
                dagger.internal.Preconditions.checkNotNull(context)
                // PaymentMethodsStorage is built fresh for each MainViewModel and is not shared
                // through the component.
                val paymentMethodsStorage = PaymentMethodsStorage(context)
                val sessionStorage = component.sessionStorage()
                val storeRepository2 = AppComponent.storeRepository2(component)
                val authRepository = AppComponent.authRepository(component)
                MainViewModel(
                    adsStorage,
                    languageWordsStorage,
                    languageStorage,
                    paymentMethodsStorage,
                    sessionStorage,
                    storeRepository2,
                    authRepository,
                )
            }
            16 -> NotificationsViewModel(
                AppComponent.storeRepository2(component),
                AppComponent.storeRepository(component),
            )
            17 -> NotifyMeSheetViewModel(AppComponent.storeRepository(component))
            18 -> OrderDetailsViewModel(AppComponent.orderDetailsRepository(component))
            19 -> OrdersViewModel(AppComponent.orderDetailsRepository(component))
            20 -> PageViewViewModel(AppComponent.storeRepository2(component))
            21 -> ProductDetailsViewModel(
                AppComponent.storeRepository(component),
                AppComponent.productRepository(component),
                component.textHelper(),
            )
            22 -> ProductOptionsViewModel(AppComponent.productRepository(component))
            23 -> ProductsCategoryViewModel(AppComponent.storeRepository(component))
            // Both dependencies are resolved into locals before the call. The constructor takes
            // authRepository first, which is the reverse of the order they are fetched.
            24 -> {
                val sessionStorage = component.sessionStorage()
                val authRepository = AppComponent.authRepository(component)
                ProfileViewModel(authRepository, sessionStorage)
            }
            25 -> QrCodeViewModel(AppComponent.storeRepository(component))
            26 -> RatingDetailsViewModel(
                AppComponent.storeRepository2(component),
                AppComponent.languageWords(component),
            )
            27 -> RatingViewModel(AppComponent.storeRepository2(component))
            28 -> RegisterNewUserViewModel(
                AppComponent.authRepository(component),
                component.sessionStorage(),
            )
            29 -> SelectLanguageViewModel(
                AppComponent.storeRepository2(component),
                AppComponent.languageWordsStorage(component),
            )
            30 -> SettingsViewModel(
                AppComponent.storeRepository2(component),
                AppComponent.authRepository(component),
                component.languageStorage(),
                AppComponent.languageWordsStorage(component),
                component.sessionStorage(),
            )
            31 -> SplashViewModel(
                AppComponent.schemaStorage(component),
                AppComponent.introStorage(component),
                component.sessionStorage(),
                component.currencyStorage(),
                AppComponent.storeRepository2(component),
            )
            32 -> VerificationViewModel(AppComponent.authRepository(component))
            33 -> WishListViewModel(
                AppComponent.storeRepository(component),
                AppComponent.productRepository(component),
            )
            else -> throw AssertionError(index)
        }
    }
}
