/*
 * Injects the order options bottom sheet on attach. super.onAttach runs first so the host context
 * exists. Then initContextWrapper builds a single wrapper for this fragment, and injectFragment
 * sets languageWords on OrderOptionsSheetFragment from the AppComponent. Both steps are
 * idempotent, so the two onAttach overloads can both run without repeating work.
 */
package com.elmerio.features.store.orderDetails.subControllers;

import com.elmerio.bases.BaseViewModel;

public abstract class Hilt_OrderOptionsSheetFragment<VB extends androidx.viewbinding.ViewBinding, VM extends BaseViewModel> extends com.elmerio.bases.BaseBottomSheetFragment<VB, VM> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Lazily created in generatedComponent under double-checked locking; volatile makes the
     * unlocked read valid.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final java.lang.Object componentLock = new java.lang.Object();
    /**
     * Set first inside injectFragment, before the cast, so a failure there is not retried on the
     * next attach.
     */
    public boolean injected = false;

    public android.content.ContextWrapper contextWrapper;
    /**
     * Fixed at first wrapper creation; lets getContext skip its null return.
     */
    public boolean disableGetContext;

    public Hilt_OrderOptionsSheetFragment() {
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
        // Attaching again to the same activity passes, a different activity fails with this
        // message, and a first attach passes because no wrapper exists.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Kept for the fragment's lifetime; later calls leave it unchanged.
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    private void injectFragment() {
        if (!injected) {
            injected = true;
            invoice.OrderOptionsComponent component = (invoice.OrderOptionsComponent) this.generatedComponent();
            OrderOptionsSheetFragment t = (OrderOptionsSheetFragment) this;
            // languageWords is the only field set, read from the AppComponent in
            // singletonComponentBuilder.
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
        // Asks the single manager for its component on every call.
        return componentManager.generatedComponent();
    }

    @Override
    public final android.content.Context getContext() {
        // Without a host context and with the flag false, callers get null.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands Hilt's fragment factory the default factory as its fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
        android.view.LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The returned inflater is cloned with a wrapper bound to this fragment.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
