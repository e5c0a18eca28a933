/*
 * Adds Hilt injection to a custom-design categories fragment built on BaseFragment. When the
 * fragment attaches, it wraps the host context, lazily creates a FragmentComponentManager, and
 * runs injectFragment once to set the subclass's languageWords field from the activity component.
 * Afterwards getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory all work from
 * that same wrapper and component, so views and view models created by the fragment resolve
 * dependencies through it.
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

import vi.CustomDesignCategoriesFragmentEntryPoint;

public abstract class Hilt_CustomDesignCategoriesFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Wrapper around the host context and this fragment, created on first attach and kept for the
     * life of the instance.
     */
    public android.content.ContextWrapper contextWrapper;
    public boolean disableGetContext;

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Guards injectFragment so its body runs once even though both onAttach overloads call it.
     */
    public boolean injected = false;

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // Takes the context from super because this class's getContext() would call back here
            // and recurse while the field is still null.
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
        // Returns null before attach unless FragmentGetContextFix reports the fix disabled, so a
        // wrapper is never built around a missing base context.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base factory is passed in so Hilt's factory can fall back to it for view models it
        // does not inject.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning with the wrapper means layouts inflated by this fragment receive a context bound
        // to its component.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // If super.onAttach(context) has already invoked onAttach(Activity), injectFragment finds
        // the flag set and returns.
        injectFragment();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on first attach, when the wrapper is null; throws IllegalStateException if the
        // wrapper already points to another activity, as when an instance is re-attached after its
        // activity is recreated.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    public final void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            // The cast holds only for a CustomDesignCategoriesFragment subclass, and the next line
            // requires an ActivityComponentImpl implementing the entry point; a mismatch throws
            // ClassCastException.
            CustomDesignCategoriesFragment customDesignCategoriesFragment = (CustomDesignCategoriesFragment) this;
            ActivityComponentImpl activityComponentImpl = (ActivityComponentImpl) ((CustomDesignCategoriesFragmentEntryPoint) generatedComponent());
            customDesignCategoriesFragment.languageWords = AppComponent.provideLanguageWords(activityComponentImpl.singletonComponentBuilder);
            AppComponent.provideAppData(activityComponentImpl.singletonComponentBuilder);
        }
    }
}
