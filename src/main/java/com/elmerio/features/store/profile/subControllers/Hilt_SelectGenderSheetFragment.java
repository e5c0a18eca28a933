/*
 * Connects a bottom-sheet fragment to Hilt: attaching builds one context wrapper around the host,
 * then assigns languageWords from AppComponent through the component returned by
 * generatedComponent(). The two onAttach overloads share one injected flag, so the field is filled
 * at most once, whichever runs first. getContext() hands out that wrapper, and inflation and
 * view-model creation pass through Hilt's wrappers and default factories.
 */
package com.elmerio.features.store.profile.subControllers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import com.elmerio.bases.BaseBottomSheetFragment;
import com.elmerio.bases.BaseViewModel;

import app.core2.ActivityComponentImpl;
import app.core2.AppComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import profileentry.SettingsAdapter;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_SelectGenderSheetFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomSheetFragment<VB, VM> implements GeneratedComponentManager<Object> {

    public android.content.ContextWrapper componentContext;

    public boolean disableGetContextFix;

    /**
     * Volatile so that a thread passing the unlocked null check in generatedComponent() sees a
     * fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The first test avoids locking once a manager exists; the second, under the lock, keeps
        // two racing threads from both creating one.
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
        super.onAttach(context);
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        // Flipped before the assignment, so any later onAttach call returns early and
        // languageWords keeps its first value.
        this.injected = true;
        ((SelectGenderSheetFragment) this).languageWords = AppComponent.provideLanguageWords(((ActivityComponentImpl) ((SettingsAdapter) generatedComponent())).singletonComponentBuilder);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        android.content.ContextWrapper currentContext = this.componentContext;
        // Example: wrapped first around activity A, findActivity yields A; attaching again to
        // activity B leaves sameActivity false, and checkState fails with the message below.
        if (currentContext != null && FragmentComponentManager.findActivity(currentContext) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((SelectGenderSheetFragment) this).languageWords = AppComponent.provideLanguageWords(((ActivityComponentImpl) ((SettingsAdapter) generatedComponent())).singletonComponentBuilder);
    }

    @Override
    public final Context getContext() {
        // Gives null only when the host context is gone and the fix is not disabled; otherwise it
        // returns the wrapper, creating it if needed.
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
            // Taken once, with the first wrapper, from whatever host context exists then.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone gives inflated views a context tied to this fragment instead of the bare host
        // context.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
