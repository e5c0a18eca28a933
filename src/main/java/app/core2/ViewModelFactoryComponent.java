/*
 * Stands as the activity-level component for MainActivity: it injects the activity, builds
 * fragment- and view-level components, and gives Hilt the view model key set plus a HiltBuilder
 * tied to the app and retained components. viewModelNames is the one list of 34 view model class
 * names. buildViewModelFactories and getHiltInternalFactoryFactory both take their keys from it,
 * and ViewModelProviderRegistry pairs each name with a provider by position. Child components
 * receive this object's app component, so all levels share it.
 */
package app.core2;

import app.hilt.HiltBuilder;
import app.viewmodel.ViewModelEntryPoint;
import com.elmerio.features.mainActivity.MainActivity;
import com.elmerio.features.mainActivity.MainActivity_GeneratedInjector;
import com.google.common.collect.ImmutableSet;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.components.ViewComponent;
import dagger.internal.LazyClassKeyMap;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

/**
 * Implements both ViewModelEntryPoint and Hilt's activity entry point, so both view model paths
 * find their key set here.
 */
public final class ViewModelFactoryComponent implements ActivityComponent, ViewModelEntryPoint, DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, MainActivity_GeneratedInjector,
        dagger.hilt.internal.GeneratedComponent, ViewComponentManager.ViewComponentBuilderEntryPoint {
    /**
     * Self reference used by the anonymous fragment builder, where this would point at the builder
     * instead.
     */
    public final ViewModelFactoryComponent viewModelFactoryComponent = this;
    public final AppComponent appComponent;
    /**
     * Only forwarded, to each HiltBuilder and to each fragment component.
     */
    public final ActivityRetainedComponentBuilder activityRetainedComponentBuilder;

    public ViewModelFactoryComponent(
            AppComponent appComponent,
            ActivityRetainedComponentBuilder activityRetainedComponentBuilder
    ) {
        this.appComponent = appComponent;
        this.activityRetainedComponentBuilder = activityRetainedComponentBuilder;
    }

    @Override
    public final Pair<Set<String>, HiltBuilder> buildViewModelFactories() {
        String[] viewModels = viewModelNames();
        // copyOf keeps first-seen order and drops repeats, so a duplicated name would leave fewer
        // than 34 keys.
        Set<String> viewModelKeys = ImmutableSet.copyOf(viewModels);
        // A new HiltBuilder on each call; nothing here caches it.
        HiltBuilder componentBuilder = new HiltBuilder(appComponent, activityRetainedComponentBuilder);
        // Keys and builder are passed on together; keep them in step when the name list changes.
        return new Pair<>(viewModelKeys, componentBuilder);
    }

    /**
     * The injectable view model class names, in the order of the indices in
     * ViewModelProviderRegistry.
     */
    public static String[] viewModelNames() {
        // Must hold exactly 28 entries for the copy below. Fewer makes arraycopy throw
        // IndexOutOfBoundsException, and any beyond 28 are cut off.
        String[] viewModelNames = {"com.elmerio.features.store.brands.BrandsViewModel", "com.elmerio.features.store.cart.CartViewModel",
                "com.elmerio.features.store.categories.CategoriesViewModel",
                "com.elmerio.features.ralbeZaFragment.forceUpdateMobileNumber.ForceUpdateMobileNumberViewModel",
                "com.elmerio.features.store.productDetails.subControllers.giftingSystem.GiftingSystemViewModel",
                "com.elmerio.features.store.homePage.HomePageViewModel",
                "com.elmerio.features.ralbeZaFragment.RalbeZaViewModel",
                "com.elmerio.features.authentication.login.LoginViewModel",
                "com.elmerio.features.store.loyaltyProgram.LoyaltyProgramViewModel",
                "com.elmerio.features.mainActivity.MainViewModel",
                "com.elmerio.features.store.notifications.NotificationsViewModel",
                "com.elmerio.features.store.notifyMe.NotifyMeSheetViewModel",
                "com.elmerio.features.store.orderDetails.OrderDetailsViewModel",
                "com.elmerio.features.store.orders.OrdersViewModel",
                "com.elmerio.features.store.pageInfo.PageViewViewModel",
                "com.elmerio.features.store.productDetails.ProductDetailsViewModel",
                "com.elmerio.features.store.productOptions.ProductOptionsViewModel",
                "com.elmerio.features.store.productsCategory.ProductsCategoryViewModel",
                "com.elmerio.features.store.profile.ProfileViewModel", "com.elmerio.features.store.qrCode.QrCodeViewModel",
                "com.elmerio.features.store.ratingDetails.RatingDetailsViewModel",
                "com.elmerio.features.store.rating.RatingViewModel",
                "com.elmerio.features.authentication.registerNewUser.RegisterNewUserViewModel",
                "com.elmerio.features.store.selectLanguage.SelectLanguageViewModel",
                "com.elmerio.features.store.settings.SettingsViewModel", "com.elmerio.features.splash.SplashViewModel",
                "com.elmerio.features.authentication.verification.VerificationViewModel",
                "com.elmerio.features.store.wishList.WishListViewModel"};
        // 6 leading keys followed by the 28 above, 34 in total
        String[] viewModels = new String[34];
        // Slots 0 to 5 come before the 28 names, so BrandsViewModel lands at index 6 and
        // WishListViewModel at 33.
        viewModels[0] = "com.elmerio.features.store.allComments.AllCommentsViewModel";
        viewModels[1] = "com.elmerio.features.appPreviewQrCode.AppPreviewQrCodeViewModel";
        viewModels[2] = "com.elmerio.features.store.blogArticle.BlogArticleViewModel";
        viewModels[3] = "com.elmerio.features.store.blogsByTag.BlogsByTagViewModel";
        viewModels[4] = "com.elmerio.features.store.blogs.BlogsViewModel";
        viewModels[5] = "com.elmerio.features.store.brandDetails.BrandDetailsViewModel";
        System.arraycopy(viewModelNames, 0, viewModels, 6, 28);
        // Returns a fresh array on each call, so a caller can change it without affecting other
        // callers.
        return viewModels;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // LinkedHashMap keeps the names in list order. Each name maps to TRUE, and a repeated name
        // would collapse into one key.
        Map<String, Boolean> keys = new LinkedHashMap<>();
        for (String name : viewModelNames()) {
            keys.put(name, Boolean.TRUE);
        }
        // LazyClassKeyMap wraps the name-keyed map so the factory sees it typed by Class keys.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(LazyClassKeyMap.of(keys),
                new HiltBuilder(appComponent, activityRetainedComponentBuilder));
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(androidx.fragment.app.Fragment fragment) {
                // The fragment is not kept, so every build returns an identical new
                // ActivityComponentImpl.
                return this;
            }

            @Override
            public FragmentComponent build() {
                // Passes the outer instance, which ActivityComponentImpl asks for its view model
                // factory.
                return new ActivityComponentImpl(appComponent, activityRetainedComponentBuilder, viewModelFactoryComponent);
            }
        };
    }

    // Views of this activity read the app component through the view component.
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
        return new ViewComponentBuilder() {
            @Override
            public ViewComponentBuilder view(android.view.View view) {
                // The view is not kept; each build makes a new ServiceComponentImpl that holds
                // only the app component.
                return this;
            }

            @Override
            public ViewComponent build() {
                return new ServiceComponentImpl(appComponent);
            }
        };
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
        // The only injection this activity gets: each call fills its userShared field from the app
        // component.
        mainActivity.userShared = appComponent.provideUserSharedStore();
    }
}
