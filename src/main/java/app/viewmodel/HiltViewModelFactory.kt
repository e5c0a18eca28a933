/*
 * Creates view models on request from the lifecycle library. Each create call gives the shared
 * builder a fresh saved-state handle and retained lifecycle, then fetches the provider registry
 * through an entry point. It builds a map from fully qualified view-model class names to their
 * providers and looks up the requested class's name in it. The chosen provider's instance gets a
 * closeable that dispatches the lifecycle's cleared callback when the view model is cleared. The
 * map is rebuilt on every call, and a class missing from it fails with an IllegalStateException.
 */
package app.viewmodel

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import javax.inject.Provider as InstanceProvider

import app.core2.ViewModelProviderRegistry

import dagger.hilt.EntryPoints

import app.hilt.HiltBuilder as ViewModelScopeBuilder

import dagger.internal.MapBuilder

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl

/**
 * Holds one builder for the factory's whole life; every create call writes into it, so its
 * saved-state handle and lifecycle are always the ones from the most recent call.
 */
class HiltViewModelFactory(val builder: ViewModelScopeBuilder) : AbstractSavedStateViewModelFactory() {
    /**
     * The key argument is not read; only the class name of modelClass decides which provider is
     * used, and the SavedStateHandle supplied by the base class is handed on through the builder.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, extras: SavedStateHandle): T {
        // A new lifecycle per call keeps each view model's cleared callbacks separate from those
        // of any other view model made by this factory.
        val viewModelLifecycle = RetainedLifecycleImpl()
        // Both builder fields are set before the registry and providers are fetched, and they
        // replace whatever an earlier create call stored there.
        builder.savedStateHandle = extras
        builder.viewModelLifecycle = viewModelLifecycle
        //The top level map of Keys -> ViewModelProviders

        val registry =
            EntryPoints.get(
                ViewModelProviderRegistry(
                    builder.appComponent,
                    builder.retainedComponent
                ),
                ViewModelMapEntryPoint::class.java
            ) as ViewModelMapEntryPoint as ViewModelProviderRegistry
        // The expected size, 34, equals the number of put calls below; adding or removing a view
        // model means updating both.
        val mapBuilder = MapBuilder.newMapBuilder<String, InstanceProvider<Any>>(34)

        // Keys must match Class.name exactly, package included; a typo silently leaves that view
        // model unreachable until create throws for it.
        mapBuilder.put(
            "com.elmerio.features.store.allComments.AllCommentsViewModel",
            (registry.allCommentsProvider)
        )
        mapBuilder.put(
            "com.elmerio.features.appPreviewQrCode.AppPreviewQrCodeViewModel",
            (registry.appPreviewQrCodeProvider)
        )
        mapBuilder.put(
            "com.elmerio.features.store.blogArticle.BlogArticleViewModel",
            (registry.blogArticleProvider)
        )
        mapBuilder.put(
            "com.elmerio.features.store.blogsByTag.BlogsByTagViewModel",
            (registry.blogsByTagProvider)
        )
        mapBuilder.put(
            "com.elmerio.features.store.blogs.BlogsViewModel",
            (registry.blogsProvider)
        )
        mapBuilder.put(
            "com.elmerio.features.store.brandDetails.BrandDetailsViewModel",
            (registry.brandDetailsProvider)
        )
        mapBuilder.put(
            "com.elmerio.features.store.brands.BrandsViewModel",
            (registry.brandsProvider)
        )
        mapBuilder.put("com.elmerio.features.store.cart.CartViewModel", (registry.cartProvider))
        mapBuilder.put(
            "com.elmerio.features.store.categories.CategoriesViewModel",
            (registry.categoriesProvider)
        )
        mapBuilder.put(
            "com.elmerio.features.ralbeZaFragment.forceUpdateMobileNumber.ForceUpdateMobileNumberViewModel",
            (registry.forceUpdateMobileNumberProvider)
        )
        mapBuilder.put(
            "com.elmerio.features.store.productDetails.subControllers.giftingSystem.GiftingSystemViewModel",
            (registry.giftingSystemProvider)
        )
        mapBuilder.put(
            "com.elmerio.features.store.homePage.HomePageViewModel",
            (registry.homePageProvider)
        )
        mapBuilder.put(
            "com.elmerio.features.ralbeZaFragment.RalbeZaViewModel",
            (registry.ralbeZaProvider)
        )
        mapBuilder.put("com.elmerio.features.authentication.login.LoginViewModel", (registry.loginProvider))
        mapBuilder.put(
            "com.elmerio.features.store.loyaltyProgram.LoyaltyProgramViewModel",
            (registry.loyaltyProgramProvider)
        )
        mapBuilder.put("com.elmerio.features.mainActivity.MainViewModel", (registry.mainProvider))
        mapBuilder.put(
            "com.elmerio.features.store.notifications.NotificationsViewModel",
            (registry.notificationsProvider)
        )
        mapBuilder.put(
            "com.elmerio.features.store.notifyMe.NotifyMeSheetViewModel",
            (registry.notifyMeSheetProvider)
        )
        mapBuilder.put(
            "com.elmerio.features.store.orderDetails.OrderDetailsViewModel",
            (registry.orderDetailsProvider)
        )
        mapBuilder.put("com.elmerio.features.store.orders.OrdersViewModel", (registry.ordersProvider))
        mapBuilder.put(
            "com.elmerio.features.store.pageInfo.PageViewViewModel",
            (registry.pageViewProvider)
        )
        mapBuilder.put(
            "com.elmerio.features.store.productDetails.ProductDetailsViewModel",
            (registry.productDetailsProvider)
        )
        mapBuilder.put(
            "com.elmerio.features.store.productOptions.ProductOptionsViewModel",
            (registry.productOptionsProvider)
        )
        mapBuilder.put(
            "com.elmerio.features.store.productsCategory.ProductsCategoryViewModel",
            (registry.productsCategoryProvider)
        )
        mapBuilder.put(
            "com.elmerio.features.store.profile.ProfileViewModel",
            (registry.profileProvider)
        )
        mapBuilder.put("com.elmerio.features.store.qrCode.QrCodeViewModel", (registry.qrCodeProvider))
        mapBuilder.put(
            "com.elmerio.features.store.ratingDetails.RatingDetailsViewModel",
            (registry.ratingDetailsProvider)
        )
        mapBuilder.put("com.elmerio.features.store.rating.RatingViewModel", (registry.ratingProvider))
        mapBuilder.put(
            "com.elmerio.features.authentication.registerNewUser.RegisterNewUserViewModel",
            (registry.registerNewUserProvider)
        )
        mapBuilder.put(
            "com.elmerio.features.store.selectLanguage.SelectLanguageViewModel",
            (registry.selectLanguageProvider)
        )
        mapBuilder.put(
            "com.elmerio.features.store.settings.SettingsViewModel",
            (registry.settingsProvider)
        )
        mapBuilder.put("com.elmerio.features.splash.SplashViewModel", (registry.splashProvider))
        mapBuilder.put(
            "com.elmerio.features.authentication.verification.VerificationViewModel",
            (registry.verificationProvider)
        )
        mapBuilder.put("com.elmerio.features.store.wishList.WishListViewModel", (registry.wishListProvider))

        // Worked case: for the cart view model, modelClass.name is the cart key above, so
        // cartProvider is returned; a class with no entry makes the map lookup yield null and the
        // elvis throws.
        val result: InstanceProvider<Any> = mapBuilder.build()[modelClass.name]
            ?: throw IllegalStateException(
                ("Expected the @HiltViewModel-annotated class '" +
                        modelClass.getName()) +
                        "' to be available in the multi-binding of @HiltViewModelMap but none was found."
            )

        // The cast is unchecked, so a provider registered under the wrong key would only fail
        // where the caller first uses the result as T.
        val vm = result.get() as T
        // dispatchOnCleared runs when the ViewModel is cleared, releasing whatever was registered with
        // this call's disposer.
        vm.addCloseable(AutoCloseable(viewModelLifecycle::dispatchOnCleared))
        return vm
    }
}
