/*
 * Adds injection to the profile fragment: both attach callbacks wrap the host context, then call
 * injectFragment, which on its first run pulls languageWords and the store API from the
 * AppComponent behind the component that generatedComponent() returns. The injected flag makes
 * that happen once, whichever overload runs first. getContext and the cloned layout inflater both
 * expose context wrappers tied to this fragment. A FragmentComponentManager is created lazily
 * under componentManagerLock and reused afterwards.
 */
package com.elmerio.features.store.profile;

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

import profile.ProfileComponent;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_ProfileFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {

    /**
     * Created once in ensureComponentManager and returned by getContext for the rest of the
     * fragment's use.
     */
    public android.content.ContextWrapper contextWrapper;

    /**
     * If set, getContext still returns the wrapper after super.getContext() becomes null.
     */
    public boolean disableGetContextFix;
    /**
     * Built on the first generatedComponent call; volatile so a reader skipping the lock gets a
     * complete object.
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
        // Lets the first attach through, then throws if a later attach brings a different activity
        // from the one the wrapper belongs to.
        Preconditions.checkState(currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned around a wrapper of its own context, so views inflated for the
        // profile go through this fragment's context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    private void ensureComponentManager() {
        if (contextWrapper == null) {
            // Runs only while no wrapper exists, so later calls leave the wrapper and the flag
            // unchanged.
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
            ProfileComponent injector = (ProfileComponent) generatedComponent();
            ProfileFragment fragment = (ProfileFragment) this;
            // Both providers below take the AppComponent that is reached through
            // ActivityComponentImpl.singletonComponentBuilder.
            AppComponent appComponent = ((ActivityComponentImpl) injector).singletonComponentBuilder;
            fragment.languageWords = AppComponent.provideLanguageWords(appComponent);
            AppComponent.provideStoreApi(appComponent);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked check spares later calls the lock, and the locked
        // check prevents concurrent first callers from each building a manager.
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
        // The superclass factory goes through DefaultViewModelFactories, and the result serves
        // ViewModels requested from this fragment without their own factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
