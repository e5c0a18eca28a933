/*
 * Base class for MainActivity. It creates the Hilt activity component on demand and injects the
 * activity once, when a context first becomes available. generatedComponent builds the
 * ActivityComponentManager under double-checked locking, and the context listener casts that
 * component to the generated injector. The default view-model factory is wrapped in a
 * DelegatingViewModelFactory built from the entry point's factory pair and the superclass factory.
 */
package app.norneria

import androidx.lifecycle.ViewModelProvider
import app.base.ui.BaseActivity
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.mainActivity.MainActivity_GeneratedInjector
import dagger.hilt.android.internal.managers.ActivityComponentManager
import java.util.Objects
import app.core2.ViewModelFactoryComponent
import dagger.hilt.EntryPoints
import app.viewmodel.DelegatingViewModelFactory
import app.viewmodel.ViewModelEntryPoint
import dagger.hilt.internal.GeneratedComponentManager

abstract class GeneratedComponentActivity : BaseActivity(), GeneratedComponentManager<Any> {
    /**
     * Volatile so that a thread reading a non-null value outside the lock also sees a fully built
     * manager.
     */
    @Volatile
    var componentManager: ActivityComponentManager? = null
    val componentLock = Any()
    /**
     * Stops injection from running twice if the context listener fires again.
     */
    var injected = false

    init {
        addOnContextAvailableListener { context ->
            if (!injected) {
                // The flag is set before injecting. The cast to MainActivity means any other
                // subclass fails here.
                injected = true
                (generatedComponent() as MainActivity_GeneratedInjector?)!!.injectMainActivity(this as MainActivity)
            }
        }
    }

    final override fun generatedComponent(): Any {
        // The second null check inside the lock keeps two racing threads from each creating a
        // manager.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        val defaultViewModelProviderFactory = super.defaultViewModelProviderFactory
        // Runs on every read of the property, so each access builds a new delegating factory.
        val queue = (EntryPoints.get(this, ViewModelEntryPoint::class.java) as ViewModelFactoryComponent).buildViewModelFactories()
        return DelegatingViewModelFactory(queue.first, Objects.requireNonNull(defaultViewModelProviderFactory), queue.second)
    }
}
