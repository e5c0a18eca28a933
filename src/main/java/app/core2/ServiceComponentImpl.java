/*
 * Acts as the view-level component. ViewModelFactoryComponent's view builder makes a new one on
 * each build call and passes it only the app component. Views cast it to the entry point interface
 * they need, such as the cell, row or storefront entry points listed here, and reach their
 * dependencies through the app component it holds.
 */
package app.core2;

public final class ServiceComponentImpl implements app.search.ComponentMarker, widgets.EntryPoint,
        controls.MainEntryPoint, controls.ListEntryPoint, controls.DetailEntryPoint, controls.SheetEntryPoint,
        inputs.MainEntryPoint, inputs.ListEntryPoint,
        badges.MainEntryPoint, badges.ListEntryPoint,
        buttons.MainEntryPoint, buttons.ListEntryPoint, dialogs.EntryPoint,
        editors.MainEntryPoint, editors.ListEntryPoint, forms.EntryPoint, icons.EntryPoint,
        images.EntryPoint, indicators.EntryPoint, lists.MainEntryPoint, lists.ListEntryPoint,
        rows.MainEntryPoint, rows.ListEntryPoint, rows.DetailEntryPoint,
        rows.SheetEntryPoint, rows.DialogEntryPoint, spinners.EntryPoint,
        texts.MainEntryPoint, texts.ListEntryPoint, toggles.MainEntryPoint, toggles.ListEntryPoint,
        cell.ProductCell2EntryPoint, cell.ProductCellEntryPoint, homecells.TestimonialEntryPoint, orderdetails.OrderAttachmentEntryPoint, orderdetails.OrderProductEntryPoint, productgroup.ProductGroupEntryPoint, productgroup.ProductGroupPlusEntryPoint, productoptions.OptionsEntryPoint, profile.DeleteAccountEntryPoint, rating.StepperEntryPoint, storefront.CustomBackgroundEntryPoint, ui3.CartTotalEntryPoint, ui3.SendCommentEntryPoint, ui3.SortingEntryPoint, storefront.AppAdsEntryPoint, storefront.CategoriesAndSearchEntryPoint, storefront.CategoriesHomePageEntryPoint, ui3.MaintenanceEntryPoint, coroutines.CoroutineLauncher,
        dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.components.ViewComponent {

    // The only state this class has; views reach every dependency through this shared app
    // component.
    public final AppComponent singletonComponentBuilder;

    public ServiceComponentImpl(AppComponent singletonComponentBuilder) {
        this.singletonComponentBuilder = singletonComponentBuilder;
    }
}
