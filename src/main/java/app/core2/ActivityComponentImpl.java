/*
 * Acts as the fragment-level dependency component. ViewModelFactoryComponent's fragment builder
 * creates one on each build call, passing it the app component and the activity-level component
 * that built it. Fragment code can cast this object to whichever of the many fragment entry point
 * and injector interfaces it needs. Its only behaviour of its own is the view model factory
 * lookup, and that goes straight to the parent, so fragments draw view models from the same name
 * set as their activity.
 */
package app.core2;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Fragment-scoped component implementing every fragment entry point, so any listed fragment can
 * read its dependencies from here.
 */
public final class ActivityComponentImpl
        implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
        app.store.sheets.UploadImagesSheetFragmentEntryPoint, app.store.sheets.WriteNoteSheetFragmentEntryPoint,
        categorystate.CategoriesFragmentEntryPoint, vi.CustomDesignCategoriesFragmentEntryPoint,
        vi.DefaultCategoriesFragmentEntryPoint, vi.SubCategoriesFragmentEntryPoint,
        dagger.hilt.internal.GeneratedComponent, app.callbacks2.SplashFragment_GeneratedInjector,
        hostlogininjector.HostLoginFragment_GeneratedInjector, logininjector.LoginFragment_GeneratedInjector, loginbysocialinjector.LoginBySocialFragment_GeneratedInjector,
        registernewuserinjector.RegisterNewUserFragment_GeneratedInjector, registrationwebviewinjector.RegistrationWebViewFragment_GeneratedInjector, verificationinjector.VerificationFragmentComponent,
        introinjector.IntroFragmentComponent, hoststoreinjector.RalbeZaFragmentComponent, forceupdateinjector.ForceUpdateMobileNumberSheetFragmentComponent,
        paymentdisableinjector.PaymentDisableSheetFragmentComponent, zh.AllCommentsFragment_GeneratedInjector, bi.AllCommentsSheetFragment_GeneratedInjector,
        bi.ReportCommentSheetFragment_GeneratedInjector, app.blog.BlogArticleFragment_GeneratedInjector, blogs.BlogsEntryPoint,
        blogtags.BlogsByTagEntryPoint, brand.BrandDetailsEntryPoint, brands.BrandsEntryPoint,
        sheets.AddCouponSheetEntryPoint, sheets.DeleteCartProductEntryPoint, sheets.SpecialOfferEntryPoint,
        sheets.SpecialPriceEntryPoint, sheets.SpecialPriceSuccessEntryPoint, homepage.HomePageComponent,
        loyalty.LoyaltyProgramComponent, loyalty.LoyaltyProgramSheetComponent, loyalty.LoyaltyProgramSheetNewComponent,
        exchange.ExchangePointsComponent, exchange.ExchangePointsInfoComponent, exchange.SelectPrizeComponent,
        orders.OrdersInjector, pageinfo.PageInfoInjector, payment.PaymentSheetInjector,
        productdetails.ProductDetailsDigitalCardsInjector, productdetails.ProductDetailsInjector, productdetails.MoreProductDetailsComponent,
        productdetails.ProductGroupComponent, productdetails.QuickOrderComponent, gifting.GiftingSystemComponent,
        sizeguide.SizeGuideComponent, productoptions.CellType, subcontrollers.SelectColorComponent,
        subcontrollers.SelectOptionComponent, productscategory.ProductsCategoryComponent, profile.ProfileComponent,
        profileentry.OrderAction, profileentry.SettingsAdapter, qrcodeentry.QrCodeEntryPoint,
        ratingentry.RatingEntryPoint, ratingdetailsentry.RatingDetailsEntryPoint, currency.SelectCurrencyComponent,
        language.SelectLanguageComponent, settings.SettingsFragmentComponent, sheets.SettingsCurrencyComponent,
        sheets.SettingsLanguageComponent, sheets.SettingsOptionsComponent,
        orders.OrderEventsComponent, invoice.CancelOrderComponent, invoice.OrderOptionsComponent, invoice.OrderInvoiceComponent, alerts.NotificationsComponent, maps.MapComponent, notifyme.NotifyMeComponent,
        cart.CartFragmentComponent {

    // Shared app component, the same one the activity-level component that built this object
    // holds.
    public final AppComponent singletonComponentBuilder;

    // Parent activity-level component; the factory lookup below depends on it, so it must not be
    // null.
    public final ViewModelFactoryComponent viewModelFactoryComponent;

    public ActivityComponentImpl(
            AppComponent singletonComponentBuilder,
            ActivityRetainedComponentBuilder activityRetainedComponentBuilder,
            ViewModelFactoryComponent viewModelFactoryComponent) {
        this.singletonComponentBuilder = singletonComponentBuilder;
        this.viewModelFactoryComponent = viewModelFactoryComponent;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Delegates rather than building its own factory, so fragment view models use the
        // activity's key set. Each call still yields a new factory object, because the parent
        // builds one per call.
        return viewModelFactoryComponent.getHiltInternalFactoryFactory();
    }
}
