/*
 * Turns a fixed integer index into one newly built ViewModel, exposed through the Provider
 * interface with an erased Any result. Each get call reads the index chosen at construction, picks
 * the matching branch and calls that ViewModel's constructor. The arguments come from the
 * component, either through static AppComponent helpers that take the component or through its own
 * instance methods. Two branches also build CategoriesStorage or PaymentMethodsStorage from the
 * application context held in component.module. The factory keeps no state beyond the component
 * and index, so get can be called any number of times in any order.
 */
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

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Creates the ViewModel selected by [index], resolving its dependencies from [component].
 */
class ViewModelFactory(private val component: AppComponent, private val index: Int) : Provider<Any> {

    /**
     * Every call runs a constructor, so a new ViewModel is returned each time, and branches 8, 12
     * and 15 also create a new storage object each time. Callers receive Any and must cast it to
     * the class that matches their index.
     */
    override fun get(): Any {
        // Each index from 0 to 33 maps to exactly one ViewModel class. Any other index reaches the
        // else branch and throws AssertionError carrying that index. Renumbering a branch changes
        // which class every holder of that index receives.
        return when (index) {
            // Constructors take their dependencies by position. If two parameters share a type,
            // swapping their providers still compiles but wires the wrong object, so keep each
            // argument list in constructor order.
            0 -> AllCommentsViewModel(
                AppComponent.provideAuthRepository(component),
                AppComponent.provideUserRepository(component),
            )
            1 -> AppPreviewQrCodeViewModel(
                AppComponent.provideAuthRepository(component),
                AppComponent.provideLanguageStore(component),
                AppComponent.provideAppSettingsStore(component),
            )
            // Indices 2 to 4 each need only the provideAuthRepository result.
            2 -> BlogArticleViewModel(AppComponent.provideAuthRepository(component))
            3 -> BlogsByTagViewModel(AppComponent.provideAuthRepository(component))
            4 -> BlogsViewModel(AppComponent.provideAuthRepository(component))
            5 -> BrandDetailsViewModel(AppComponent.provideUserRepository(component))
            6 -> BrandsViewModel(AppComponent.provideUserRepository(component))
            7 -> CartViewModel(
                AppComponent.provideCartService(component),
                AppComponent.provideUserRepository(component),
                component.provideUserSharedStore(),
                component.provideCartIdStore(),
            )
            // CategoriesStorage does not come from the component. It is constructed here from the
            // application context, so each CategoriesViewModel gets its own storage instance.
            8 -> {
                val storeRepository2 = AppComponent.provideAuthRepository(component)
                val storeRepository = AppComponent.provideUserRepository(component)
                // The context is read from the Hilt application-context module stored in
                // component.module. The null check throws if that provider returned null, which
                // stops the branch before the storage is built.
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.module)
                Preconditions.checkNotNullFromProvides(context)
                val categoriesStorage = CategoriesStorage(context)
                // The arguments go in this order: the provideAuthRepository result, then the
                // provideUserRepository result, then the storage.
                CategoriesViewModel(storeRepository2, storeRepository, categoriesStorage)
            }
            // ForceUpdateMobileNumberViewModel takes only the provideStoreApi result.
            9 -> ForceUpdateMobileNumberViewModel(AppComponent.provideStoreApi(component))
            10 -> GiftingSystemViewModel(AppComponent.provideUserRepository(component))
            11 -> HomePageViewModel(
                AppComponent.provideAuthRepository(component),
                AppComponent.provideUserRepository(component),
                AppComponent.provideCartService(component),
            )
            // RalbeZaViewModel takes seven dependencies in a fixed order. Each local is named
            // after its parameter so the positions can be checked against the constructor.
            12 -> {
                // The local named authRepository holds the provideStoreApi result, and
                // storeRepository2 holds the provideAuthRepository result. Only their positions in
                // the constructor call below decide which parameter each one fills.
                val storeRepository2 = AppComponent.provideAuthRepository(component)
                val authRepository = AppComponent.provideStoreApi(component)
                val productRepository = AppComponent.provideCartService(component)
                val textHelper = component.provideCartIdStore()
                val sessionStorage = component.provideUserSharedStore()
                // This repeats the context lookup and null check from index 8. The
                // CategoriesStorage it creates is separate from any made for CategoriesViewModel.
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.module)
                Preconditions.checkNotNullFromProvides(context)
                val categoriesStorage = CategoriesStorage(context)
                val storeRepository = AppComponent.provideUserRepository(component)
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
            // LoginViewModel, like VerificationViewModel at index 32, depends only on the
            // provideStoreApi result.
            13 -> LoginViewModel(AppComponent.provideStoreApi(component))
            14 -> LoyaltyProgramViewModel(
                AppComponent.provideCartService(component),
                component.provideUserSharedStore(),
            )
            // MainViewModel combines stores from the component with a PaymentMethodsStorage
            // created on each call, so this branch builds its arguments as locals before calling
            // the constructor.
            15 -> {
                val adsStorage = AppComponent.provideAppStore(component)
                val languageWordsStorage = AppComponent.provideLanguageStore(component)
                // provideLanguageStoreSource is an instance method on component, unlike the static
                // provideLanguageStore helper above it. The two results fill different constructor
                // slots.
                val languageStorage = component.provideLanguageStoreSource()
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.module)
                Preconditions.checkNotNullFromProvides(context)
                // A new PaymentMethodsStorage is made on each call and passed as the fourth
                // constructor argument.
                val paymentMethodsStorage = PaymentMethodsStorage(context)
                val sessionStorage = component.provideUserSharedStore()
                val storeRepository2 = AppComponent.provideAuthRepository(component)
                val authRepository = AppComponent.provideStoreApi(component)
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
                AppComponent.provideAuthRepository(component),
                AppComponent.provideUserRepository(component),
            )
            17 -> NotifyMeSheetViewModel(AppComponent.provideUserRepository(component))
            // Both order screens, at indices 18 and 19, take only the provideOrderRepository
            // result.
            18 -> OrderDetailsViewModel(AppComponent.provideOrderRepository(component))
            19 -> OrdersViewModel(AppComponent.provideOrderRepository(component))
            20 -> PageViewViewModel(AppComponent.provideAuthRepository(component))
            21 -> ProductDetailsViewModel(
                AppComponent.provideUserRepository(component),
                AppComponent.provideCartService(component),
                component.provideCartIdStore(),
            )
            22 -> ProductOptionsViewModel(AppComponent.provideCartService(component))
            23 -> ProductsCategoryViewModel(AppComponent.provideUserRepository(component))
            // The locals are fetched in one order but passed in the reverse order.
            // ProfileViewModel takes the provideStoreApi result first and the user shared store
            // second.
            24 -> {
                val sessionStorage = component.provideUserSharedStore()
                val authRepository = AppComponent.provideStoreApi(component)
                ProfileViewModel(authRepository, sessionStorage)
            }
            25 -> QrCodeViewModel(AppComponent.provideUserRepository(component))
            // RatingDetailsViewModel is the only ViewModel in this factory that receives
            // provideLanguageWords.
            26 -> RatingDetailsViewModel(
                AppComponent.provideAuthRepository(component),
                AppComponent.provideLanguageWords(component),
            )
            27 -> RatingViewModel(AppComponent.provideAuthRepository(component))
            28 -> RegisterNewUserViewModel(
                AppComponent.provideStoreApi(component),
                component.provideUserSharedStore(),
            )
            29 -> SelectLanguageViewModel(
                AppComponent.provideAuthRepository(component),
                AppComponent.provideLanguageStore(component),
            )
            // SettingsViewModel needs both language providers: the instance
            // provideLanguageStoreSource third and the static provideLanguageStore fourth.
            30 -> SettingsViewModel(
                AppComponent.provideAuthRepository(component),
                AppComponent.provideStoreApi(component),
                component.provideLanguageStoreSource(),
                AppComponent.provideLanguageStore(component),
                component.provideUserSharedStore(),
            )
            // provideCacheStore and provideCurrencyStore are used only in this branch.
            31 -> SplashViewModel(
                AppComponent.provideAppSettingsStore(component),
                AppComponent.provideCacheStore(component),
                component.provideUserSharedStore(),
                component.provideCurrencyStore(),
                AppComponent.provideAuthRepository(component),
            )
            32 -> VerificationViewModel(AppComponent.provideStoreApi(component))
            // This is the last valid index. A new ViewModel needs its own branch placed before the
            // else, with a number no other branch already uses.
            33 -> WishListViewModel(
                AppComponent.provideUserRepository(component),
                AppComponent.provideCartService(component),
            )
            else -> throw AssertionError(index)
        }
    }
}
