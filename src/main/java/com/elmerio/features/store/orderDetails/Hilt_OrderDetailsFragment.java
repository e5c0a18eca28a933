/*
 * Supplies the order details screen with its dependencies as it attaches. After super.onAttach,
 * each overload builds the fragment's context wrapper and calls injectFragment. injectFragment
 * fetches the component via generatedComponent and copies languageWords, appData, currency and
 * appSetting from one AppComponent onto OrderDetailsFragment. The four fields stay unset until
 * then, so the subclass must not read them before onAttach.
 */
package com.elmerio.features.store.orderDetails;

import com.elmerio.bases.BaseViewModel;

public abstract class Hilt_OrderDetailsFragment<VB extends androidx.viewbinding.ViewBinding, VM extends BaseViewModel> extends com.elmerio.bases.BaseFragment<VB, VM> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Lazily created; the volatile read and componentLock together stop two managers from being
     * built.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final java.lang.Object componentLock = new java.lang.Object();
    /**
     * Makes injectFragment run its body once, even though both onAttach overloads call it.
     */
    public boolean injected = false;

    public android.content.ContextWrapper contextWrapper;
    /**
     * Lets getContext keep returning the wrapper after detach when set.
     */
    public boolean disableGetContext;

    public Hilt_OrderDetailsFragment() {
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
        // The local copy is taken before initContextWrapper, so on first attach it is null and the
        // check passes; on a later attach to another activity it throws with this message.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!injected) {
            injected = true;
            orders.OrderEventsComponent component = (orders.OrderEventsComponent) this.generatedComponent();
            OrderDetailsFragment t = (OrderDetailsFragment) this;
            // One AppComponent instance feeds all four assignments below.
            app.core2.AppComponent orderEventsComponentImpl = ((app.core2.ActivityComponentImpl) component).singletonComponentBuilder;
            t.languageWords = app.core2.AppComponent.provideLanguageWords(orderEventsComponentImpl);
            t.appData = app.core2.AppComponent.provideAppData(orderEventsComponentImpl);
            t.currency = orderEventsComponentImpl.provideCurrencyStore();
            t.appSetting = app.core2.AppComponent.provideAppSetting(orderEventsComponentImpl);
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
        // Returns whatever the manager yields; the manager itself is created once above.
        return componentManager.generatedComponent();
    }

    @Override
    public final android.content.Context getContext() {
        // Detached with the flag unset gives null; otherwise the wrapper is created if needed and
        // returned.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is kept as the fallback for the Hilt factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
        android.view.LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflation uses a clone whose context is a wrapper bound to this fragment.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
