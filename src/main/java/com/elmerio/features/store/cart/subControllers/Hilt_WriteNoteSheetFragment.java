/*
 * Supplies Hilt injection for a write-note bottom sheet that extends BaseBottomSheetFragment. The
 * first attach builds a context wrapper around the host context, and the first call to
 * generatedComponent creates the fragment component manager. A once-only block then sets the
 * subclass's languageWords field from the activity component. Later calls to getContext,
 * onGetLayoutInflater and getDefaultViewModelProviderFactory reuse that wrapper and component, so
 * views and view models created by the sheet resolve dependencies through this fragment.
 */
package com.elmerio.features.store.cart.subControllers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elmerio.bases.BaseBottomSheetFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.core2.ActivityComponentImpl;
import app.core2.AppComponent;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import app.store.sheets.WriteNoteSheetFragmentEntryPoint;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_WriteNoteSheetFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomSheetFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Null until the first attach; onAttach(Activity) uses it afterwards to find the activity the
     * fragment was first bound to.
     */
    public android.content.ContextWrapper contextWrapper;
    public boolean disableGetContext;

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once, together with the wrapper, so getContext keeps the same behaviour for the
            // life of this instance.
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Lazily create the component manager with double-checked locking
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    // Two threads that both saw null contend for the lock; the second finds the
                    // manager already set here and reuses it, so one manager exists per fragment.
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Checking the base context before initContextWrapper keeps a call made before attach from
        // building a wrapper around a null context.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory so Hilt's factory can create injected view models and the base
        // factory handles the rest.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone keeps the base inflater's settings but inflates views with a context bound to
        // this fragment.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Both onAttach overloads may run during one attach; whichever reaches this check first
        // injects, and the other skips it.
        if (!this.injected) {
            this.injected = true;
            // The cast holds only when the concrete subclass is WriteNoteSheetFragment; any other
            // subclass fails here with ClassCastException.
            WriteNoteSheetFragment writeNoteSheetFragment = (WriteNoteSheetFragment) this;
            ActivityComponentImpl activityComponentImpl = (ActivityComponentImpl) ((WriteNoteSheetFragmentEntryPoint) generatedComponent());
            writeNoteSheetFragment.languageWords = AppComponent.provideLanguageWords(activityComponentImpl.singletonComponentBuilder);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The check passes when no wrapper exists yet or when the wrapper's activity is this one;
        // re-attaching an instance to a different activity throws IllegalStateException.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            WriteNoteSheetFragment writeNoteSheetFragment = (WriteNoteSheetFragment) this;
            ActivityComponentImpl activityComponentImpl = (ActivityComponentImpl) ((WriteNoteSheetFragmentEntryPoint) generatedComponent());
            writeNoteSheetFragment.languageWords = AppComponent.provideLanguageWords(activityComponentImpl.singletonComponentBuilder);
        }
    }
}
