/*
 * Builds, once in the constructor, the graph of providers behind an event store: a context
 * provider, wall and uptime clocks, a registry, a database store factory, the event store, a work
 * scheduler, an uploader and an initializer, all joined into cacheProvider. The same eventStore
 * provider fills several slots of the scheduler, the uploader and the initializer. close reads the
 * store from repoProvider and closes it.
 */
package app.storage2

import android.content.Context
import backends.ContextFactory
import backends.RegistryFactory
import common.Helpers
import inject.Provider
import insets.SharedInstances
import persistence.SqliteEventStore
import providers.InstanceProvider
import providers.LazyProvider
import scheduling.ConfigFactory
import scheduling.SchedulerFactory
import schema.SchemaDefaults
import time.Clocks
import upload.UploaderFactory
import java.io.Closeable

/**
 * Wires the providers of the event store, its schedulers and the uploader.
 */
class CacheManager(context: Context?) : Closeable {
    var sessionProvider: Provider = LazyProvider.of(SharedInstances.executorFactory)
    var appContext: InstanceProvider
    var storeProvider: Provider
    var storeFactory: ContextFactory
    var repoProvider: Provider
    var cacheProvider: Provider

    init {
        // Fails before any provider is built, so no partial graph exists.
        if (context == null) {
            throw NullPointerException("instance cannot be null")
        }
        val contextProvider = InstanceProvider(context)
        appContext = contextProvider
        val wallClock = Clocks.wallClock
        val uptimeClock = SharedInstances.uptimeClock
        val creationFactory = ContextFactory(contextProvider, wallClock, uptimeClock, 0)
        storeProvider = LazyProvider.of(RegistryFactory(contextProvider, creationFactory))
        storeFactory = ContextFactory(appContext, Helpers.databaseName, SchemaDefaults.version, 1)
        val packageProvider = LazyProvider.of(ConfigFactory(appContext, 1))
        // The same provider instance becomes repoProvider and is passed into every later factory,
        // so all of them share one store.
        val eventStore = LazyProvider.of(
            CompositeFactory(wallClock, uptimeClock, kotlin.jvm.internal.p_2.q, storeFactory, packageProvider, 2)
        )
        repoProvider = eventStore
        val schedulingConfig = ConfigFactory(wallClock, 0)
        val workScheduler = SchedulerFactory(appContext, eventStore, schedulingConfig, uptimeClock, 0)
        val scheduler = CompositeFactory(sessionProvider, storeProvider, workScheduler, eventStore, eventStore, 1)
        val uploader = UploaderFactory(
            appContext, storeProvider, eventStore, workScheduler, sessionProvider, eventStore, eventStore
        )
        val initializer = SchedulerFactory(sessionProvider, eventStore, workScheduler, eventStore, 1)
        cacheProvider = LazyProvider.of(CompositeFactory(wallClock, uptimeClock, scheduler, uploader, initializer, 0))
    }

    /**
     * Calls repoProvider.get(), so closing needs a value that is a SqliteEventStore.
     */
    fun closeStores() {
        (repoProvider.get() as SqliteEventStore).close()
    }

    override fun close() = closeStores()
}
