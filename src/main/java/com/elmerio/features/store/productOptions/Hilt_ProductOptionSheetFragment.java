/*
 * Provides the injection setup for a bottom sheet fragment: on attach it wraps the host context
 * once, then fills the subclass's languageWords field from the component that generatedComponent()
 * returns. getContext and the layout inflater both hand out wrappers from
 * FragmentComponentManager, so code that asks this fragment for a context gets the wrapped one.
 * The component manager is built lazily under a lock and reused by every later lookup. The
 * injected flag lets either onAttach overload run first without injecting twice.
 */
package com.elmerio.features.store.productOptions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elmerio.bases.BaseBottomSheetFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import productoptions.CellType;

import app.core2.ActivityComponentImpl;
import app.core2.AppComponent;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ProductOptionSheetFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomSheetFragment<VB, VM> implements GeneratedComponentManager<Object> {

    /**
     * Stays null until the first generatedComponent call; volatile so the unlocked null check
     * there sees a manager fully built by another thread.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Built once by ensureComponentManager, then returned by getContext and compared against the
     * attaching activity in onAttach(Activity).
     */
    public android.content.ContextWrapper contextWrapper;

    /**
     * Read once alongside contextWrapper; when true, getContext returns the wrapper even after the
     * host context is gone.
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
            // The component is cast to ActivityComponentImpl to reach singletonComponentBuilder,
            // the AppComponent that supplies languageWords.
            CellType injector = (CellType) generatedComponent();
            ((ProductOptionSheetFragment) this).languageWords = AppComponent.provideLanguageWords(((ActivityComponentImpl) injector).singletonComponentBuilder);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper currentWrapper = this.contextWrapper;
        // A first attach has a null wrapper and passes; a later attach throws if the wrapper's
        // activity is not the one now attaching, for example after a recreated activity.
        Preconditions.checkState(currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            CellType injector = (CellType) generatedComponent();
            ((ProductOptionSheetFragment) this).languageWords = AppComponent.provideLanguageWords(((ActivityComponentImpl) injector).singletonComponentBuilder);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater around a wrapper of its own context, so views inflated for this
        // sheet see a context tied to the fragment.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureComponentManager() {
        if (contextWrapper == null) {
            // Only a call that finds the wrapper null sets both fields; later calls change
            // neither.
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
        // inner one stops two threads that both saw null from each creating one.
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
        // Passes this fragment and the superclass factory to DefaultViewModelFactories, whose
        // result is the default factory for ViewModels requested here.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
