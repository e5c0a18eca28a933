/*
 * Injects the notify-me bottom sheet when it attaches to an activity. Attaching runs
 * initContextWrapper and then the private injectFragment, which casts the lazily created component
 * and sets languageWords on NotifyMeSheetFragment. The wrapper made at first attach is what
 * getContext returns and what the layout inflater is cloned with.
 */
package com.elmerio.features.store.notifyMe;

import com.elmerio.bases.BaseViewModel;

public abstract class Hilt_NotifyMeSheetFragment<VB extends androidx.viewbinding.ViewBinding, VM extends BaseViewModel> extends com.elmerio.bases.BaseBottomSheetFragment<VB, VM> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Built at most once through double-checked locking in generatedComponent.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final java.lang.Object componentLock = new java.lang.Object();
    /**
     * Once true, later onAttach calls skip injection entirely.
     */
    public boolean injected = false;

    /**
     * Null until the first attach, and never replaced once set.
     */
    public android.content.ContextWrapper contextWrapper;
    public boolean disableGetContext;

    public Hilt_NotifyMeSheetFragment() {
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
        // A fragment moved to a new activity fails here, because the wrapper from the first attach
        // resolves to the old activity; a null wrapper passes without comparing.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Both onAttach overloads call super.onAttach first, so the host context exists when
            // the wrapper is built here.
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    private void injectFragment() {
        if (!injected) {
            injected = true;
            notifyme.NotifyMeComponent component = (notifyme.NotifyMeComponent) this.generatedComponent();
            NotifyMeSheetFragment t = (NotifyMeSheetFragment) this;
            // languageWords is the one field set; it comes from the AppComponent held in
            // singletonComponentBuilder of the ActivityComponentImpl.
            t.languageWords = app.core2.AppComponent.provideLanguageWords(((app.core2.ActivityComponentImpl) component).singletonComponentBuilder);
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
        // With no host context and the flag unset, null is returned instead of the wrapper.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory, which the Hilt factory uses as its fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
        android.view.LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries this fragment's wrapper so inflated views resolve through
        // it.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
