/*
 * Connects a default categories fragment, which extends BaseFragment, to Hilt. On attach it builds
 * a context wrapper, then injectFragment resolves the activity component through the lazily
 * created FragmentComponentManager and sets languageWords on the DefaultCategoriesFragment
 * subclass once. The wrapper and component are then reused by getContext, the view model factory
 * and the layout inflater, so the fragment's views and view models see the same component.
 */
package com.elmerio.features.store.categories.subControllers;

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

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import androidx.viewbinding.ViewBinding;

import vi.DefaultCategoriesFragmentEntryPoint;

public abstract class Hilt_DefaultCategoriesFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
    public android.content.ContextWrapper contextWrapper;
    public boolean disableGetContext;

    /**
     * Volatile so the unlocked null check in generatedComponent sees either null or a fully built
     * manager, never a partly built one.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read at the same moment as the wrapper is built and not re-read, so getContext
            // behaves the same for this instance's whole life.
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Lazily create the component manager with double-checked locking
        if (this.componentManager == null) {
            // If two threads both saw null, the second one to take the lock finds the manager
            // already set and does not replace it.
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Checking the base context before initContextWrapper keeps calls made before attach from
        // building a wrapper around null, unless FragmentGetContextFix reports the fix disabled.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater keeps the base inflater's settings while handing inflated views a
        // context tied to this fragment.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // During one attach both overloads can run; the first to call injectFragment does the work
        // and the second finds injected already true.
        injectFragment();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when an existing wrapper belongs to a different activity;
        // the first attach passes because the wrapper is still null.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    /**
     * Sets injected before touching the component, so a repeat call returns without casting or
     * resolving anything.
     */
    public final void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            DefaultCategoriesFragment defaultCategoriesFragment = (DefaultCategoriesFragment) this;
            // Requires an ActivityComponentImpl that implements
            // DefaultCategoriesFragmentEntryPoint, and the line above requires the subclass to be
            // DefaultCategoriesFragment; otherwise ClassCastException.
            ActivityComponentImpl activityComponentImpl = (ActivityComponentImpl) ((DefaultCategoriesFragmentEntryPoint) generatedComponent());
            defaultCategoriesFragment.languageWords = AppComponent.provideLanguageWords(activityComponentImpl.singletonComponentBuilder);
            AppComponent.provideAppData(activityComponentImpl.singletonComponentBuilder);
        }
    }
}
