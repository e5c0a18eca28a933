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
        dagger.hilt.internal.GeneratedComponent, app.callbacks2.SplashFragment_GeneratedInjector {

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
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return viewModelFactoryComponent.getHiltInternalFactoryFactory();
    }
}
