/*
 * Adds dependency injection to the order invoice web view screen, a BaseFragment subclass. On
 * attach, either overload builds this fragment's context wrapper and then calls injectFragment.
 * injectFragment is guarded by the injected flag and resolves the component through the lazily
 * created manager. That wrapper is what getContext returns and what the inflater is cloned with,
 * and view models come from the Hilt fragment factory.
 */
package com.elmerio.features.store.orderDetails.subControllers;

import com.elmerio.bases.BaseViewModel;

public abstract class Hilt_OrderInvoiceWebViewFragment<VB extends androidx.viewbinding.ViewBinding, VM extends BaseViewModel> extends com.elmerio.bases.BaseFragment<VB, VM> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Volatile and guarded by componentLock, so generatedComponent creates one manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final java.lang.Object componentLock = new java.lang.Object();
    /**
     * Prevents a second injection when onAttach runs again.
     */
    public boolean injected = false;

    public android.content.ContextWrapper contextWrapper;
    /**
     * When true, getContext still returns the wrapper after the host context is gone.
     */
    public boolean disableGetContext;

    public Hilt_OrderInvoiceWebViewFragment() {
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
        // Fails with this message if the fragment is reattached to an activity other than the one
        // its existing wrapper resolves to; with no wrapper yet the check passes.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Created from the current host context on first use only.
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    private void injectFragment() {
        if (!injected) {
            injected = true;
            // Obtaining the component here builds the manager on first use.
            invoice.OrderInvoiceComponent component = (invoice.OrderInvoiceComponent) this.generatedComponent();
            OrderInvoiceWebViewFragment t = (OrderInvoiceWebViewFragment) this;
            app.core2.AppComponent.provideAppData(((app.core2.ActivityComponentImpl) component).singletonComponentBuilder);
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
        // Returns null once detached, unless disableGetContext was true when the wrapper was made.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Keeps the superclass factory as the fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
        android.view.LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a clone of the inflater bound to this fragment's wrapper.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
