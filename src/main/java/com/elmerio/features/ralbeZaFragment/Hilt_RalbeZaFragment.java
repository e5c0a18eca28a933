/*
 * Adds Hilt component and context handling to a BaseFragment subclass, and fills five fields of
 * RalbeZaFragment once: appData, appSetting, languageWords, userShared and cartShared. Each
 * onAttach overload wraps the host context through initContext and then calls inject. inject casts
 * the fragment's component to reach an AppComponent and reads every value from it. getContext and
 * onGetLayoutInflater expose the wrapper, and generatedComponent lazily builds one
 * FragmentComponentManager under componentLock.
 */
package com.elmerio.features.ralbeZaFragment;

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

import hoststoreinjector.RalbeZaFragmentComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_RalbeZaFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Written once by generatedComponent under componentLock. volatile lets the unlocked check see
     * that write.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Null before the first initContext call. Later calls keep this first wrapper.
     */
    public android.content.ContextWrapper contextWrapper;
    /**
     * Decides whether getContext may return null: only when this is false and the base context is
     * also null.
     */
    public boolean hasComponentContext;
    public boolean injected = false;

    /**
     * The null guard makes this idempotent, so onAttach and getContext can both call it freely.
     */
    public final void initContext() {
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasComponentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Calling super first means super.getContext() returns the host inside initContext.
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper fragmentContextWrapper = contextWrapper;
        // Fails with the message below when a wrapper already exists and its activity differs from
        // the one now attaching. A null wrapper always passes.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
        initContext();
        inject();
    }

    @Override
    public final Context getContext() {
        // Any non-null base context, or a true hasComponentContext, leads to the wrapper being
        // returned, created now if needed.
        if (super.getContext() == null && !hasComponentContext) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wraps the parent inflater in a component context, so every inflated view resolves
        // against this fragment's component.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: without the inner check, two threads passing the outer check
        // could each build a manager.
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
        // The flag is set before injecting, so injection is attempted only once even if a provider
        // call below throws.
        if (!injected) {
            injected = true;
            // Fills the fragment's dependencies straight from the singleton component.
            RalbeZaFragmentComponent fragmentComponent = (RalbeZaFragmentComponent) generatedComponent();
            // The casts throw ClassCastException unless this is a RalbeZaFragment and the
            // component a RalbeZaFragmentComponent.
            RalbeZaFragment fragment = (RalbeZaFragment) this;
            // All five providers read from the singletonComponentBuilder field of the component
            // cast to ActivityComponentImpl.
            AppComponent appComponent = ((ActivityComponentImpl) fragmentComponent).singletonComponentBuilder;
            // appData, appSetting and languageWords use static providers that take the component.
            // userShared and cartShared use instance methods on it.
            fragment.appData = AppComponent.provideAppData(appComponent);
            fragment.appSetting = AppComponent.provideAppSetting(appComponent);
            fragment.languageWords = AppComponent.provideLanguageWords(appComponent);
            fragment.userShared = appComponent.provideUserSharedStore();
            fragment.cartShared = appComponent.provideCartIdStore();
        }
    }
}
