/*
 * Connects dependency injection to a registration fragment base. On attach, it wraps the host
 * context so the fragment and its views can reach a per-fragment component. It then fills the
 * subclass's settings and languageWords fields once, taken from the app-level component. The
 * lazily created component manager serves both injection and callers of generatedComponent.
 * getContext, the inflater and the view-model factory all use the same wrapper or component.
 */
package com.elmerio.features.authentication.registerNewUser;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elmerio.bases.BaseFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import registernewuserinjector.RegisterNewUserFragment_GeneratedInjector;

import app.core2.ActivityComponentImpl;
import app.core2.AppComponent;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import androidx.viewbinding.ViewBinding;

/**
 * VB and VM are forwarded to BaseFragment; injectFragment casts this to RegisterNewUserFragment,
 * so that subclass is the one this base serves.
 */
public abstract class Hilt_RegisterNewUserFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {

    /** Context wrapper that lets views created by this fragment reach its component. */
    public android.content.ContextWrapper componentContext;
    /**
     * Read once from the host context when the wrapper is built. When it is true, getContext
     * returns the wrapper even after the host context is gone.
     */
    public boolean disableGetContextFix;
    /** Lazily created manager of the fragment's generated component. */
    public volatile FragmentComponentManager componentManager;
    /**
     * Final lock that guards only the first creation of componentManager.
     */
    public final Object componentLock = new Object();
    /**
     * Set before any provider is called, so injection happens at most once per instance, across
     * both onAttach overloads and even if a provider throws.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        // super has to run first so that super.getContext() is available when the wrapper is
        // built.
        super.onAttach(context);
        initComponentContext();
        injectFragment();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper wrapper = this.componentContext;
        // A wrapper left from an earlier attach would still point at that earlier activity, so
        // this fails unless there is no wrapper yet or the activity is the same.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectFragment();
    }

    public final void initComponentContext() {
        // The null check makes wrapper creation and the flag read happen only on the first call.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!injected) {
            injected = true;
            // These casts throw ClassCastException unless the component implements this injector
            // and is an ActivityComponentImpl, and this is a RegisterNewUserFragment.
            RegisterNewUserFragment_GeneratedInjector injector = (RegisterNewUserFragment_GeneratedInjector) generatedComponent();
            RegisterNewUserFragment fragment = (RegisterNewUserFragment) this;
            // Every provider below is called on the app-wide AppComponent that the activity
            // component holds.
            AppComponent appComponent = ((ActivityComponentImpl) injector).singletonComponentBuilder;
            fragment.settings = AppComponent.provideAppSetting(appComponent);
            fragment.languageWords = AppComponent.provideLanguageWords(appComponent);
            AppComponent.provideAppData(appComponent);
            AppComponent.provideCacheStore(appComponent);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: volatile makes the unlocked read safe once the manager is set,
        // and the inner check stops racing threads from making a second one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Example: detached after an attach, super.getContext() is null; with the flag false this
        // gives null, with it true the old wrapper. Never attached, the flag is false, so it gives
        // null.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the default factory to the library's fragment factory, which falls back to it for
        // view models the library does not create.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater's context wraps both the inflater and this fragment, so inflated
        // views can reach this fragment's component.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
