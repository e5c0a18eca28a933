/*
 * Routes many callback interfaces through one class, where the integer variant picks the branch
 * for value reads, context wrapping, executor creation and shutdown, buffer reads and toString.
 * The Sentry transport and clock, the no-op action, the identity function and the annotated-method
 * lookups behave the same whatever the variant. The lookups wrap each cached or freshly loaded
 * Method in a producer or subscriber handle bound to the listener. The companion builds tinted
 * vector drawables and the argument Bundles for the store screens.
 */
package app.store.sheets

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import bm.AnnotatedMethodCache
import bm.HandlerLookup
import bm.ProducerHandle
import bm.SubscriberHandle
import cm.ValueReader
import com.elmerio.models.ProductDetails
import com.elmerio.models.StoreCategory
import io.sentry.ITransportFactory
import io.sentry.RequestDetails
import io.sentry.SentryDate
import io.sentry.SentryDateProvider
import io.sentry.SentryNanotimeDate
import io.sentry.SentryOptions
import io.sentry.transport.AsyncHttpTransport
import io.sentry.transport.ITransport
import io.sentry.transport.RateLimiter
import java.io.IOException
import java.io.OutputStream
import java.lang.reflect.Method
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import io.reactivex.functions.Function as MapFunction
import io.reactivex.functions.Action as RunAction
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import tm.ValueAccessor
import tm.ValueEntry
import tm.ValueHolder
import um.BufferReadOperation
import io.grpc.internal.ReadableBuffer as ReadBuffer
import um.SafeBufferReadOperation
import io.grpc.internal.SharedResourceHolder.Resource as SharedResource
import io.grpc.internal.GrpcUtil as ThreadUtils
import androidx.core.os.bundleOf
import app.theme.LocaleContextWrapper

/**
 * Shared implementation of several callback interfaces; [variant] selects the behaviour.
 */
