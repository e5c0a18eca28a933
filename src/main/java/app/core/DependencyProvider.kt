/*
 * Builds one dependency for each get call, and the integer type picks which one. Type 0 wraps a
 * storage client with a time source, and type 1 wraps a storage source. Type 2 builds a click
 * listener on an executor, and type 3 builds a published, connected stream of activity lifecycle
 * events. Any other type builds a channel for a string target. provider1 always supplies the main
 * input, while provider2 is read only for type 0 and must then be an InstanceProvider. The channel
 * registry is kept in a static instance, so it is built on the first default-branch call and
 * reused on later ones.
 */
package app.core

import android.app.Application
import channels.Channel
import channels.ChannelProvider
import channels.ChannelRegistry
import factories.InstanceFactory
import inject.InstanceProvider
import io.grpc.ManagedChannelProvider.ProviderNotFoundException
import lookup.PriorityReader
import shared.Validation
import streamops.BufferingStream
import streamops.ConnectableStream
import streamops.SubjectStream
import streams.StreamBase
import support.Helpers
import timing.TimeSource
import verify.NullChecks
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.Executor
import java.util.logging.Logger

// One instance builds a single dependency, selected by type.
public class DependencyProvider(
    public val provider2: Any?,
    public val provider1: InstanceProvider,
    public val type: Int,
) : InstanceFactory {

    /**
     * Puts the arguments in the order of the primary constructor, which lists provider2 first, and
     * fixes type at 0, the timed storage client.
     */
    public constructor(provider1: InstanceProvider, provider2: InstanceProvider) : this(provider2, provider1, 0)

    override fun get(): Any {
        return when (type) {
            0 -> {
                // The cast of provider2 fails with ClassCastException unless it is an
                // InstanceProvider.
                TimedStorageClient(provider1.get() as StorageClient, (provider2 as InstanceProvider).get() as TimeSource)
            }
            1 -> {
                StorageClientWrapper(provider1.get() as StorageSource)
            }
            2 -> {
                ProductImageClickListener(provider1.get() as Executor)
            }
            3 -> {
                val application: Application = provider1.get() as Application
                val lifecycleSource: LifecycleEventSource = LifecycleEventSource()
                val events = lifecycleSource.events
                val source = SubjectStream(events, 2)
                val bufferSize = StreamBase.BUFFER_SIZE
                // Stops with an error if the shared buffer size is not positive, before the
                // buffering stream is built.
                Validation.verifyPositive(bufferSize, "bufferSize")
                val stream: ConnectableStream = BufferingStream(source, bufferSize).publish()
                // The stream is connected before the lifecycle callbacks are registered, so it is
                // already live when the first activity event arrives.
                stream.connect()
                application.registerActivityLifecycleCallbacks(lifecycleSource)
                stream
            }
            else -> {
                // Default branch, where provider1 must supply the target string for the channel.
                val target: String = provider1.get() as String
                val logger: Logger = ChannelRegistry.logger
                var provider: ChannelProvider? = null
                val registry: ChannelRegistry
                // The class lock lets only one thread create and fill the shared registry, and a
                // call that finds an instance already there skips straight to reading it.
                synchronized(ChannelRegistry::class.java) {
                    val existing: ChannelRegistry? = ChannelRegistry.instance
                    if (existing == null) {
                        val providerClass = ChannelProvider::class.java
                        val candidates: List<*> = ChannelRegistry.candidateClasses()
                        val classLoader: ClassLoader? = ChannelProvider::class.java.classLoader
                        val priorityReader = PriorityReader(null)
                        val found = kotlin.jvm.internal.p_2.H(providerClass, candidates, classLoader, priorityReader)
                        ChannelRegistry.instance = ChannelRegistry()
                        for (candidate in found as List<ChannelProvider>) {
                            ChannelRegistry.logger.fine("Service loader found $candidate")
                            val current: ChannelRegistry = ChannelRegistry.instance
                            synchronized(current) {
                                // Each candidate's availability and the message go to
                                // checkCondition before the candidate is added under the
                                // registry's own lock.
                                Helpers.checkCondition("isAvailable() returned false", candidate.isAvailable())
                                current.allProviders.add(candidate)
                            }
                        }
                        val current: ChannelRegistry = ChannelRegistry.instance
                        synchronized(current) {
                            // Sorting a copy leaves allProviders as it is, and the sorted list is
                            // stored unmodifiable so that readers cannot change it.
                            val sorted = ArrayList(current.allProviders)
                            // Highest priority first
                            Collections.sort(sorted,
                                Collections.reverseOrder(androidx.compose.ui.platform.g0_2(current, 6)))
                            current.sortedProviders = Collections.unmodifiableList(sorted)
                        }
                    }
                    registry = ChannelRegistry.instance
                }
                val providers: List<*>
                // Reads sortedProviders under the same registry lock that guarded the write.
                synchronized(registry) {
                    providers = registry.sortedProviders
                }
                // The first entry of the sorted list is taken. An empty list leaves provider null,
                // and ProviderNotFoundException is then thrown.
                if (!providers.isEmpty()) {
                    provider = providers.get(0) as ChannelProvider
                }
                if (provider == null) {
                    throw ProviderNotFoundException()
                }
                // Builds the channel for the target with the chosen provider's builder.
                val channel: Channel = provider.forTarget(target).build()
                NullChecks.requireProvided(channel)
                channel
            }
        }
    }
}
