/*
 * Sets up Hilt for the report-comment bottom sheet, whose only injected value is the language
 * words from the app-level component. Each attach overload first wraps the host context and then,
 * guarded by the injected flag, resolves the component and assigns that one field itself, with no
 * shared helper. The fragment component manager is created lazily under a lock. getContext,
 * inflation and ViewModel creation go through Hilt wrappers that carry the same component.
 */
package com.elmerio.features.store.allComments.subControllers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import bi.ReportCommentSheetFragment_GeneratedInjector;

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

public abstract class Hilt_ReportCommentSheetFragment<VB extends ViewBinding, VM extends BaseViewModel>
        extends BaseBottomSheetFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Published through a volatile write inside the synchronized block, so threads that skip the
     * lock still see a built manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;

    public final Object componentLock = new Object();

    /**
     * Wrapper built once from the host context; getContext returns it in place of the raw host
     * context.
     */
    public android.content.ContextWrapper componentManager;

    /**
     * Read from the host context on the first attach; false means getContext returns null once the
     * host context is gone.
     */
    public boolean disableGetContext;

    public boolean injected = false;

    /**
     * Injection is written inline here and again in the Activity overload; any change to the
     * injected fields must be made in both places.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // The flag is set before the component lookup, so whichever overload runs first does the
        // only injection and the other skips it.
        if (!injected) {
            injected = true;
            ReportCommentSheetFragment_GeneratedInjector injector = ((ReportCommentSheetFragment_GeneratedInjector) generatedComponent());
            ((ReportCommentSheetFragment) this).languageWords = AppComponent.provideLanguageWords(((ActivityComponentImpl) injector).singletonComponentBuilder);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails with IllegalStateException when an existing wrapper belongs to another activity,
        // which blocks reuse of a retained sheet.
        Preconditions.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // Casting to ActivityComponentImpl gives the app-level component that provides the
            // language words.
            ReportCommentSheetFragment_GeneratedInjector injector = ((ReportCommentSheetFragment_GeneratedInjector) generatedComponent());
            ((ReportCommentSheetFragment) this).languageWords = AppComponent.provideLanguageWords(((ActivityComponentImpl) injector).singletonComponentBuilder);
        }
    }

    /**
     * Must follow super.onAttach, since it reads the base fragment's host context to build the
     * wrapper.
     */
    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
        // Returns null only while the host context is missing and the fix flag is false; otherwise
        // it returns the wrapper, creating it first if needed.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so injected ViewModels are built by Hilt and all others by the
        // default.
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a wrapper holding this sheet, so views it inflates can reach
        // the sheet's Hilt component.
        return original.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(original, this));
    }
}
