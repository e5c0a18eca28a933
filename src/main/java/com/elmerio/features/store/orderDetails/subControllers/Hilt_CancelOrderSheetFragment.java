/*
 * Injects the cancel-order bottom sheet when it attaches. Attach runs initContextWrapper, then
 * injectFragment. injectFragment gets the component lazily via generatedComponent, casts it to
 * ActivityComponentImpl and sets languageWords on CancelOrderSheetFragment. getContext and the
 * layout inflater route through this fragment's wrapper, and view models come from the Hilt
 * factory.
 */
package com.elmerio.features.store.orderDetails.subControllers;

import com.elmerio.bases.BaseViewModel;

public abstract class Hilt_CancelOrderSheetFragment<VB extends androidx.viewbinding.ViewBinding, VM extends BaseViewModel> extends com.elmerio.bases.BaseBottomSheetFragment<VB, VM> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Only generatedComponent assigns this, under componentLock and a second null check.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final java.lang.Object componentLock = new java.lang.Object();
    /**
     * Checked and set inside injectFragment so repeat attaches inject once.
     */
    public boolean injected = false;

    public android.content.ContextWrapper contextWrapper;
    /**
     * Set together with contextWrapper and never recomputed afterwards.
     */
    public boolean disableGetContext;

    public Hilt_CancelOrderSheetFragment() {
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
        // Passes when no wrapper exists yet; otherwise the wrapper's activity must match the one
        // being attached, or attaching fails.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Skipped when a wrapper exists, so the first host context decides both the wrapper
            // and the flag.
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    private void injectFragment() {
        if (!injected) {
            injected = true;
            invoice.CancelOrderComponent component = (invoice.CancelOrderComponent) this.generatedComponent();
            CancelOrderSheetFragment t = (CancelOrderSheetFragment) this;
            // Casts to ActivityComponentImpl to reach the AppComponent in
            // singletonComponentBuilder, which provides languageWords.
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
        // The first call constructs the manager; every call asks it for the component.
        return componentManager.generatedComponent();
    }

    @Override
    public final android.content.Context getContext() {
        // Null after detach unless disableGetContext is true.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory, with the superclass factory as its delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
        android.view.LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here see the fragment-bound wrapper, not the raw inflater context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
