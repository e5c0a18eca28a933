/*
 * Acts as the view-model-level component: it creates one ViewModelFactory per view model, tagged
 * with that view model's position in ViewModelFactoryComponent.viewModelNames, and exposes them to
 * Hilt as a map from class name to provider. The constructor sets all 34 providers once per
 * registry. getHiltViewModelMap pairs them with the name list by index on each call, so the field
 * order, the constructor indices and the name list must stay aligned. No assisted view models are
 * offered.
 */
package app.core2;

import dagger.hilt.internal.GeneratedComponent;
import app.viewmodel.ViewModelMapEntryPoint;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import java.util.Map;
import javax.inject.Provider;

public final class ViewModelProviderRegistry implements ViewModelComponent, ViewModelMapEntryPoint,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {

    /**
     * All 34 provider fields are set in the constructor and read by getHiltViewModelMap on every
     * call.
     */
    public ViewModelFactory allCommentsProvider;
    public ViewModelFactory appPreviewQrCodeProvider;
    public ViewModelFactory blogArticleProvider;
    public ViewModelFactory blogsByTagProvider;
    public ViewModelFactory blogsProvider;
    public ViewModelFactory brandDetailsProvider;
    public ViewModelFactory brandsProvider;
    public ViewModelFactory cartProvider;
    public ViewModelFactory categoriesProvider;
    public ViewModelFactory forceUpdateMobileNumberProvider;

    public ViewModelFactory giftingSystemProvider;
    public ViewModelFactory homePageProvider;
    public ViewModelFactory ralbeZaProvider;
    public ViewModelFactory loginProvider;
    public ViewModelFactory loyaltyProgramProvider;
    public ViewModelFactory mainProvider;
    public ViewModelFactory notificationsProvider;

    public ViewModelFactory notifyMeSheetProvider;
    public ViewModelFactory orderDetailsProvider;
    public ViewModelFactory ordersProvider;
    public ViewModelFactory pageViewProvider;

    public ViewModelFactory productDetailsProvider;
    public ViewModelFactory productOptionsProvider;
    public ViewModelFactory productsCategoryProvider;

    public ViewModelFactory profileProvider;
    public ViewModelFactory qrCodeProvider;
    public ViewModelFactory ratingDetailsProvider;
    public ViewModelFactory ratingProvider;
    public ViewModelFactory registerNewUserProvider;

    public ViewModelFactory selectLanguageProvider;
    public ViewModelFactory settingsProvider;
    public ViewModelFactory splashProvider;
    public ViewModelFactory verificationProvider;
    public ViewModelFactory wishListProvider;

