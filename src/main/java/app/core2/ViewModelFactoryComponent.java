package app.core2;

import app.util.PendingPostQueue;
import collect.ImmutableKeySet;
import viewmodels.ViewModelComponentBuilder;

public final class ViewModelFactoryComponent implements activity.ActivityEntryPoint, lifecycle.ActivityFactoryEntryPoint,
        dagger.hilt.android.internal.managers.g_2, dagger.hilt.android.internal.managers.i_2,
        dagger.hilt.internal.GeneratedComponent {
    public final ViewModelFactoryComponent viewModelFactoryComponent = this;
    public final AppComponent appComponent;
    public final ActivityRetainedComponentBuilder activityRetainedComponentBuilder;

    public ViewModelFactoryComponent(
            AppComponent appComponent,
            ActivityRetainedComponentBuilder activityRetainedComponentBuilder
    ) {
        this.appComponent = appComponent;
        this.activityRetainedComponentBuilder = activityRetainedComponentBuilder;
    }

    /**
     * Builds the set of view model class names together with the factory that creates them.
     */
    public final PendingPostQueue buildViewModelFactories() {
        // Alphabetical by simple class name, continuing after the six names placed first below;
        // order must match the indices in ViewModelProviderRegistry.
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
        int sizeHint = ImmutableKeySet.sizeHint;
        // 6 leading keys followed by the 28 above, 34 in total
        Object[] viewModels = new Object[34];
        viewModels[0] = "com.elmerio.features.store.allComments.AllCommentsViewModel";
        viewModels[1] = "com.elmerio.features.appPreviewQrCode.AppPreviewQrCodeViewModel";
        viewModels[2] = "com.elmerio.features.store.blogArticle.BlogArticleViewModel";
        viewModels[3] = "com.elmerio.features.store.blogsByTag.BlogsByTagViewModel";
        viewModels[4] = "com.elmerio.features.store.blogs.BlogsViewModel";
        viewModels[5] = "com.elmerio.features.store.brandDetails.BrandDetailsViewModel";
        // Copies all 28 names into slots 6 through 33, so adding a name means raising both 28 and
        // 34.
        System.arraycopy(viewModelNames, 0, viewModels, 6, 28);
        // The size passed here must equal the filled length of the array.
        ImmutableKeySet viewModelKeys = ImmutableKeySet.construct(34, viewModels);
        ViewModelComponentBuilder componentBuilder = new ViewModelComponentBuilder(appComponent, activityRetainedComponentBuilder);
        // Keys, builder and the count 6 are passed on together; keep them in step when the name
        // list changes.
        return new PendingPostQueue(viewModelKeys, componentBuilder, 6);
    }
}
