/*
 * Injects the categories screen, a BaseFragment, with Hilt. Attaching wraps the host context, and
 * both onAttach overloads funnel into injectFragment, which sets languageWords and appData on the
 * CategoriesFragment subclass from the activity component. The component manager behind
 * generatedComponent is created lazily under a lock and then shared with getContext, the view
 * model factory and the layout inflater, all of which rely on the wrapper built at attach.
 */
package com.elmerio.features.store.categories;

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

import categorystate.CategoriesFragmentEntryPoint;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_CategoriesFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
    public android.content.ContextWrapper contextWrapper;
    public boolean disableGetContext;

    /**
     * Written under componentManagerLock and read without it; volatile makes that unlocked read
     * see a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // super.getContext() is used because the overridden getContext() returns this wrapper
            // and calls initContextWrapper, which would loop while the wrapper is null.
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Lazily create the component manager with double-checked locking
        if (this.componentManager == null) {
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
        // With no host yet the base context is null, and null is returned unless
        // FragmentGetContextFix says the fix is disabled, in which case the wrapper path runs
        // instead.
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
        // Views inflated by the cloned inflater receive a context tied to this fragment rather
        // than the plain activity context.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // super.onAttach(context) may already have called onAttach(Activity) and injected, in
        // which case this call returns without changes.
        injectFragment();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // On first attach the wrapper is null, so the check passes; a later attach to a different
        // activity makes FragmentComponentManager.findActivity return the old one and the check
        // throws IllegalStateException.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    /**
     * Sets the flag before resolving dependencies, so a second call from the other onAttach
     * overload does nothing.
     */
    public final void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            CategoriesFragment categoriesFragment = (CategoriesFragment) this;
            // Requires the component to be an ActivityComponentImpl that implements
            // CategoriesFragmentEntryPoint; any other type throws ClassCastException.
            ActivityComponentImpl activityComponentImpl = (ActivityComponentImpl) ((CategoriesFragmentEntryPoint) generatedComponent());
            categoriesFragment.languageWords = AppComponent.provideLanguageWords(activityComponentImpl.singletonComponentBuilder);
            // Both fields come from the same singletonComponentBuilder held by the activity
            // component.
            categoriesFragment.appData = AppComponent.provideAppData(activityComponentImpl.singletonComponentBuilder);
        }
    }
}
