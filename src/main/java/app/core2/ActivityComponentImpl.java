package app.core2;

/**
 * Activity-scoped component implementing every fragment entry point, so any listed fragment can
 * read its dependencies from here.
 */
public final class ActivityComponentImpl
        implements banner.FragmentEntryPoint, board.FragmentEntryPoint, card.FragmentEntryPoint,
        chip.FragmentEntryPoint, column.FragmentEntryPoint, cover.FragmentEntryPoint,
        deck.FragmentEntryPoint, drawer.FragmentEntryPoint, entry.FragmentEntryPoint,
        feed.FragmentEntryPoint, field.FragmentEntryPoint, folder.FragmentEntryPoint,
        frame.FragmentEntryPoint, gallery.ListFragmentEntryPoint, gallery.DetailFragmentEntryPoint,
        grid.FragmentEntryPoint, header.FragmentEntryPoint, index.FragmentEntryPoint,
        label.FragmentEntryPoint, brands.FragmentEntryPoint, layout.FragmentEntryPoint,
        sheets.MainFragmentEntryPoint, sheets.ListFragmentEntryPoint, sheets.DetailFragmentEntryPoint,
        sheets.SheetFragmentEntryPoint, sheets.DialogFragmentEntryPoint,
        app.store.sheets.UploadImagesSheetFragmentEntryPoint, app.store.sheets.WriteNoteSheetFragmentEntryPoint,
        categorystate.CategoriesFragmentEntryPoint, vi.CustomDesignCategoriesFragmentEntryPoint,
        vi.DefaultCategoriesFragmentEntryPoint, vi.SubCategoriesFragmentEntryPoint,
        listing.FragmentEntryPoint, menu.MainFragmentEntryPoint, menu.ListFragmentEntryPoint,
        menu.DetailFragmentEntryPoint, module.MainFragmentEntryPoint, module.ListFragmentEntryPoint,
        module.DetailFragmentEntryPoint, overlay.FragmentEntryPoint, page.FragmentEntryPoint,
        pager.FragmentEntryPoint, order.events.FragmentEntryPoint, panel.MainFragmentEntryPoint,
        panel.ListFragmentEntryPoint, panel.DetailFragmentEntryPoint, picker.FragmentEntryPoint,
        popup.FragmentEntryPoint, preview.FragmentEntryPoint, prompt.MainFragmentEntryPoint,
        prompt.ListFragmentEntryPoint, section.MainFragmentEntryPoint, section.ListFragmentEntryPoint,
        section.DetailFragmentEntryPoint, selector.FragmentEntryPoint, shelf.FragmentEntryPoint,
        slider.FragmentEntryPoint, app.productoptions2.MainFragmentEntryPoint,
        app.productoptions2.ListFragmentEntryPoint, stack.FragmentEntryPoint, strip.FragmentEntryPoint,
        tabs.MainFragmentEntryPoint, tabs.ListFragmentEntryPoint, tile.FragmentEntryPoint,
        timeline.FragmentEntryPoint, toolbar.FragmentEntryPoint, tray.FragmentEntryPoint,
        viewer.FragmentEntryPoint, wizard.FragmentEntryPoint, workspace.MainFragmentEntryPoint,
        workspace.ListFragmentEntryPoint, workspace.DetailFragmentEntryPoint, footer.FragmentEntryPoint,
        carousel.FragmentEntryPoint, lifecycle.FragmentFactoryEntryPoint, dagger.hilt.internal.GeneratedComponent,
        app.callbacks2.SplashFragment_GeneratedInjector,
        com.elmerio.features.mainActivity.MainActivity_GeneratedInjector {

    public final AppComponent singletonComponentBuilder;

    public final ViewModelFactoryComponent viewModelFactoryComponent;

    // The retained component builder is accepted but not kept; only the app component and the view
    // model factory component are stored.
    public ActivityComponentImpl(
            AppComponent singletonComponentBuilder,
            ActivityRetainedComponentBuilder activityRetainedComponentBuilder,
            ViewModelFactoryComponent viewModelFactoryComponent) {
        this.singletonComponentBuilder = singletonComponentBuilder;
        this.viewModelFactoryComponent = viewModelFactoryComponent;
    }

    @Override
    public void injectMainActivity(com.elmerio.features.mainActivity.MainActivity mainActivity) {
        mainActivity.userShared = singletonComponentBuilder.provideUserSharedStore();
    }
}
