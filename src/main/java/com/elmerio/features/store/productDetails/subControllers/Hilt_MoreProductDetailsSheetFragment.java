/*
 * Prepares a bottom-sheet fragment for dependency injection. On attach it wraps the host context
 * so that getContext and the layout inflater hand out a context tied to this fragment, then it
 * fills the subclass's fields. Both onAttach overloads call initializeComponentContext before
 * injectMembers. Injection reaches its values through generatedComponent, which builds its
 * FragmentComponentManager lazily under a lock. The injected flag limits injection to once per
 * instance, and because the wrapper is never replaced, a later attach to a different activity is
 * rejected.
 */
package com.elmerio.features.store.productDetails.subControllers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elmerio.bases.BaseBottomSheetFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.core2.ActivityComponentImpl;
import app.core2.AppComponent;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import androidx.viewbinding.ViewBinding;

import productdetails.MoreProductDetailsComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * A fragment that supports lazy getContext.
 */
public abstract class Hilt_MoreProductDetailsSheetFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomSheetFragment<VB, VM> implements GeneratedComponentManager<Object> {
  /**
   * Stays null until initializeComponentContext first runs; getContext, the reattach check and
   * injection all depend on it being set at attach time.
   */
  public android.content.ContextWrapper contextWrapper;

  /**
   * Stays false until initializeComponentContext sets it, so before the first attach getContext
   * returns null whenever the base context is null.
   */
  public boolean disableGetContextFix;

  /**
   * Volatile so the unlocked null check in generatedComponent never sees a manager that another
   * thread has only half published.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public final void initializeComponentContext() {
    // Only the first call builds the wrapper; later calls keep it even if the base context has
    // since changed.
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override public final Context getContext() {
    // With no base context and the flag false the caller gets null; with the flag true the stored
    // wrapper is returned, even after detaching.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void injectMembers() {
    if (!injected) {
      injected = true;
      // Both casts assume a specific component implementation and the concrete
      // MoreProductDetailsSheetFragment subclass; anything else throws ClassCastException here.
      MoreProductDetailsComponent component = (MoreProductDetailsComponent) generatedComponent();
      MoreProductDetailsSheetFragment fragment = (MoreProductDetailsSheetFragment) this;
      AppComponent appComponent = ((ActivityComponentImpl) component).singletonComponentBuilder;

      // All three values are read from the component in singletonComponentBuilder, not from the
      // fragment-level component.
      fragment.currentLang = appComponent.provideLanguageStoreSource();
      fragment.languageWords = AppComponent.provideLanguageWords(appComponent);
      fragment.appSetting = AppComponent.provideAppSetting(appComponent);
    }
  }

  @Override public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a wrapped context means views inflated for this fragment receive a
    // context bound to it.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    injectMembers();
  }

  @Override public final void onAttach(Activity activity) {
    super.onAttach(activity);
    android.content.ContextWrapper wrapper = contextWrapper;
    // The first attach passes because the wrapper is still null; a later attach fails if the
    // stored wrapper resolves to a different activity, since that wrapper would never be replaced.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    injectMembers();
  }

  @Override public final Object generatedComponent() {
    // Double-checked locking: the outer check avoids the lock once the manager exists, and the
    // inner check stops two threads that both saw null from creating two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
}
