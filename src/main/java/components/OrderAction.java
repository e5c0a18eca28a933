/*
 * A Hilt-style base for a custom view. Its constructor calls inject, which gets the view component
 * through a lazily built ViewComponentManager and copies the language words from the singleton
 * graph into the subclass. This happens before any subclass field initialiser or init block runs.
 * The injected flag makes every later call to inject do nothing.
 */
package components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.core2.AppComponent;
import app.core2.ServiceComponentImpl;

import com.elmerio.views.offerComponents.OfferCornerLabelView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of {@link OfferCornerLabelView}: fills its injected language words while the view is
 * being constructed, so the subclass's init block can read them.
 */
public abstract class OrderAction extends View implements GeneratedComponentManager {
    public ViewComponentManager componentManager;
    public boolean injected;

    public OrderAction(Context context, AttributeSet attrs) {
        super(context, attrs);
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
            // The flag is set before the lookup, so a lookup that throws is not tried a second
            // time.
            this.injected = true;
            // Both casts require the component to be a ServiceComponentImpl and this view to be an
            // OfferCornerLabelView. Anything else throws ClassCastException while the view is
            // being constructed.
            ServiceComponentImpl component = (ServiceComponentImpl) generatedComponent();
            ((OfferCornerLabelView) this).languageWords = AppComponent.provideLanguageWords(component.singletonComponentBuilder);
        }
    }
}
