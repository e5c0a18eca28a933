/*
 * Hands Hilt's component manager a way to build the singleton component from the application.
 */
package app.inject

import android.app.Application
import app.core2.AppComponent
import dagger.hilt.android.internal.managers.ComponentSupplier
import dagger.hilt.android.internal.modules.ApplicationContextModule

/**
 * Builds the singleton component for the application the first time the component manager asks.
 */
class ApplicationContextProvider(private val application: Application) : ComponentSupplier {
    /**
     * Every call builds a new AppComponent around the application; how often it is called is up to
     * the caller.
     */
    override fun get(): Any = AppComponent(ApplicationContextModule(application))
}
