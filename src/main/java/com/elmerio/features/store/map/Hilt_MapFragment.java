/*
 * Injects the map bottom sheet's dependencies when it attaches to a host. Both onAttach overloads
 * build one context wrapper bound to this fragment and then call injectFragment. injectFragment
 * gets the component lazily through generatedComponent and assigns settings and languageWords on
 * the MapFragment subclass. getContext and onGetLayoutInflater hand out that same wrapper, so the
 * subclass sees its injected fields only from onAttach onward.
 */
package com.elmerio.features.store.map;

import com.elmerio.bases.BaseViewModel;

public abstract class Hilt_MapFragment<VB extends androidx.viewbinding.ViewBinding, VM extends BaseViewModel> extends com.elmerio.bases.BaseBottomSheetFragment<VB, VM> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * generatedComponent creates this with double-checked locking: volatile lets the unlocked read
     * see a finished manager, and componentLock keeps it to one instance.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final java.lang.Object componentLock = new java.lang.Object();
    /**
     * Flipped before any field is assigned, so repeated attaches inject just once.
     */
    public boolean injected = false;

    public android.content.ContextWrapper contextWrapper;
    public boolean disableGetContext;

    public Hilt_MapFragment() {
        super();
    }

    @Override
    public final void onAttach(android.content.Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    @Override
    public final void onAttach(android.app.Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = this.contextWrapper;
        // On first attach contextWrapper is still null and the check passes; later, the kept
        // wrapper must resolve to this same activity or the check throws with the message below.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Guarded by the null test, so a repeat attach keeps the first wrapper and flag.
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!injected) {
            injected = true;
            maps.MapComponent component = (maps.MapComponent) this.generatedComponent();
            MapFragment t = (MapFragment) this;
            // The component must be an ActivityComponentImpl; any other type fails this cast, and
            // both fields below come from the AppComponent it holds.
            app.core2.AppComponent mapComponentImpl = ((app.core2.ActivityComponentImpl) component).singletonComponentBuilder;
            t.settings = app.core2.AppComponent.provideAppSetting(mapComponentImpl);
            t.languageWords = app.core2.AppComponent.provideLanguageWords(mapComponentImpl);
        }
    }

    @Override
    public final java.lang.Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final android.content.Context getContext() {
        // After detach super.getContext() is null, so null is returned unless disableGetContext is
        // set.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
        android.view.LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this fragment receive the wrapper bound to it rather than the
        // plain inflater context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
