/*
 * Supplies the injection plumbing for the colour-selection bottom sheet: when the fragment
 * attaches, it wraps the host context and, on the first attach only, sets the subclass's
 * languageWords from the component that generatedComponent() returns. The same wrapper is what
 * getContext hands back, and the layout inflater is cloned around a wrapper too, so inflated views
 * see a context linked to this fragment. A lazily created FragmentComponentManager, guarded by
 * componentManagerLock, is the single source of that component. Both onAttach overloads share the
 * injected flag, so their order does not matter.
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

import subcontrollers.SelectColorComponent;

import app.core2.ActivityComponentImpl;
import app.core2.AppComponent;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_SelectColorBottomSheetFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomSheetFragment<VB, VM> implements GeneratedComponentManager<Object> {

    /**
     * Null until generatedComponent first runs; volatile so a thread that skips the lock still
     * sees a completely constructed manager.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Set once in ensureComponentManager; later attaches check that its activity matches the new
     * one.
     */
    public android.content.ContextWrapper contextWrapper;

    /**
     * When true, getContext keeps returning contextWrapper after super.getContext() has become
     * null.
     */
    public boolean disableGetContextFix;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // Inject fields from the generated component only once.
        if (!injected) {
            injected = true;
            // The component reaches the AppComponent through
            // ActivityComponentImpl.singletonComponentBuilder, which provides languageWords.
            SelectColorComponent injector = (SelectColorComponent) generatedComponent();
            ((SelectColorBottomSheetFragment) this).languageWords = AppComponent.provideLanguageWords(((ActivityComponentImpl) injector).singletonComponentBuilder);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper currentWrapper = this.contextWrapper;
        // Throws when the existing wrapper belongs to a different activity than the one now
        // attaching; with no wrapper yet the check passes.
        Preconditions.checkState(currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            SelectColorComponent injector = (SelectColorComponent) generatedComponent();
            ((SelectColorBottomSheetFragment) this).languageWords = AppComponent.provideLanguageWords(((ActivityComponentImpl) injector).singletonComponentBuilder);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a wrapper of the original inflater's context, so views
        // inflated for this sheet resolve through the fragment.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureComponentManager() {
        if (contextWrapper == null) {
            // The null check makes this idempotent: the wrapper and the flag are fixed by the
            // first call that finds no wrapper.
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
        // First check avoids locking once a manager exists; the second, inside the lock, keeps two
        // racing threads from creating two managers.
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
        // Delegates to DefaultViewModelFactories with the superclass factory, and the result is
        // used when ViewModels are obtained without an explicit factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
