/*
 * Gives SearchFragment its injected fields and a context tied to the fragment's component. On
 * attach, ensureComponentManager wraps the host context once, then injectFragment gets the
 * activity component through generatedComponent and sets languageWords. getContext and the layout
 * inflater hand out fragment-bound wrappers, so views reach the same component, and view models
 * come from Hilt's default factories. The component manager is built lazily under a lock.
 */
package com.elmerio.features.store.search;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.core2.ActivityComponentImpl;
import app.core2.AppComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;

import com.elmerio.bases.BaseFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import androidx.viewbinding.ViewBinding;

/** Hilt-generated base class: injects {@link SearchFragment}. */
public abstract class Hilt_SearchFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {

    /**
     * Null until the first attach; once set, getContext returns it in place of the host context.
     */
    public android.content.ContextWrapper fragmentComponentManager;
    /**
     * Stays false until ensureComponentManager runs.
     */
    public boolean contextFixDisabled;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards injectFragment, so fields are set once per instance.
     */
    public boolean injected = false;

    public Hilt_SearchFragment() {
        super();
    }

    @Override
    public final Context getContext() {
        // Returns null before attach unless the context fix is disabled, in which case the wrapper
        // is built and returned even with no host context.
        if ((super.getContext() == null) && !contextFixDisabled) {
            return null;
        }
        // Builds the wrapper here too, so a call before onAttach has run its own setup still gets
        // the wrapper.
        ensureComponentManager();
        return fragmentComponentManager;
    }

    /**
     * Builds the wrapper once; later calls keep the first one, so a second host context is never
     * picked up.
     */
    public final void ensureComponentManager() {
        if (fragmentComponentManager == null) {
            // super.getContext gives the host's own context, which the wrapper wraps.
            fragmentComponentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once, at the same moment the wrapper is built, so later getContext calls use
            // one fixed flag.
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(
                    super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The host context is set by super.onAttach, so the wrapper is built after it.
        super.onAttach(context);
        ensureComponentManager();
        injectFragment();
    }

    /**
     * The older callback; both overloads lead into the same wrapper and injection.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when the wrapper already points at a different activity, since the injected
        // dependencies belong to the first one.
        Preconditions.checkState(
                fragmentComponentManager == null || FragmentComponentManager.findActivity(
                        fragmentComponentManager) == activity, "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a wrapper tied to this fragment, so they can reach the fragment's
        // component rather than only the activity's.
        return inflater.cloneInContext(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Both onAttach overloads call this; the flag is set before the component is built so a second
     * attach injects nothing.
     */
    public final void injectFragment() {
        if (!injected) {
            injected = true;
            // Only SearchFragment can extend this base; any other subclass fails here with a
            // ClassCastException at attach.
            SearchFragment fragment = (SearchFragment) this;
            // Treats generatedComponent as an ActivityComponentImpl and takes its
            // singletonComponentBuilder as the app component.
            AppComponent appComponent = ((ActivityComponentImpl) generatedComponent()).singletonComponentBuilder;
            // languageWords comes from the app-wide component, so it is set before any view is
            // created.
            fragment.languageWords = AppComponent.provideLanguageWords(appComponent);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the lock
        // makes sure only one manager is ever created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models are created through the injected factory with
        // this fragment as owner.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
