/*
 * Wires dependency injection into an upload-images bottom sheet built on BaseBottomSheetFragment.
 * On attach it wraps the host context with this fragment, lazily creates a Hilt
 * FragmentComponentManager, and sets the subclass's languageWords field once from the activity
 * component. getContext and onGetLayoutInflater then hand out contexts tied to this fragment, and
 * getDefaultViewModelProviderFactory routes view model creation through Hilt's fragment factory.
 * The wrapper, the manager and the injected flag are per-instance state that all of these methods
 * read.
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

import app.store.sheets.UploadImagesSheetFragmentEntryPoint;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_UploadImagesSheetFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomSheetFragment<VB, VM> implements GeneratedComponentManager<Object> {
    public android.content.ContextWrapper contextWrapper;
    public boolean disableGetContext;

    /**
     * Volatile so that a manager assigned under the lock is seen fully built by threads that take
     * the unlocked null check in generatedComponent.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // Uses super.getContext() because this class's getContext() returns the wrapper and
            // calls back into this method, which would recurse while the field is still null.
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Lazily create the component manager with double-checked locking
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
    public final Context getContext() {
        // Before attach the base context is null, and unless FragmentGetContextFix reports the fix
        // disabled, null is returned instead of building a wrapper around no context.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // super.onAttach(context) may already have run onAttach(Activity), which injects and sets
        // the flag, so this block then skips and languageWords is assigned once per instance.
        if (!this.injected) {
            this.injected = true;
            // Requires the concrete subclass to be UploadImagesSheetFragment and the component to
            // be an ActivityComponentImpl that also implements the entry point; otherwise these
            // casts throw ClassCastException.
            UploadImagesSheetFragment uploadImagesSheetFragment = (UploadImagesSheetFragment) this;
            ActivityComponentImpl activityComponentImpl = (ActivityComponentImpl) ((UploadImagesSheetFragmentEntryPoint) generatedComponent());
            uploadImagesSheetFragment.languageWords = AppComponent.provideLanguageWords(activityComponentImpl.singletonComponentBuilder);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when a wrapper already exists for another activity, for
        // example an instance kept across an activity recreation and attached to the new one; on
        // first attach the wrapper is null and the check passes.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            UploadImagesSheetFragment uploadImagesSheetFragment = (UploadImagesSheetFragment) this;
            ActivityComponentImpl activityComponentImpl = (ActivityComponentImpl) ((UploadImagesSheetFragmentEntryPoint) generatedComponent());
            uploadImagesSheetFragment.languageWords = AppComponent.provideLanguageWords(activityComponentImpl.singletonComponentBuilder);
        }
    }
}
