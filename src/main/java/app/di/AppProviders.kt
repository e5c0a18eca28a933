/*
 * Acts as a Provider that builds a new AppDependencies on each get by pulling one value from every
 * held provider. The arguments go in a fixed order, and the fourth and fifth both take a
 * ProductImageClickListener, so that order must match the AppDependencies constructor. Both
 * listener slots draw from the same provider object.
 */
package app.di

import android.app.Application
import javax.inject.Provider
import kotlin.jvm.internal.p_2
import orders.OrderItemsAdapter
import services.Config
import services.EventHandler
import services.OrderAction
import services.ProductImageClickListener
import services.SettingsAdapter

class AppProviders(
    val orderItemsAdapterProvider: Provider<OrderItemsAdapter>,
    val mapProvider: Provider<Map<String?, String>>,
    val configProvider: Provider<Config>,
    val eventHandlerProvider: Provider<EventHandler>,
    val applicationProvider: Provider<Application>,
    val orderActionProvider: Provider<OrderAction>,
    val settingsAdapterProvider: Provider<SettingsAdapter>
) :
    Provider<AppDependencies> {

    // Both click listener dependencies are served by the same shared provider
    val clickListenerProvider: Provider<ProductImageClickListener> = p_2.r

    /**
     * This is the same provider object, so the fourth and fifth arguments share one source.
     * Whether they receive one instance or two depends on that provider's get.
     */
    val secondClickListenerProvider: Provider<ProductImageClickListener> = clickListenerProvider

    override fun get(): AppDependencies {
        return AppDependencies(
            orderItemsAdapterProvider.get(),
            mapProvider.get(),
            configProvider.get(),
            clickListenerProvider.get(),
            secondClickListenerProvider.get(),
            eventHandlerProvider.get(),
            applicationProvider.get(),
            orderActionProvider.get(),
            settingsAdapterProvider.get()
        )
    }
}
