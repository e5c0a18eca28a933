/*
 * Gives the blog article fragment Hilt injection of a single value, the language words, taken from
 * the app-level component. Both attach overloads wrap the host context first and then perform the
 * one guarded assignment inline. The fragment component manager is built lazily with
 * double-checked locking and then reused. getContext, the layout inflater and the default
 * ViewModel factory are replaced by Hilt versions, so the fragment's views and ViewModels use that
 * component.
 */
package com.elmerio.features.store.blogArticle;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.blog.BlogArticleFragment_GeneratedInjector;

import com.elmerio.bases.BaseFragment;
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

public abstract class Hilt_BlogArticleFragment<VB extends ViewBinding, VM extends BaseViewModel>
        extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Checked without the lock first and again inside it, so at most one manager is created even
     * when threads race.
     */
    public volatile FragmentComponentManager generatedComponentManager;

    public final Object componentLock = new Object();

    /**
     * Set on the first attach from the base fragment's context; it stays the same for the life of
     * the instance.
     */
    public android.content.ContextWrapper componentManager;

    public boolean disableGetContext;

    /**
     * Lets only the first attach callback inject; later callbacks see true and skip the block.
     */
    public boolean injected = false;

    /**
     * The Context overload wraps the host context before injecting, because building the Hilt
     * component needs the fragment attached.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // The same component object is treated as the injector and as ActivityComponentImpl,
            // whose app-level component provides the words.
            BlogArticleFragment_GeneratedInjector injector = ((BlogArticleFragment_GeneratedInjector) generatedComponent());
            ((BlogArticleFragment) this).languageWords = AppComponent.provideLanguageWords(((ActivityComponentImpl) injector).singletonComponentBuilder);
        }
    }

    /**
     * Checks before injecting that any existing wrapper belongs to this activity; a different
     * activity raises IllegalStateException.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Preconditions.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // Duplicates the injection in the Context overload; the shared flag makes whichever
            // runs first the only one to assign.
            BlogArticleFragment_GeneratedInjector injector = ((BlogArticleFragment_GeneratedInjector) generatedComponent());
            ((BlogArticleFragment) this).languageWords = AppComponent.provideLanguageWords(((ActivityComponentImpl) injector).singletonComponentBuilder);
        }
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read from the same host context that the wrapper wraps, so both come
            // from one attach.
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
        // When the host context is null and the flag is false, null is returned, as a plain
        // Fragment does after detach.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt uses the base default factory as its delegate for ViewModels it has no binding for.
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone get a context wrapping this fragment, so they can
        // resolve its Hilt component.
        return original.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(original, this));
    }
}
