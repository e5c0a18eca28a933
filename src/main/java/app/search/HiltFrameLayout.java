/*
 * Performs the same one-time Hilt field injection for a set of FrameLayout-based views, keyed by
 * an integer variant that each subclass supplies through the single inflation constructor. The
 * constructor stores the variant, then injectIfNeeded casts this view to the matching class and
 * fetches the generated component through a lazily created ViewComponentManager. It then copies
 * language words, app store, app data or app setting values from that component's AppComponent
 * into the view's fields. The injected flag, set before the fetch, keeps later calls from
 * repeating the work.
 */
package app.search;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.elmerio.features.ralbeZaFragment.searchComponents.CustomSearchView;
import com.elmerio.features.ralbeZaFragment.views.AppAdsView;
import com.elmerio.features.ralbeZaFragment.views.CategoriesAndSearchView;
import com.elmerio.features.ralbeZaFragment.views.CategoriesHomePageView;
import com.elmerio.views.MaintenanceView;

import dagger.hilt.internal.GeneratedComponentManager;

import app.core2.AppComponent;
import app.core2.ServiceComponentImpl;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import storefront.AppAdsEntryPoint;
import storefront.CategoriesAndSearchEntryPoint;
import storefront.CategoriesHomePageEntryPoint;

import ui3.MaintenanceEntryPoint;

/**
 * Shared Hilt base for several FrameLayout views; {@link #variant} selects
 * which concrete view gets injected.
 */
public abstract class HiltFrameLayout extends FrameLayout implements GeneratedComponentManager {
    public ViewComponentManager componentManager;
    /**
     * Guards against a second injection; because it is set before the component is fetched, a
     * thrown exception still leaves it true.
     */
    public boolean injected;
    /**
     * Values 0 to 3 select named branches; every other value is treated as the MaintenanceView
     * variant.
     */
    public final int variant;

    /**
     * Only an AttributeSet constructor exists, so these views are created with layout attributes;
     * variant is stored before injectIfNeeded reads it.
     */
    public HiltFrameLayout(Context context, AttributeSet attributeSet, int variant) {
        super(context, attributeSet);
        this.variant = variant;
        injectIfNeeded();
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ViewComponentManager getComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = createComponentManager();
        }
        return this.componentManager;
    }

    /**
     * Builds the manager with this view and the false flag; getComponentManager caches it so
     * generatedComponent reuses it.
     */
    public final ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    public final void injectIfNeeded() {
        switch (variant) {
            case 0:
                if (!this.injected) {
                    this.injected = true;
                    // The component is cast to ServiceComponentImpl to reach its app component; the
                    // ComponentMarker cast only checks the entry point type.
                    ComponentMarker entryPoint = (ComponentMarker) generatedComponent();
                    ((CustomSearchView) this).languageWords = AppComponent.provideLanguageWords(((ServiceComponentImpl) entryPoint).singletonComponentBuilder);
                }
                return;
            case 1:
                if (!this.injected) {
                    this.injected = true;
                    // This is the only branch that uses provideAppStore, filling AppAdsView's
                    // adsShared.
                    AppAdsEntryPoint entryPoint = (AppAdsEntryPoint) generatedComponent();
                    ((AppAdsView) this).adsShared = AppComponent.provideAppStore(((ServiceComponentImpl) entryPoint).singletonComponentBuilder);
                }
                return;
            case 2:
                if (!this.injected) {
                    this.injected = true;
                    CategoriesAndSearchEntryPoint entryPoint = (CategoriesAndSearchEntryPoint) generatedComponent();
                    ((CategoriesAndSearchView) this).appData = AppComponent.provideAppData(((ServiceComponentImpl) entryPoint).singletonComponentBuilder);
                }
                return;
            case 3:
                if (!this.injected) {
                    this.injected = true;
                    CategoriesHomePageEntryPoint entryPoint = (CategoriesHomePageEntryPoint) generatedComponent();
                    ((CategoriesHomePageView) this).appData = AppComponent.provideAppData(((ServiceComponentImpl) entryPoint).singletonComponentBuilder);
                }
                return;
            // Example: variant 4, or any value outside 0 to 3, casts this to MaintenanceView and
            // sets appData, languageWords and appSetting from one AppComponent.
            default:
                if (!this.injected) {
                    this.injected = true;
                    MaintenanceEntryPoint entryPoint = (MaintenanceEntryPoint) generatedComponent();
                    MaintenanceView view = (MaintenanceView) this;
                    AppComponent appComponent = ((ServiceComponentImpl) entryPoint).singletonComponentBuilder;
                    view.appData = AppComponent.provideAppData(appComponent);
                    view.languageWords = AppComponent.provideLanguageWords(appComponent);
                    view.appSetting = AppComponent.provideAppSetting(appComponent);
                }
                return;
        }
    }
}
