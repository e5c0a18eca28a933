package com.elmerio.features.store.cart

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.c1_2
import cart.CartFragmentComponent
import dagger.hilt.internal.Preconditions as Preconditions2
import com.bumptech.glide.c_2
import com.elmerio.bases.BaseFragment
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.PaymentMethodModel
import app.core2.ActivityComponentImpl
import app.core2.AppComponent
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.managers.f_2
import dagger.hilt.android.internal.managers.h_2
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import prefs.PreferenceReader
import support.App
import androidx.viewbinding.ViewBinding as ActivityBinding

abstract class Hilt_CartFragment<VB : ActivityBinding, VM : BaseViewModel> : BaseFragment<VB, VM>(),
    GeneratedComponentManager<Any> {
    /**
     * Double-checked locking: componentManager is volatile, so other threads see it once it is
     * set, and it is made only once.
     */
    final override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = f_2(this)
                }
            }
        }
        return componentManager!!.b()
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentContext()
        injectFragment()
    }

    /**
     * The injected flag makes this run one time only, although both onAttach overloads call it.
     */
    fun injectFragment() {
        if (!injected) {
            injected = true
            val component = generatedComponent() as CartFragmentComponent
            val fragment = this as CartFragment
            val appComponent = (component as ActivityComponentImpl).appComponent
            fragment.languageWords = AppComponent.provideLanguageWords(appComponent)
            val context = appComponent.contextModule.context
            c_2.q(context)
            // Payment methods are read from preferences under "payment_methods" while the fragment
            // is injected, not when the view is drawn.
            fragment.paymentMethods = PreferenceReader(context, 6).readList(PaymentMethodModel::class.java, "payment_methods")
            appComponent.providePreferences()
            fragment.userShared = AppComponent.provideUserShared(appComponent)
            fragment.cartShared = appComponent.provideCartShared()
        }
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Inflaters from this fragment carry the component context, so views made from them can
        // reach the fragment's component.
        return inflater.cloneInContext(h_2(inflater, this))
    }

    fun initComponentContext() {
        if (componentContext == null) {
            componentContext = h_2(super.getContext(), this)
            injectedContextFlag = App.isGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * A fragment that is attached again must come back to the same activity; a different one fails
     * the check and throws.
     */
    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val componentContext: Context? = componentContext
        Preconditions2.checkState(
            componentContext == null || f_2.c(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initComponentContext()
        injectFragment()
    }

    final override fun getContext(): Context? {
        // Before attach, null is returned unless the flag set from App allows the component
        // context to be handed out anyway.
        if (super.getContext() == null && !injectedContextFlag) {
            return null
        }
        initComponentContext()
        return componentContext
    }

    /**
     * Wraps the default factory so the view models of this fragment are made through the
     * fragment's component.
     */
    final override fun getDefaultViewModelProviderFactory(): c1_2 {
        return DefaultViewModelFactories.getFragmentFactory(
            this,
            super.getDefaultViewModelProviderFactory()
        )
    }

    private var componentContext: h_2? = null
    private var injectedContextFlag = false
    private val componentLock: Any = Any()
    @Volatile
    private var componentManager: f_2? = null
    private var injected = false
}
