/*
 * Gives the exchange points bottom sheet its dependency component and fills its languageWords
 * field once it attaches. Each onAttach overload wraps the host context and then runs its own copy
 * of a flag-guarded block that reads languageWords from the app-wide component, reached through
 * ActivityComponentImpl.singletonComponentBuilder. getContext() hands out the wrapper in place of
 * the raw context, and onGetLayoutInflater clones the inflater onto a similar wrapper. The
 * wrapper, the manager and the flag are each set at most once per instance.
 */
package com.elmerio.features.store.loyaltyProgram.subControllers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elmerio.bases.BaseBottomSheetFragment;
import com.elmerio.bases.BaseViewModel;

import app.core2.ActivityComponentImpl;
import app.core2.AppComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import exchange.ExchangePointsComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import androidx.viewbinding.ViewBinding;

/**
 * Base for the bottom sheet; it owns the Hilt component and injects languageWords once, on
 * first attach.
 */
public abstract class Hilt_ExchangePointsSheetFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomSheetFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Created lazily and never reset; every later getContext call returns it.
     */
    public android.content.ContextWrapper componentContext;
    /**
     * Only set when the wrapper is built, so it is false for a sheet that has never been attached.
     */
    public boolean disableGetContextFix;
    /**
     * The first null check in generatedComponent reads it without the lock, so it must be
     * volatile.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object generatedComponentManagerLock;
    /**
     * Guards the injection blocks in both onAttach overloads, so languageWords is assigned once.
     */
    public boolean injected;

    public Hilt_ExchangePointsSheetFragment() {
        generatedComponentManagerLock = new Object();
        injected = false;
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            // Depends on super.getContext(), which holds a value only after super.onAttach.
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Creates the component manager once, with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            synchronized (generatedComponentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            // Returns null for a sheet without a host while the flag is still false; once the flag
            // is true, the old wrapper is returned even after detach.
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is the fallback that Hilt's factory delegates to.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // Must come before the wrapper step, because that step reads the host context set here.
        super.onAttach(context);
        initializeComponentContext();
        // The flag is raised before the work, so if a cast throws, a later attach skips the block.
        if (!injected) {
            injected = true;
            // The following statement throws ClassCastException unless the component is an
            // ActivityComponentImpl and this is an ExchangePointsSheetFragment.
            ExchangePointsComponent component = (ExchangePointsComponent) generatedComponent();
            ((ExchangePointsSheetFragment) this).languageWords = AppComponent.provideLanguageWords(((ActivityComponentImpl) component).singletonComponentBuilder);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = componentContext;
        // For an attach after the first, the stored wrapper's activity must match this one, or
        // IllegalStateException is thrown; the first attach passes because the wrapper is null.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Duplicate of the block in the Context overload; the shared flag makes the later one a
        // no-op.
        if (!injected) {
            injected = true;
            ExchangePointsComponent component = (ExchangePointsComponent) generatedComponent();
            ((ExchangePointsSheetFragment) this).languageWords = AppComponent.provideLanguageWords(((ActivityComponentImpl) component).singletonComponentBuilder);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this sheet get a context wrapped around it rather than the inflater's
        // plain context.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
