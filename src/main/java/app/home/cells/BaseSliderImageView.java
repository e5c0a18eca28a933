/*
 * Hilt base for the photo slider view. It builds its view component manager lazily and injects
 * appData once, from the constructor, so the field is filled before the subclass constructor body
 * runs.
 */
package app.home.cells;

import android.content.Context;

import com.google.android.material.imageview.ShapeableImageView;

import app.core2.AppComponent;
import app.core2.ServiceComponentImpl;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of {@link PhotoSliderItemView}: fills its injected app data while the view is being
 * constructed, so the subclass's init block can read it.
 */
public abstract class BaseSliderImageView extends ShapeableImageView implements GeneratedComponentManager {
    public ViewComponentManager componentManager;
    public boolean injected;

    public BaseSliderImageView(Context context) {
        super(context);
        // Runs before any subclass field initializers, which is what lets the subclass init block
        // read appData.
        inject();
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ViewComponentManager getComponentManager() {
        // The manager is created on first use and reused after that.
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager;
    }

    public final void inject() {
        // The flag makes a second call do nothing.
        if (!this.injected) {
            this.injected = true;
            // The generated component must be a ServiceComponentImpl, and this must be a
            // PhotoSliderItemView, or the casts throw.
            ServiceComponentImpl component = (ServiceComponentImpl) generatedComponent();
            ((PhotoSliderItemView) this).appData = AppComponent.provideAppData(component.singletonComponentBuilder);
        }
    }
}
