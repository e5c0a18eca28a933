/*
 * Adds Hilt component and context handling to a BaseFragment subclass, and fills the languageWords
 * and userShared fields of VerificationFragment once. On attach, initContext wraps the host
 * context through FragmentComponentManager, then inject reads both values from the AppComponent
 * reached through the fragment's component. getContext and onGetLayoutInflater hand out the
 * wrapped context, and generatedComponent lazily builds a single manager under componentLock. The
 * injected flag keeps the field writes to one pass even if both onAttach overloads run.
 */
package com.elmerio.features.authentication.verification;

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

import verificationinjector.VerificationFragmentComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_VerificationFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Built at most once by generatedComponent. It is volatile so that the unlocked null check
     * there sees a manager another thread has already published.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Null until initContext first runs. After that it is kept and never rebuilt, so later calls
     * reuse the first wrapper.
     */
    public android.content.ContextWrapper contextWrapper;
    /**
     * Read by getContext: when this is false and the base context is null, getContext returns null
     * rather than building a wrapper.
     */
    public boolean hasComponentContext;
    public boolean injected = false;

    /**
     * Both assignments read super.getContext(), so this should run after super.onAttach, once the
     * host context is set.
     */
    public final void initContext() {
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasComponentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The super call must come first so that super.getContext() already returns the host when
        // initContext wraps it.
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper fragmentContextWrapper = contextWrapper;
        // Passes when no wrapper exists yet, or when the wrapper's activity is the one passed in.
        // Otherwise it fails with the message below, which blocks reuse of this fragment under a
        // different activity.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
        initContext();
        inject();
    }

    @Override
    public final Context getContext() {
        // Returns null only when both the base context is null and hasComponentContext is false.
        // In every other case it makes sure the wrapper exists and returns it in place of the base
        // context.
        if (super.getContext() == null && !hasComponentContext) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment get an inflater whose context is a component wrapper
        // around the parent inflater.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        // The flag is set before any lookup, so if a cast or provider below throws, a later attach
        // skips injection instead of retrying it.
        if (!injected) {
            injected = true;
            // Fills the fragment's dependencies straight from the singleton component.
            VerificationFragmentComponent fragmentComponent = (VerificationFragmentComponent) generatedComponent();
            // Both casts throw ClassCastException unless the component and this object have the
            // named types, so injection only completes for a VerificationFragment instance.
            VerificationFragment fragment = (VerificationFragment) this;
            // The AppComponent for both provider calls is read from the singletonComponentBuilder
            // field of the component cast to ActivityComponentImpl.
            AppComponent appComponent = ((ActivityComponentImpl) fragmentComponent).singletonComponentBuilder;
            // languageWords comes from a static provider that takes the component, while
            // userShared comes from an instance method called on it.
            fragment.languageWords = AppComponent.provideLanguageWords(appComponent);
            fragment.userShared = appComponent.provideUserSharedStore();
        }
    }
}
