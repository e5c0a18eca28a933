/*
 * Sets up Hilt injection for the all-comments bottom sheet, built on BaseBottomSheetFragment
 * rather than BaseFragment. On its first attach it wraps the host context and then copies the
 * language words, the language store, the app settings and the user store from the app-level
 * component into AllCommentsSheetFragment. A flag stops a second injection, and a lock-guarded
 * lazy field holds the single fragment component manager. The overridden context, inflater and
 * ViewModel factory hooks expose that same component to the sheet's views and ViewModels.
 */
package com.elmerio.features.store.allComments.subControllers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import bi.AllCommentsSheetFragment_GeneratedInjector;

import com.elmerio.bases.BaseBottomSheetFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.core2.ActivityComponentImpl;
import app.core2.AppComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_AllCommentsSheetFragment<VB extends ViewBinding, VM extends BaseViewModel>
        extends BaseBottomSheetFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Null until generatedComponent first runs; after that the same manager serves every later
     * call.
     */
    public volatile FragmentComponentManager generatedComponentManager;

    /**
     * Private lock object, so the creation of the manager never contends with other code that
     * locks on the fragment itself.
     */
    public final Object componentLock = new Object();

    /**
     * Holds the wrapped host context; onAttach(Activity) uses its activity to detect a reattach to
     * a different activity.
     */
    public android.content.ContextWrapper componentManager;

    public boolean disableGetContext;

    /**
     * Guards injectFragment so the fields are assigned at most once for each instance, even when
     * both attach overloads fire.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectFragment();
    }

    /**
     * The state check throws IllegalStateException if the sheet is attached to a new activity
     * while an older wrapper still exists.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Preconditions.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentManager();
        injectFragment();
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            // super.getContext() is used instead of the overridden getContext, which would call
            // back into this method.
            componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Runs after ensureComponentManager in both attach paths, so the Hilt component can be built
     * from an attached fragment.
     */
    public final void injectFragment() {
        if (!injected) {
            injected = true;
            AllCommentsSheetFragment_GeneratedInjector injector = ((AllCommentsSheetFragment_GeneratedInjector) generatedComponent());
            // Throws ClassCastException when the runtime instance is not an
            // AllCommentsSheetFragment, because the fields below belong to that subclass.
            AllCommentsSheetFragment fragment = (AllCommentsSheetFragment) this;
            ActivityComponentImpl activityComponentImpl = (ActivityComponentImpl) injector;
            // The app-level component is read from a field of the activity component, so the cast
            // above must succeed first.
            AppComponent singletonCImpl = activityComponentImpl.singletonComponentBuilder;
            fragment.languageWords = AppComponent.provideLanguageWords(singletonCImpl);
            fragment.languageSharedPreference = singletonCImpl.provideLanguageStoreSource();
            fragment.appSettings = AppComponent.provideAppSettingsStore(singletonCImpl);
            fragment.settingsRepository = singletonCImpl.provideUserSharedStore();
        }
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // When the host context is null and the fix flag is false, null is returned, as a plain
        // Fragment does after detach; otherwise the stored wrapper is returned.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The factory from Hilt uses the base class default as its delegate for ViewModels without
        // Hilt bindings.
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // The wrapper built around the original inflater ties the sheet's inflated views to this
        // fragment's Hilt component.
        return original.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(original, this));
    }
}
