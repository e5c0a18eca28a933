/*
 * Adds Hilt component and context handling to a BaseBottomSheetFragment subclass, and fills the
 * languageWords field of PaymentDisableSheetFragment. Each onAttach overload first wraps the host
 * context through initContext, then repeats the same guarded injection block, so the field is
 * written only once. getContext and onGetLayoutInflater hand out the wrapper, generatedComponent
 * builds its FragmentComponentManager lazily under componentLock, and
 * getDefaultViewModelProviderFactory passes ViewModel creation through Hilt's fragment factory.
 */
package com.elmerio.features.ralbeZaFragment.paymentDisableDialog;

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

import paymentdisableinjector.PaymentDisableSheetFragmentComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_PaymentDisableSheetFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomSheetFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * At most one manager is assigned, inside generatedComponent. volatile publishes it to
     * unlocked readers.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Stays null until initContext first runs. The first wrapper built is kept for the rest of the
     * fragment's life.
     */
    public android.content.ContextWrapper contextWrapper;
    /**
     * In getContext, a false value combined with a null base context yields null.
     */
    public boolean hasComponentContext;
    /**
     * Guards the two injection blocks, so the field is set by whichever overload runs first.
     */
    public boolean injected = false;

    /**
     * The null check makes repeated calls cheap and keeps the first wrapper.
     */
    public final void initContext() {
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasComponentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach must run before initContext so that super.getContext() returns the host.
        super.onAttach(context);
        initContext();
        if (!injected) {
            // The flag is set before the lookup, so if the cast or provider throws, injection is
            // not retried on the next attach.
            injected = true;
            PaymentDisableSheetFragmentComponent fragmentComponent = (PaymentDisableSheetFragmentComponent) generatedComponent();
            ((PaymentDisableSheetFragment) this).languageWords = AppComponent.provideLanguageWords(((ActivityComponentImpl) fragmentComponent).singletonComponentBuilder);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper fragmentContextWrapper = contextWrapper;
        // A first attach, with a null wrapper, always passes. A later attach must come from the
        // activity the existing wrapper belongs to, or it fails with the message below.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
        initContext();
        // Duplicate of the Context overload's block. The shared injected flag skips it when
        // injection has already happened.
        if (!injected) {
            injected = true;
            PaymentDisableSheetFragmentComponent fragmentComponent = (PaymentDisableSheetFragmentComponent) generatedComponent();
            ((PaymentDisableSheetFragment) this).languageWords = AppComponent.provideLanguageWords(((ActivityComponentImpl) fragmentComponent).singletonComponentBuilder);
        }
    }

    @Override
    public final Context getContext() {
        // null is returned only for a missing base context while hasComponentContext is false. Any
        // other case returns the wrapper.
        if (super.getContext() == null && !hasComponentContext) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The returned inflater inflates views against a component wrapper rather than the plain
        // parent context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Checked once without the lock and again inside it, so concurrent callers never create
        // two managers.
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
