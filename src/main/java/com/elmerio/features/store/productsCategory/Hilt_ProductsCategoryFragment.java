/*
 * Adds injection to a full-screen fragment that lists a product category: each onAttach overload
 * wraps the host context, then calls injectFragment, which on the first run only sets
 * languageWords from the component that generatedComponent() returns. Injection is kept in one
 * method, and both attach paths call it only after ensureComponentManager. getContext returns the
 * stored wrapper, and the layout inflater is cloned around a wrapper, so inflation and context
 * lookups both go through this fragment. The component manager is built lazily under a lock and
 * shared by all later lookups.
 */
package com.elmerio.features.store.productsCategory;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elmerio.bases.BaseFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.core2.ActivityComponentImpl;
import app.core2.AppComponent;

import productscategory.ProductsCategoryComponent;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_ProductsCategoryFragment<VB extends ViewBinding, VM extends BaseViewModel>
        extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Filled once by ensureComponentManager; later attaches compare its activity with the one
     * attaching.
     */
    public android.content.ContextWrapper contextWrapper;

    /**
     * When true, getContext returns the wrapper even while super.getContext() is null.
     */
    public boolean disableGetContextFix;
    /**
     * Null until generatedComponent first runs; volatile so the lock-free read there sees a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectFragment();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper currentWrapper = this.contextWrapper;
        // With no wrapper yet the check passes; otherwise it throws if the wrapper's activity
        // differs from the one now attaching.
        Preconditions.checkState(currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wraps the original inflater's context for this fragment before cloning, so inflated
        // views resolve through the fragment.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureComponentManager() {
        if (contextWrapper == null) {
            // Guarded by the null check, so only the first call sets the wrapper and the flag.
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Detached fragments report no context unless the get-context fix is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentManager();
        return contextWrapper;
    }

    // Injects fields from the generated component only once.
    public final void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            ProductsCategoryComponent injector = (ProductsCategoryComponent) generatedComponent();
            ProductsCategoryFragment fragment = (ProductsCategoryFragment) this;
            // singletonComponentBuilder on the component is the AppComponent that supplies
            // languageWords.
            AppComponent appComponent = ((ActivityComponentImpl) injector).singletonComponentBuilder;
            fragment.languageWords = AppComponent.provideLanguageWords(appComponent);
        }
    }

    @Override
    public final Object generatedComponent() {
        // The outer check avoids taking the lock on every call; the inner one stops a second
        // thread from creating a duplicate manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Uses DefaultViewModelFactories on top of the superclass factory to produce the default
        // factory for this fragment's ViewModels.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
