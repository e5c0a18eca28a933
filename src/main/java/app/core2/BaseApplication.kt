package app.core2

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import dagger.hilt.internal.GeneratedComponentManager
import app.inject.ApplicationContextProvider
import app.store.sheets.GeneralDispatcher
import com.elmerio.utils.AppConfig
import dagger.hilt.android.internal.managers.f_2

abstract class BaseApplication : Application(), GeneratedComponentManager<Any> {

    /**
     * The component manager is tied to this application and hands out the generated component.
     */
    private val componentManager = f_2(ApplicationContextProvider(this))

    override fun generatedComponent(): Any {
        return componentManager.b()
    }

    private val helper = GeneralDispatcher(17)

    /**
     * Every base context is wrapped, so the helper's locale and config apply before any other
     * setup.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(helper.wrapContext(newBase))
    }

    override fun getApplicationContext(): Context {
        val base = super.applicationContext
        return helper.wrapContext(base)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The wrapped context this returns is thrown away.
        helper.wrapContext(this)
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
