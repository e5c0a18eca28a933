/*
 * Sets up injection for the option-selection bottom sheet: attaching wraps the host context and,
 * once, fills the subclass's optionDependency with the currency store taken from the component
 * that generatedComponent() returns. Unlike the sheets that receive languageWords, this one reads
 * provideCurrencyStore directly from singletonComponentBuilder. getContext and onGetLayoutInflater
 * both expose context wrappers, so inflation and context lookups go through a context bound to
 * this fragment. The FragmentComponentManager is created lazily under componentManagerLock and
 * reused afterwards, and the injected flag keeps repeated or overlapping attach calls from
 * injecting again.
 */
package com.elmerio.features.store.productOptions.subControllers;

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

import subcontrollers.SelectOptionComponent;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_SelectOptionBottomSheetFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomSheetFragment<VB, VM> implements GeneratedComponentManager<Object> {

    /**
     * Created on demand in generatedComponent; volatile so the check outside the lock never sees a
     * half-built manager.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Assigned once by ensureComponentManager and returned by getContext from then on.
     */
    public android.content.ContextWrapper contextWrapper;

    /**
     * If true, getContext still returns the wrapper when super.getContext() is null.
     */
    public boolean disableGetContextFix;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // Inject fields from the generated component only once.
        if (!this.injected) {
            this.injected = true;
            // Both the cast and the call chain end at singletonComponentBuilder, whose
            // provideCurrencyStore result becomes optionDependency.
            SelectOptionComponent injector = (SelectOptionComponent) generatedComponent();
            ((SelectOptionBottomSheetFragment) this).optionDependency = ((ActivityComponentImpl) injector).singletonComponentBuilder.provideCurrencyStore();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper currentWrapper = this.contextWrapper;
        // Passes on the first attach, when no wrapper exists; throws if a later attach comes from
        // an activity other than the one the wrapper belongs to.
        Preconditions.checkState(currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            SelectOptionComponent injector = (SelectOptionComponent) generatedComponent();
            ((SelectOptionBottomSheetFragment) this).optionDependency = ((ActivityComponentImpl) injector).singletonComponentBuilder.provideCurrencyStore();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned around a wrapper of its own context, so views inflated here use a
        // context tied to this fragment.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureComponentManager() {
        if (contextWrapper == null) {
            // Runs only while contextWrapper is null, so the first call that gets here decides
            // both the wrapper and disableGetContextFix.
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

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once a manager exists, and the
        // inner check keeps concurrent first callers from each building one.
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
        // Hands this fragment and the superclass factory to DefaultViewModelFactories; the
        // returned factory becomes the default for ViewModels created from this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