class GeneralDispatcher(
    @JvmField var variant: Int,
) : HandlerLookup,
    ValueReader,
    ValueAccessor,
    BufferReadOperation,
    SafeBufferReadOperation,
    SharedResource<Any?>,
    RunAction,
    MapFunction<Any, Any?>,
    ITransportFactory,
    SentryDateProvider {
    /**
     * With no arguments the variant is 19, so every when falls through to its else branch.
     */
    constructor() : this(19)

    /**
     * Variant 18 reads from a ValueHolder, and any other variant reads from a ValueEntry; passing
     * the other type throws ClassCastException.
     */
    override fun readBoolean(o: Any?): Boolean =
        when (variant) {
            18 -> (o as ValueHolder).booleanValue()
            else -> (o as ValueEntry).booleanValue()
        }

    /**
     * Returns its input unchanged; toString names this "IdentityFunction" only when the variant is
     * 25.
     */
    override fun apply(o: Any): Any? = o

    /**
     * Variant 17 wraps the context in the saved app language; other variants return it unchanged.
     */
    fun wrapContext(context: Context): Context =
        when (variant) {
            17 -> LocaleContextWrapper.wrap(context)
            else -> context
        }

    /**
     * Must be called with the same variant that created the executor: variant 22 expects the
     * scheduled executor from create(), and all other variants expect a plain ExecutorService.
     */
    override fun close(o: Any?) {
        when (variant) {
            22 -> (o as ScheduledExecutorService).shutdown()
            else -> (o as ExecutorService).shutdown()
        }
    }

    override fun readInt(o: Any?): Int =
        when (variant) {
            18 -> (o as ValueHolder).intValue()
            else -> (o as ValueEntry).intValue()
        }

    /**
     * Variant 22 builds a single-thread scheduled pool; every other variant builds a cached pool
     * whose threads are made on demand.
     */
    override fun create(): Any? =
        when (variant) {
            22 -> {
                // The second getThreadFactory argument marks the threads as daemon threads, so
                // they do not keep the JVM alive, and each thread is named from the pattern with
                // its number.
                val service = Executors.newScheduledThreadPool(1, ThreadUtils.getThreadFactory("grpc-timer-%d", true))
                // The policy is set through reflection, so a runtime that lacks the method still
                // returns a working pool instead of failing.
                try {
                    // Cancelled tasks are dropped from the queue where the runtime supports it.
                    service.javaClass
                        .getMethod("setRemoveOnCancelPolicy", java.lang.Boolean.TYPE)
                        .invoke(service, true)
                } catch (e: NoSuchMethodException) {
                } catch (e: RuntimeException) {
                    // Unchecked failures from the reflective call pass through as they are.
                    throw e
                } catch (e: Exception) {
                    // Checked reflection failures, such as access or invocation errors, are
                    // rethrown as unchecked exceptions.
                    throw RuntimeException(e)
                }
                // The wrapper exposes only the scheduling methods, so callers cannot reconfigure
                // the pool after creation.
                Executors.unconfigurableScheduledExecutorService(service)
            }
            else -> Executors.newCachedThreadPool(ThreadUtils.getThreadFactory("grpc-okhttp-%d", true))
        }

    /**
     * Each call makes a new RateLimiter, so separate transports do not share rate-limit state.
     */
    override fun create(
        options: SentryOptions,
        requestDetails: RequestDetails,
    ): ITransport = AsyncHttpTransport(options, RateLimiter(options), options.transportGate, requestDetails)

    /**
     * Supplies Sentry timestamps from SentryNanotimeDate, whatever the variant.
     */
    override fun now(): SentryDate = SentryNanotimeDate()

    /**
     * Returns 0 for every variant, whatever the length.
     */
    @Throws(IOException::class)
    override fun read(
        buffer: ReadBuffer,
        length: Int,
        dest: Any?,
        value: Int,
    ): Int {
        when (variant) {
            // Variant 20 discards length bytes and ignores dest; any other variant copies them
            // into dest, which must then be an OutputStream.
            20 -> buffer.skipBytes(length)
            else -> buffer.readBytes(dest as OutputStream, length)
        }
        return 0
    }

    /**
     * Returns one ProducerHandle per key, each pairing the listener with its Method; no methods
     * means an empty map.
     */
    override fun findAllProducers(listener: Any): HashMap<Any?, Any?> {
        val listenerClass = listener.javaClass
        val handlers = HashMap<Any?, Any?>()
        // On a cache miss, a fresh map is filled by loadAnnotatedMethods and used instead.
        var methods = AnnotatedMethodCache.producersCache[listenerClass] as Map<*, *>?
        if (methods == null) {
            // Only the producer map is read back; the subscriber map passed alongside it is left
            // unused here.
            val loaded = HashMap<Any?, Any?>()
            methods = loaded
            AnnotatedMethodCache.loadAnnotatedMethods(listenerClass, loaded, HashMap<Any?, Any?>())
        }
        if (methods.isNotEmpty()) {
            for ((key, value) in methods) {
                handlers[key] = ProducerHandle(listener, value as Method)
            }
        }
        return handlers
    }

    /**
     * Like findAllProducers, except each key maps to a set of SubscriberHandles, one for each
     * Method.
     */
    override fun findAllSubscribers(listener: Any): HashMap<Any?, Any?> {
        val listenerClass = listener.javaClass
        val handlers = HashMap<Any?, Any?>()
        var methods = AnnotatedMethodCache.subscribersCache[listenerClass] as Map<*, *>?
        if (methods == null) {
            val loaded = HashMap<Any?, Any?>()
            methods = loaded
            // The arguments mirror findAllProducers: a throwaway producer map first, then the
            // subscriber map that is read back.
            AnnotatedMethodCache.loadAnnotatedMethods(listenerClass, HashMap<Any?, Any?>(), loaded)
        }
        if (methods.isNotEmpty()) {
            for ((key, value) in methods) {
                // A new set is made per key, so two keys never share one set.
                val subscribers = HashSet<Any?>()
                for (method in value as Set<*>) {
                    subscribers.add(SubscriberHandle(listener, method as Method))
                }
                handlers[key] = subscribers
            }
        }
        return handlers
    }

    /**
     * A deliberate no-op; toString reports "EmptyAction" only when the variant is 24.
     */
    override fun run() {}

    /**
     * Variants other than 24 and 25 keep the default Object description.
     */
    override fun toString(): String =
        when (variant) {
            24 -> "EmptyAction"
            25 -> "IdentityFunction"
            else -> super.toString()
        }

    companion object {
        @JvmStatic
        fun createTintedDrawable(
            resId: Int,
            context: Context,
            color: Int,
        ): VectorDrawableCompat {
            val resources = context.resources
            val theme = context.theme
            // The double bang throws NullPointerException if the resource cannot be loaded as a
            // vector drawable.
            val drawable = VectorDrawableCompat.create(resources, resId, theme)!!
            // SRC_IN keeps the drawable's shape and alpha but replaces its colour with the given
            // one.
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            return drawable
        }

        /**
         * Keys differ from buildProductDetailsExtras ("arg_product_details" versus "product_details");
         * each reader expects its own keys.
         */
        @JvmStatic
        fun buildProductDetailsArgs(
            productDetails: ProductDetails,
            isFromProductDetails: Boolean,
        ): Bundle =
            bundleOf(
                "arg_product_details" to productDetails,
                "arg_is_from_product_de" to isFromProductDetails,
                // the keys MoreProductDetailsSheetFragment reads
                "PRODUCT" to productDetails,
                "SECONDARY_LAYOUT" to isFromProductDetails,
            )

        /**
         * Both values are stored as strings under fixed keys; the title shares its "arg_title" key
         * with the rating and category builders.
         */
        @JvmStatic
        fun buildTitledPageArgs(
            title: String,
            pageId: String,
        ): Bundle {
            val bundle = Bundle()
            bundle.putString("arg_title", title)
            bundle.putString("page_id", pageId)
            return bundle
        }

        /**
         * A single key set, for readers that expect "product_details".
         */
        @JvmStatic
        fun buildProductDetailsExtras(
            productDetails: ProductDetails,
            isFromProductDetails: Boolean,
        ): Bundle =
            bundleOf(
                "product_details" to productDetails,
                "arg_is_from_product_details" to isFromProductDetails,
            )

        /**
         * The rating id is stored as a Long under "arg_rating".
         */
        @JvmStatic
        fun buildRatingArgs(
            ratingId: Long,
            title: String,
        ): Bundle =
            bundleOf(
                "arg_rating" to ratingId,
                "arg_title" to title,
            )

        /**
         * A null category stores null for both the category and the title.
         */
        @JvmStatic
        fun categoryArgs(
            category: StoreCategory?,
            hasThirdLevel: Boolean,
        ): Bundle =
            bundleOf(
                "store_category" to category,
                "arg_title" to category?.name,
                "has_third_level" to hasThirdLevel,
            )
    }
}
