/*
 * Adds Hilt component and context handling to a BaseBottomSheetFragment subclass, and fills the
 * single languageWords field of ForceUpdateMobileNumberSheetFragment. There is no separate inject
 * method: each onAttach overload wraps the host context through initContext and then runs its own
 * copy of the injection block. The injected flag makes sure only the first of those blocks writes
 * the field. getContext and onGetLayoutInflater expose the wrapped context, and generatedComponent
 * lazily builds one FragmentComponentManager under componentLock.
 */
package com.elmerio.features.ralbeZaFragment.forceUpdateMobileNumber;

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

import forceupdateinjector.ForceUpdateMobileNumberSheetFragmentComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_ForceUpdateMobileNumberSheetFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomSheetFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Created once in generatedComponent. volatile makes the locked write visible to later
     * unlocked reads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Null until the first initContext call and reused afterwards.
     */
    public android.content.ContextWrapper contextWrapper;
    /**
     * Lets getContext return null only while the base context is null and this is false.
     */
    public boolean hasComponentContext;
    /**
     * Shared by both onAttach overloads, so whichever runs first does the injection and the other
     * skips it.
     */
    public boolean injected = false;

    /**
     * Builds the wrapper only once. Both calls read super.getContext(), so it should run after the
     * host is attached.
     */
    public final void initContext() {
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasComponentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The super call comes first so that initContext sees the host context.
        super.onAttach(context);
        initContext();
        if (!injected) {
            // Set before the lookup, so a throw from the cast or the provider still blocks a
            // second attempt.
            injected = true;
            ForceUpdateMobileNumberSheetFragmentComponent fragmentComponent = (ForceUpdateMobileNumberSheetFragmentComponent) generatedComponent();
            ((ForceUpdateMobileNumberSheetFragment) this).languageWords = AppComponent.provideLanguageWords(((ActivityComponentImpl) fragmentComponent).singletonComponentBuilder);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper fragmentContextWrapper = contextWrapper;
        // Fails with the message below only when a wrapper already exists and belongs to a
        // different activity.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
        initContext();
        // Same injection as the Context overload. The shared flag makes this a no-op if that
        // overload already ran.
        if (!injected) {
            injected = true;
            ForceUpdateMobileNumberSheetFragmentComponent fragmentComponent = (ForceUpdateMobileNumberSheetFragmentComponent) generatedComponent();
            ((ForceUpdateMobileNumberSheetFragment) this).languageWords = AppComponent.provideLanguageWords(((ActivityComponentImpl) fragmentComponent).singletonComponentBuilder);
        }
    }

    @Override
    public final Context getContext() {
        // For example, a fragment with no host and hasComponentContext false gets null. Otherwise
        // the wrapper is returned, built now if needed.
        if (super.getContext() == null && !hasComponentContext) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a component wrapper, so views inflated for this sheet see
        // the fragment's component context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The outer check avoids the lock once the manager exists, and the inner check stops a
        // second manager from being created.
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
}
