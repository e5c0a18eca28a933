/*
 * Adds Hilt component and context handling to a BaseFragment subclass, and fills the appData,
 * introShared and languageWords fields of IntroFragment once. On attach, initContext builds a
 * wrapper around the host context, and inject reads all three values from the AppComponent reached
 * through the fragment's component. getContext and onGetLayoutInflater return that wrapper rather
 * than the plain host context. generatedComponent creates one FragmentComponentManager lazily
 * under componentLock. getDefaultViewModelProviderFactory sends ViewModel creation through Hilt's
 * fragment factory.
 */
package com.elmerio.features.intro;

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

import introinjector.IntroFragmentComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_IntroFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Assigned once inside generatedComponent. volatile makes a manager written under the lock
     * visible to the unlocked read.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Stays null until the first initContext call and is never replaced, so the first host context
     * is the one that gets wrapped.
     */
    public android.content.ContextWrapper contextWrapper;
    /**
     * Together with a null base context, a false value here makes getContext return null.
     */
    public boolean hasComponentContext;
    public boolean injected = false;

    /**
     * Guarded by the null check, so repeated attaches or getContext calls build the wrapper only
     * once.
     */
    public final void initContext() {
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasComponentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach runs first so the host context is available when initContext reads
        // super.getContext().
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper fragmentContextWrapper = contextWrapper;
        // A null wrapper means this is the first attach. Otherwise the wrapper's activity must be
        // this same activity, or the check fails with the message below.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
        initContext();
        inject();
    }

    @Override
    public final Context getContext() {
        // For example, a detached fragment with hasComponentContext false gets null here. With
        // hasComponentContext true it gets a wrapper, built now if none exists yet.
        if (super.getContext() == null && !hasComponentContext) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone keeps the parent inflater's settings but swaps in a component wrapper, so
        // views inflated for this fragment see the fragment's component context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Fast path without locking. The second null check inside the block makes sure only one
        // manager is ever assigned.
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
        // injected becomes true before the lookups, so a second onAttach overload, or a retry
        // after a throw, does not write the fields again.
        if (!injected) {
            injected = true;
            // Fills the fragment's dependencies straight from the singleton component.
            IntroFragmentComponent fragmentComponent = (IntroFragmentComponent) generatedComponent();
            // These casts require the component to be an IntroFragmentComponent and this object an
            // IntroFragment. Otherwise they throw ClassCastException.
            IntroFragment fragment = (IntroFragment) this;
            // singletonComponentBuilder, read from the component cast to ActivityComponentImpl, is
            // the AppComponent passed to all three providers.
            AppComponent appComponent = ((ActivityComponentImpl) fragmentComponent).singletonComponentBuilder;
            fragment.appData = AppComponent.provideAppData(appComponent);
            // The field introShared is filled from provideCacheStore.
            fragment.introShared = AppComponent.provideCacheStore(appComponent);
            fragment.languageWords = AppComponent.provideLanguageWords(appComponent);
        }
    }
}
