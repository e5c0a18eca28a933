/*
 * Base class for the cart fragment that joins it to Hilt-style dependency injection. The fragment
 * component is created lazily and only once. On either onAttach overload, the fragment first
 * builds its component context wrapper and then injects its fields, a single time. getContext and
 * onGetLayoutInflater hand out that wrapper, and the default ViewModel factory is routed through
 * Hilt's fragment factory.
 */
package com.elmerio.features.store.cart

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import cart.CartFragmentComponent
import dagger.hilt.internal.Preconditions as Preconditions2
import com.elmerio.bases.BaseFragment
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.PaymentMethodModel
import app.core2.ActivityComponentImpl
import app.core2.AppComponent
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import android.content.ContextWrapper
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import prefs.PreferenceReader
import androidx.viewbinding.ViewBinding as ActivityBinding

abstract class Hilt_CartFragment<VB : ActivityBinding, VM : BaseViewModel> : BaseFragment<VB, VM>(),
    GeneratedComponentManager<Any> {
    /**
     * Double-checked locking: the unlocked null check avoids taking the lock once the manager
     * exists, and the second check inside the lock stops two threads from each creating one.
     */
    final override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        // Not null here, because the block above assigns it whenever it is missing.
        return componentManager!!.generatedComponent()
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentContext()
        injectFragment()
    }

    /**
     * The injected flag makes this run once even though both onAttach overloads call it.
     */
    fun injectFragment() {
        if (!injected) {
            injected = true
            val component = generatedComponent() as CartFragmentComponent
            val fragment = this as CartFragment
            // All of the fields below come from the singleton builder that this component exposes.
            val appComponent = (component as ActivityComponentImpl).singletonComponentBuilder
            fragment.languageWords = AppComponent.provideLanguageWords(appComponent)
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.module)
            // Throws if no application context was provided, before the preferences are read with
            // it.
            Preconditions2.checkNotNull(context)
            // Payment methods are read once, at injection, as a list of PaymentMethodModel stored
            // under the "payment_methods" key.
            fragment.paymentMethods = PreferenceReader(context, 6).readList(PaymentMethodModel::class.java, "payment_methods")
            fragment.userShared = appComponent.provideUserSharedStore()
            fragment.cartShared = appComponent.provideCartIdStore()
        }
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // The inflater is cloned with the wrapper context so that views inflated by this fragment
        // see the injected context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    fun initComponentContext() {
        if (componentContext == null) {
            // The wrapper is built only once, from the host context, and is reused on later
            // attaches.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            injectedContextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val componentContext: Context? = componentContext
        // A second attach must be to the same activity as the existing wrapper; otherwise this
        // throws with the message below.
        Preconditions2.checkState(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initComponentContext()
        injectFragment()
    }

    final override fun getContext(): Context? {
        // While detached, null is returned only if the get-context fix is not disabled; with the
        // fix disabled, the old wrapper keeps being returned.
        if (super.getContext() == null && !injectedContextFlag) {
            return null
        }
        initComponentContext()
        return componentContext
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return DefaultViewModelFactories.getFragmentFactory(
            this,
            super.defaultViewModelProviderFactory
        )
    }

    private var componentContext: ContextWrapper? = null
    private var injectedContextFlag = false
    private val componentLock: Any = Any()
    /**
     * Volatile so that the unlocked first read in generatedComponent sees a manager fully
     * published by another thread.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private var injected = false
}
