/*
 * Provides Hilt injection for a subcategories fragment based on BaseFragment. The first attach
 * wraps the host context with this fragment and, through the lazily created
 * FragmentComponentManager, reaches the activity component to set the subclass's languageWords
 * field once. After that, getContext returns the wrapper, onGetLayoutInflater inflates with a
 * context bound to this fragment, and getDefaultViewModelProviderFactory layers Hilt's factory
 * over the base one. The wrapper, manager and injected flag are per-instance state shared by these
 * methods.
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

import vi.SubCategoriesFragmentEntryPoint;

public abstract class Hilt_SubCategoriesFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
    public android.content.ContextWrapper contextWrapper;
    public boolean disableGetContext;

    /**
     * Assigned under componentManagerLock but read without it in generatedComponent; volatile
     * makes that read safe to publish the finished manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Set by whichever onAttach overload injects first, so languageWords is assigned at most once
     * per instance.
     */
    public boolean injected = false;

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // Reads super.getContext() because this class's getContext() returns the wrapper and
            // calls back here, which would recurse while the field is null.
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
        // Before attach the base context is null; unless FragmentGetContextFix reports the fix
        // disabled, null is returned rather than a wrapper around no context.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory creates injected view models and defers to the base factory for the rest.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // super.onAttach(context) above may already have run onAttach(Activity), which injects and
        // sets the flag; this block then skips.
        if (!this.injected) {
            this.injected = true;
            // Valid only when the concrete subclass is SubCategoriesFragment and the component is
            // an ActivityComponentImpl implementing SubCategoriesFragmentEntryPoint; otherwise a
            // ClassCastException is thrown here or on the next line.
            SubCategoriesFragment subCategoriesFragment = (SubCategoriesFragment) this;
            ActivityComponentImpl activityComponentImpl = (ActivityComponentImpl) ((SubCategoriesFragmentEntryPoint) generatedComponent());
            subCategoriesFragment.languageWords = AppComponent.provideLanguageWords(activityComponentImpl.singletonComponentBuilder);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // On first attach the wrapper is null and the check passes; if the wrapper already belongs
        // to a different activity, as after an instance outlives its activity, it throws
        // IllegalStateException.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            SubCategoriesFragment subCategoriesFragment = (SubCategoriesFragment) this;
            ActivityComponentImpl activityComponentImpl = (ActivityComponentImpl) ((SubCategoriesFragmentEntryPoint) generatedComponent());
            subCategoriesFragment.languageWords = AppComponent.provideLanguageWords(activityComponentImpl.singletonComponentBuilder);
        }
    }
}
