/*
 * Connects BrandDetailsFragment to Hilt injection above BaseFragment. On attach it creates one
 * context wrapper and sets languageWords from the singleton component. It reaches that component
 * through a fragment component made on first request under a lock. getContext, the layout inflater
 * and the default ViewModel factory are served from that wrapper or component.
 */
package com.elmerio.features.store.brandDetails;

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

import brand.BrandDetailsEntryPoint;
import app.core2.ActivityComponentImpl;
import app.core2.AppComponent;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_BrandDetailsFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
    public android.content.ContextWrapper contextWrapper;
    /**
     * Volatile pairs with the lock so a manager published by one thread is seen whole by others.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public boolean parentContextAvailable;

    @Override public final void onAttach(Context context) {
        // The base attach runs first because the wrapper is made from super.getContext(), which is
        // null before it.
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    @Override public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        // Both overloads may run during one attach; the null check and the injected flag keep the
        // second run from redoing work.
        initContextWrapper();
        injectFragment();
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Recorded once here, then read by getContext to decide whether to hand out the
            // wrapper after detach.
            parentContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Injects the fragment's dependencies once, from the singleton component.
    private void injectFragment() {
        if (!injected) {
            // Marked before the lookups, so any later call returns at once.
            injected = true;
            // Assumes the component is an ActivityComponentImpl and this object a
            // BrandDetailsFragment; either cast throws ClassCastException otherwise.
            BrandDetailsEntryPoint entryPoint = (BrandDetailsEntryPoint) generatedComponent();
            ((BrandDetailsFragment) this).languageWords =
                    AppComponent.provideLanguageWords(((ActivityComponentImpl) entryPoint).singletonComponentBuilder);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    // No context while detached, unless the fix is disabled.
    @Override
    public final Context getContext() {
        // Example: once detached, super.getContext() is null; with parentContextAvailable true the
        // wrapper built at attach is returned, and with it false the result is null.
        return (super.getContext() == null && !parentContextAvailable) ? null : initAndGetContextWrapper();
    }

    private Context initAndGetContextWrapper() {
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloned = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a context wrapper bound to this fragment, so views it
        // inflates can reach its component.
        return cloned.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(cloned, this));
    }
}
