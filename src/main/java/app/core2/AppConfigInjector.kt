/*
 * Single-method injection contract that receives the AppConfig to fill.
 */
package app.core2

import com.elmerio.utils.AppConfig

/**
 * Implemented by the application component; BaseApplication calls it once before onCreate.
 */
interface AppConfigInjector {
    fun inject(appConfig: AppConfig)
}
