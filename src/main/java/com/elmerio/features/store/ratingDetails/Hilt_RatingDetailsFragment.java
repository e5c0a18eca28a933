/*
 * Hooks a fragment into Hilt: each onAttach overload builds the context wrapper once and then
 * calls inject(), which fills languageWords and languageShared from AppComponent using the
 * component reached through generatedComponent(). The injected flag limits that to one pass per
 * instance. The wrapper backs getContext(), while inflation and view-model creation are routed
 * through Hilt's wrappers and default factories.
 */
package com.elmerio.features.store.ratingDetails;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import com.elmerio.bases.BaseFragment;
import com.elmerio.bases.BaseViewModel;

import app.core2.ActivityComponentImpl;
import app.core2.AppComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import ratingdetailsentry.RatingDetailsEntryPoint;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_RatingDetailsFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {

    public android.content.ContextWrapper componentContext;

    public boolean disableGetContextFix;

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    // Created inside the lock only if still null, so two threads racing past the
                    // outer check cannot both build a manager.
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        android.content.ContextWrapper currentContext = this.componentContext;
        // Example: if the wrapper was made for activity A and this call passes activity B,
        // findActivity returns A, sameActivity becomes false and checkState fails with the message
        // below.
        if (currentContext != null && FragmentComponentManager.findActivity(currentContext) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    /**
     * Guarded by injected, which is set before any field is filled, so a repeat call from either
     * onAttach overload does nothing.
     */
    public final void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        RatingDetailsEntryPoint entryPoint = (RatingDetailsEntryPoint) generatedComponent();
        RatingDetailsFragment fragment = (RatingDetailsFragment) this;
        // Both injected fields come from this one AppComponent, taken from the component that
        // generatedComponent() returns.
        AppComponent appComponent = ((ActivityComponentImpl) entryPoint).singletonComponentBuilder;
        fragment.languageWords = AppComponent.provideLanguageWords(appComponent);
        appComponent.provideLanguageStoreSource();
        fragment.languageShared = appComponent.provideLanguageStoreSource();
    }

    @Override
    public final Context getContext() {
        // Returns null only with no host context and the fix not disabled; otherwise it returns
        // the wrapper, built here if still missing.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once, with the first wrapper, from the host context at that moment.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone inflates views with a context tied to this fragment rather than the plain host
        // context.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
