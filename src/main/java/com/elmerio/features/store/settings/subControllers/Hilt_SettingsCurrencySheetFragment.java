/*
 * Wires the settings currency bottom sheet into Hilt injection via its attach, context, inflater
 * and view model factory callbacks. The first attach wraps the host context and later attaches
 * must resolve to the same activity; injection then sets languageWords and currencyShared on the
 * SettingsCurrencySheetFragment subclass. A lazily created component manager leads to the app
 * component that supplies both values.
 */
package com.elmerio.features.store.settings.subControllers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elmerio.bases.BaseBottomSheetFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.core2.ActivityComponentImpl;
import app.core2.AppComponent;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;

import sheets.SettingsCurrencyComponent;

public abstract class Hilt_SettingsCurrencySheetFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomSheetFragment<VB, VM> implements GeneratedComponentManager<Object> {
    public android.content.ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * Set to true before the fields are written, so only the first of the two attach overloads
     * injects.
     */
    public boolean injected = false;
    /**
     * Volatile so the double-checked lock hands other threads a finished manager.
     */
    public volatile FragmentComponentManager componentManager = null;
    public final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Lazily create the component manager with double-checked locking.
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
    public final void onAttach(Context context) {
        // Superclass attach, context wrapping and injection always run in this order in both
        // overloads.
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }

    /**
     * Builds the wrapper and reads the fix flag once, from super.getContext(); later calls return
     * without changes.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call wraps the inflater's context afresh rather than reusing contextWrapper.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = this.contextWrapper;
        // A null contextWrapper means first attach, which passes. For example, a wrapper from
        // activity A with an attach to activity B gives findActivity A, so the precondition
        // throws.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectOnce();
    }

    @Override
    public final Context getContext() {
        // Once detached, report no context unless the get-context fix is disabled.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        // Returns the wrapper instead of the host context, and after detach with the fix disabled
        // it returns the wrapper from the earlier attach.
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is the delegate that Hilt's fragment factory wraps.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            SettingsCurrencyComponent component = (SettingsCurrencyComponent) generatedComponent();
            SettingsCurrencySheetFragment settingsCurrencySheetFragment = (SettingsCurrencySheetFragment) this;
            // Casting to ActivityComponentImpl exposes singletonComponentBuilder as the
            // AppComponent; languageWords comes from a static helper and currencyShared from an
            // instance method, and a component of another type throws ClassCastException.
            AppComponent appComponent = ((ActivityComponentImpl) component).singletonComponentBuilder;
            settingsCurrencySheetFragment.languageWords = AppComponent.provideLanguageWords(appComponent);
            settingsCurrencySheetFragment.currencyShared = appComponent.provideCurrencyStore();
        }
    }
}
