package com.elmerio.views.offerComponents;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.core2.AppComponent;
import app.core2.ServiceComponentImpl;
import app.search.ComponentMarker;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of {@link OfferCornerLabelView}, written like the app's other view bases: the view's
 * language words are filled from the view component while the view is constructed, before its own
 * initialiser reads them.
 */
public abstract class Hilt_OfferCornerLabelView extends View implements GeneratedComponentManager {
    public ViewComponentManager componentManager;
    public boolean injected;

    public Hilt_OfferCornerLabelView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inject();
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ViewComponentManager getComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager;
    }

    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ComponentMarker entryPoint = (ComponentMarker) generatedComponent();
            ((OfferCornerLabelView) this).languageWords = AppComponent.provideLanguageWords(((ServiceComponentImpl) entryPoint).singletonComponentBuilder);
        }
    }
}
