package app.core2

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import dagger.hilt.internal.GeneratedComponentManager
import app.inject.ApplicationContextProvider
import app.theme.LocaleContextWrapper
import com.elmerio.utils.AppConfig
import dagger.hilt.android.internal.managers.ApplicationComponentManager

abstract class BaseApplication : Application(), GeneratedComponentManager<Any> {

    /**
     * The component manager is tied to this application and hands out the generated component.
     */
    private val componentManager = ApplicationComponentManager(ApplicationContextProvider(this))

    override fun generatedComponent(): Any {
        return componentManager.generatedComponent()
    }

    /**
     * Every base context is wrapped, so the saved locale applies before any other
     * setup.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase))
    }

    override fun getApplicationContext(): Context {
        val base = super.getApplicationContext()
        return LocaleContextWrapper.wrap(base)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The wrapped context this returns is thrown away.
        LocaleContextWrapper.wrap(this)
    }

    private var injected = false
    /**
     * Injection runs once and before super.onCreate, so injected fields are set before anything
     * that super triggers. The casts require the subclass to also be an AppConfig.
     */
    override fun onCreate() {
        if (!injected) {
            injected = true
            val injector = generatedComponent() as AppConfigInjector
            injector.inject(this as AppConfig)
        }
        super.onCreate()
    }
}
