/*
 * Gives the all-comments fragment Hilt injection. The first onAttach wraps the host context and
 * then fills the language words, the language store, the app settings and the user store from the
 * app-level component into the fields of AllCommentsFragment. A guard flag keeps the fields from
 * being filled twice. The fragment component is built lazily with double-checked locking. Context
 * lookups, inflation and ViewModel creation are routed through Hilt so they share that component.
 */
package com.elmerio.features.store.allComments;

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

import zh.AllCommentsFragment_GeneratedInjector;

public abstract class Hilt_AllCommentsFragment<VB extends ViewBinding, VM extends BaseViewModel>
        extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so that the first, unlocked null check in generatedComponent never sees a partly
     * constructed manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;

    public final Object componentLock = new Object();

    /**
     * Wrapper returned by getContext; it is null until the first attach and is not replaced
     * afterwards.
     */
    public android.content.ContextWrapper componentManager;

    /**
     * Copied once from the FragmentGetContextFix flag of the host context; it decides whether
     * getContext may return null after detach.
     */
    public boolean disableGetContext;

    public boolean injected = false;

    /**
     * Both attach overloads may run for one attach, so each calls the same idempotent helpers.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectFragment();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on the first attach, when no wrapper exists yet, and on reattaching to the same
        // activity; any other activity triggers IllegalStateException.
        Preconditions.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentManager();
        injectFragment();
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The flag is flipped before lookup, so a nested or repeated call returns at once.
     */
    public final void injectFragment() {
        if (!injected) {
            injected = true;
            AllCommentsFragment_GeneratedInjector injector = ((AllCommentsFragment_GeneratedInjector) generatedComponent());
            AllCommentsFragment fragment = (AllCommentsFragment) this;
            ActivityComponentImpl activityComponentImpl = (ActivityComponentImpl) injector;
            // Every value below comes from the app-level component reached through the activity
            // component, not from a fragment-scoped binding.
            AppComponent singletonCImpl = activityComponentImpl.singletonComponentBuilder;
            fragment.languageWords = AppComponent.provideLanguageWords(singletonCImpl);
            fragment.languageSharedPreference = singletonCImpl.provideLanguageStoreSource();
            fragment.appSettings = AppComponent.provideAppSettingsStore(singletonCImpl);
            // The user store is placed in the field named settingsRepository, while the app
            // settings store goes into appSettings.
            fragment.settingsRepository = singletonCImpl.provideUserSharedStore();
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
        // Null is returned only when the base context is missing and the fix is not disabled;
        // otherwise the wrapper is created if needed and returned.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory takes the platform default as its delegate for ViewModels it does not
        // create itself.
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // Cloning keeps the inflater's settings but swaps in a wrapper around it that carries this
        // fragment, for views injected during inflation.
        return original.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(original, this));
    }
}