    /**
     * Every provider shares the given app component, and its number is its slot in viewModelNames:
     * index 7 goes to cartProvider, just as name slot 7 holds CartViewModel.
     */
    public ViewModelProviderRegistry(AppComponent appComponent, ActivityRetainedComponentBuilder activityRetainedComponentBuilder) {
        // Slots 0 to 5 match the names placed first in viewModelNames; from slot 6 on they follow
        // its 28-name list.
        this.allCommentsProvider = new ViewModelFactory(appComponent, 0);
        this.appPreviewQrCodeProvider = new ViewModelFactory(appComponent, 1);
        this.blogArticleProvider = new ViewModelFactory(appComponent, 2);
        this.blogsByTagProvider = new ViewModelFactory(appComponent, 3);
        this.blogsProvider = new ViewModelFactory(appComponent, 4);
        this.brandDetailsProvider = new ViewModelFactory(appComponent, 5);
        this.brandsProvider = new ViewModelFactory(appComponent, 6);
        this.cartProvider = new ViewModelFactory(appComponent, 7);
        this.categoriesProvider = new ViewModelFactory(appComponent, 8);
        this.forceUpdateMobileNumberProvider = new ViewModelFactory(appComponent, 9);
        this.giftingSystemProvider = new ViewModelFactory(appComponent, 10);

        this.homePageProvider = new ViewModelFactory(appComponent, 11);
        this.ralbeZaProvider = new ViewModelFactory(appComponent, 12);
        this.loginProvider = new ViewModelFactory(appComponent, 13);
        this.loyaltyProgramProvider = new ViewModelFactory(appComponent, 14);
        this.mainProvider = new ViewModelFactory(appComponent, 15);
        this.notificationsProvider = new ViewModelFactory(appComponent, 16);
        this.notifyMeSheetProvider = new ViewModelFactory(appComponent, 17);
        this.orderDetailsProvider = new ViewModelFactory(appComponent, 18);
        this.ordersProvider = new ViewModelFactory(appComponent, 19);
        this.pageViewProvider = new ViewModelFactory(appComponent, 20);
        this.productDetailsProvider = new ViewModelFactory(appComponent, 21);
        this.productOptionsProvider = new ViewModelFactory(appComponent, 22);
        this.productsCategoryProvider = new ViewModelFactory(appComponent, 23);
        this.profileProvider = new ViewModelFactory(appComponent, 24);
        this.qrCodeProvider = new ViewModelFactory(appComponent, 25);
        this.ratingDetailsProvider = new ViewModelFactory(appComponent, 26);
        this.ratingProvider = new ViewModelFactory(appComponent, 27);
        this.registerNewUserProvider = new ViewModelFactory(appComponent, 28);
        this.selectLanguageProvider = new ViewModelFactory(appComponent, 29);
        this.settingsProvider = new ViewModelFactory(appComponent, 30);
        this.splashProvider = new ViewModelFactory(appComponent, 31);
        this.verificationProvider = new ViewModelFactory(appComponent, 32);
        // 33 is the last of 34 slots. Adding a view model needs a new field and index here, a name
        // in viewModelNames, and every 34 in both classes raised.
        this.wishListProvider = new ViewModelFactory(appComponent, 33);
    }

    /**
     * The same class-name to provider map as app.viewmodel.HiltViewModelFactory builds, for Hilt's
     * own factory (used by fragments).
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Map<Class<?>, Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
        // Reads the names afresh; their order decides which provider each class name gets.
        String[] names = ViewModelFactoryComponent.viewModelNames();
        // Listed in the same order as the constructor indices, so providers[i] was built with
        // index i.
        ViewModelFactory[] providers = {allCommentsProvider, appPreviewQrCodeProvider, blogArticleProvider,
                blogsByTagProvider, blogsProvider, brandDetailsProvider, brandsProvider, cartProvider,
                categoriesProvider, forceUpdateMobileNumberProvider, giftingSystemProvider, homePageProvider,
                ralbeZaProvider, loginProvider, loyaltyProgramProvider, mainProvider, notificationsProvider,
                notifyMeSheetProvider, orderDetailsProvider, ordersProvider, pageViewProvider,
                productDetailsProvider, productOptionsProvider, productsCategoryProvider, profileProvider,
                qrCodeProvider, ratingDetailsProvider, ratingProvider, registerNewUserProvider,
                selectLanguageProvider, settingsProvider, splashProvider, verificationProvider, wishListProvider};
        // Sized for 34 entries; the loop below assumes both arrays hold at least 34.
        MapBuilder<String, Provider<androidx.lifecycle.ViewModel>> builder = MapBuilder.newMapBuilder(34);
        for (int i = 0; i < 34; i++) {
            // Pairs by position: names[15] is MainViewModel and providers[15] is mainProvider. The
            // raw Provider cast lets the ViewModelFactory fields enter a map typed for ViewModel
            // providers.
            builder.put(names[i], (Provider) providers[i]);
        }
        // Wraps the name-keyed map so Hilt can query it with Class keys.
        return LazyClassKeyMap.of(builder.build());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // Always empty, so no view model here is built through assisted injection.
        return LazyClassKeyMap.of(java.util.Collections.<String, Object>emptyMap());
    }
}
