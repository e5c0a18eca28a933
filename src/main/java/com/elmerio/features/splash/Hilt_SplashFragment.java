/*
 * Connects a splash fragment to Hilt dependency injection: on attach it builds a context wrapper
 * and then, once only, fills the language words and three stores into fields of the concrete
 * SplashFragment from the app-level component. The fragment component is created lazily under a
 * lock and then reused. getContext, the layout inflater and the ViewModel factory all go through
 * Hilt, so views and ViewModels see the same component.
 */
package com.elmerio.features.splash;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elmerio.bases.BaseFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.core2.ActivityComponentImpl;
import app.core2.AppComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import androidx.viewbinding.ViewBinding;

import app.callbacks2.SplashFragment_GeneratedInjector;

public abstract class Hilt_SplashFragment<VB extends ViewBinding , VM extends BaseViewModel>
        extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Created on the first generatedComponent call; volatile so that the unlocked null test in
     * that method sees a fully built manager from any thread.
     */
    public volatile FragmentComponentManager generatedComponentManager;

    public final Object componentLock = new Object();

    /**
     * Hilt wrapper around the host context, built on the first attach and kept afterwards;
     * onAttach(Activity) compares its activity with any later one.
     */
    public android.content.ContextWrapper componentManager;

    public boolean disableGetContext;

    /**
     * Set before the fields are filled, so a second onAttach overload or a repeat attach skips
     * injection, and a failure during the assignments is not retried.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectFragment();
    }

    /**
     * Throws IllegalStateException when a wrapper already exists for a different activity, as
     * happens when a retained fragment is reattached to a new activity.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Preconditions.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentManager();
        injectFragment();
    }

    /**
     * Reads the base fragment's context, so it only gives a usable wrapper after super.onAttach
     * has set the host; later calls keep the first wrapper and flag.
     */
    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!injected) {
            injected = true;
            // The component from Hilt is cast both to the injector interface and to
            // ActivityComponentImpl, so that the app-level component behind it can be reached.
            SplashFragment_GeneratedInjector injector = ((SplashFragment_GeneratedInjector) generatedComponent());
            // An instance that is not a SplashFragment throws ClassCastException here, because the
            // assignments below write straight into that subclass's fields.
            SplashFragment fragment = (SplashFragment) this;
            ActivityComponentImpl activityComponentImpl = (ActivityComponentImpl) injector;
            AppComponent singletonCImpl = activityComponentImpl.singletonComponentBuilder;
            fragment.languageWords = AppComponent.provideLanguageWords(singletonCImpl);
            fragment.schemaShared = AppComponent.provideAppSettingsStore(singletonCImpl);
            fragment.languageShared = singletonCImpl.provideLanguageStoreSource();
            fragment.userShared = singletonCImpl.provideUserSharedStore();
        }
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With the fix enabled (flag false), a fragment whose host context is gone returns null,
        // as a plain Fragment does after detaching; with the fix disabled, the stored wrapper is
        // returned even then.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt can build ViewModels that need injection and fall
        // back to the default factory for the rest.
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context that wraps this fragment, so Hilt-injected views can find
        // its component.
        return original.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(original, this));
    }
}
