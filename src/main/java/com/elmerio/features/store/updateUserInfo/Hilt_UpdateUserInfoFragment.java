/*
 * Injects UpdateUserInfoFragment. Both onAttach overloads call super, build the fragment-bound
 * context wrapper once, then inject languageWords from the app component reached through the
 * lazily created fragment component. getContext returns the wrapper instead of the host context,
 * and the layout inflater is cloned around a fragment-bound wrapper. The view model factory goes
 * through Hilt's fragment factory. A repeated attach to the same activity changes nothing, while a
 * different activity fails the check.
 */
package com.elmerio.features.store.updateUserInfo;

import com.elmerio.bases.BaseViewModel;

/**
 * Base class that injects UpdateUserInfoFragment's fields on attach and wraps its context and
 * inflater around this fragment.
 */
public abstract class Hilt_UpdateUserInfoFragment<VB extends androidx.viewbinding.ViewBinding, VM extends BaseViewModel> extends com.elmerio.bases.BaseFragment<VB, VM> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Created lazily by generatedComponent; volatile, so a thread that sees it non-null also sees
     * it fully built.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final java.lang.Object componentLock = new java.lang.Object();
    public boolean injected = false;

    /**
     * Built from the first host context and then kept; getContext returns it instead of the host
     * context.
     */
    public android.content.ContextWrapper contextWrapper;
    public boolean disableGetContext;

    public Hilt_UpdateUserInfoFragment() {
        super();
    }

    @Override
    public final void onAttach(android.content.Context context) {
        super.onAttach(context);
        // Must come after super.onAttach, because the wrapper and the flag are built from
        // super.getContext().
        initContextWrapper();
        injectFragment();
    }

    @Override
    public final void onAttach(android.app.Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = this.contextWrapper;
        // A second attach must target the same activity the wrapper was made from; otherwise this
        // throws instead of keeping a wrapper bound to the old host.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Uses super.getContext() since this class's getContext calls back into
            // initContextWrapper.
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read only once, together with wrapper creation, so it stays fixed for this
            // fragment's lifetime.
            disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!injected) {
            // Marked first so repeated onAttach calls skip injection and keep the first instances.
            injected = true;
            // Casting to ActivityComponentImpl and reading its singletonComponentBuilder gives the
            // app component that supplies languageWords.
            app.core2.ActivityComponentImpl component = (app.core2.ActivityComponentImpl) this.generatedComponent();
            // Throws ClassCastException if this base is extended by a class other than
            // UpdateUserInfoFragment.
            UpdateUserInfoFragment t = (UpdateUserInfoFragment) this;
            app.core2.AppComponent appComponent = component.singletonComponentBuilder;
            t.languageWords = app.core2.AppComponent.provideLanguageWords(appComponent);
        }
    }

    @Override
    public final java.lang.Object generatedComponent() {
        if (componentManager == null) {
            // Only the first caller creates the manager; the volatile read outside the lock avoids
            // locking on later calls.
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
        // While detached this yields null unless the flag captured at wrapper creation disables
        // that.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models asked for through the default factory go through Hilt's fragment factory,
        // which wraps the normal one.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
        android.view.LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater see the fragment-bound wrapper as their context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
