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
import io.sentry.SentryOptions
import io.sentry.g2_2
import io.sentry.h2_2
import io.sentry.p2_2
import io.sentry.r0_2
import io.sentry.transport.AsyncHttpTransport
import io.sentry.transport.ITransport
import io.sentry.transport.RateLimiter
import java.io.IOException
import java.io.OutputStream
import java.lang.reflect.Method
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import app.util.TransportRequestDetails
import pn.MapFunction
import pn.RunAction
import s5.VectorDrawableState
import s5.VectorDrawableWrapper
import tm.ValueAccessor
import tm.ValueEntry
import tm.ValueHolder
import um.BufferReadOperation
import um.ReadBuffer
import um.SafeBufferReadOperation
import um.SharedResource
import um.ThreadUtils
import w.BundleUtils
import w3.ResourceDrawables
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
    SharedResource,
    RunAction,
    MapFunction,
    r0_2,
    h2_2 {
    /**
     * With no argument the instance behaves as variant 19, which takes the default branch of every
     * dispatch below.
     */
    constructor() : this(19)

    /**
     * Variant 18 reads from a ValueHolder; every other variant casts to ValueEntry, so passing the
     * wrong type throws ClassCastException.
     */
    override fun readBoolean(o: Any?): Boolean =
        when (variant) {
            18 -> (o as ValueHolder).booleanValue()
            else -> (o as ValueEntry).booleanValue()
        }

    override fun apply(o: Any?): Any? = o

    /**
     * Variant 17 wraps the context in the saved app language; other variants return it unchanged.
     */
    fun wrapContext(context: Context): Context =
        when (variant) {
            17 -> LocaleContextWrapper.wrap(context)
            else -> context
        }

    /**
     * Variant 22 owns the scheduled timer pool from create; others own the cached pool. The cast
     * must match the variant that created the resource.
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

    override fun create(): Any? =
        when (variant) {
            22 -> {
                // A single timer thread is enough for scheduling; the name pattern numbers each
                // thread.
                val service = Executors.newScheduledThreadPool(1, ThreadUtils.getThreadFactory("grpc-timer-%d"))
                try {
                    // Cancelled tasks are dropped from the queue where the runtime supports it.
                    service.javaClass
                        .getMethod("setRemoveOnCancelPolicy", java.lang.Boolean.TYPE)
                        .invoke(service, true)
                } catch (e: NoSuchMethodException) {
                } catch (e: RuntimeException) {
                    // Runtime failures from the reflective call propagate unchanged; checked ones
                    // are wrapped so create never declares them.
                    throw e
                } catch (e: Exception) {
                    throw RuntimeException(e)
                }
                // The unconfigurable wrapper stops callers from casting back and changing pool
                // settings after the cancel policy is set.
                Executors.unconfigurableScheduledExecutorService(service)
            }
            else -> Executors.newCachedThreadPool(ThreadUtils.getThreadFactory("grpc-okhttp-%d"))
        }

    override fun d(
        options: SentryOptions,
        requestDetails: TransportRequestDetails,
    ): ITransport = AsyncHttpTransport(options, RateLimiter(options), options.transportGate, requestDetails)

    override fun f(): g2_2 = p2_2()

    @Throws(IOException::class)
    override fun read(
        buffer: ReadBuffer,
        length: Int,
        dest: Any?,
        value: Int,
    ): Int {
        when (variant) {
            // Variant 20 discards the bytes; other variants require dest to be an OutputStream.
            // Both paths always return 0.
            20 -> buffer.skipBytes(length)
            else -> buffer.readBytes(dest as OutputStream, length)
        }
        return 0
    }

    override fun findAllProducers(listener: Any): HashMap<Any?, Any?> {
        val listenerClass = listener.javaClass
        val handlers = HashMap<Any?, Any?>()
        // On a cache miss the scan fills only the local map passed as the producer target; the
        // subscriber map here is thrown away.
        var methods = AnnotatedMethodCache.producersCache[listenerClass] as Map<*, *>?
        if (methods == null) {
            val loaded = HashMap<Any?, Any?>()
            methods = loaded
            AnnotatedMethodCache.loadAnnotatedMethods(listenerClass, loaded, HashMap<Any?, Any?>())
        }
        if (methods.isNotEmpty()) {
            for ((key, value) in methods) {
                // Each producer method is bound to this listener instance, one handle per key.
                handlers[key] = ProducerHandle(listener, value as Method)
            }
        }
        return handlers
    }

    override fun findAllSubscribers(listener: Any): HashMap<Any?, Any?> {
        val listenerClass = listener.javaClass
        val handlers = HashMap<Any?, Any?>()
        var methods = AnnotatedMethodCache.subscribersCache[listenerClass] as Map<*, *>?
        if (methods == null) {
            val loaded = HashMap<Any?, Any?>()
            methods = loaded
            // Mirror of findAllProducers: the producer target is discarded and only subscribers
            // are kept.
            AnnotatedMethodCache.loadAnnotatedMethods(listenerClass, HashMap<Any?, Any?>(), loaded)
        }
        if (methods.isNotEmpty()) {
            for ((key, value) in methods) {
                // A key can map to several methods, so each key gets its own set of handles.
                val subscribers = HashSet<Any?>()
                for (method in value as Set<*>) {
                    subscribers.add(SubscriberHandle(listener, method as Method))
                }
                handlers[key] = subscribers
            }
        }
        return handlers
    }

    override fun run() {}

    /**
     * Only variants 24 and 25 have descriptive names; others fall back to the default object
     * string.
     */
    override fun toString(): String =
        when (variant) {
            24 -> "EmptyAction"
            25 -> "IdentityFunction"
            else -> super.toString()
        }

    companion object {
        @JvmStatic
        fun createTintedVectorDrawable(
            resId: Int,
            context: Context,
            color: Int,
        ): VectorDrawableWrapper {
            val resources = context.resources
            val theme = context.theme
            val drawable = VectorDrawableWrapper()
            drawable.delegateDrawable = ResourceDrawables.getDrawable(resources, resId, theme)
            VectorDrawableState(drawable.delegateDrawable.constantState)
            // SRC_IN keeps the drawable's alpha shape and replaces its colours with the tint.
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            return drawable
        }

        /**
         * Keys differ from productDetailsArgs ("arg_product_details" versus "product_details");
         * each reader expects its own keys.
         */
        @JvmStatic
        fun productArgs(
            productDetails: ProductDetails,
            isFromProductDetails: Boolean,
        ): Bundle =
            BundleUtils.bundleOf(
                "arg_product_details" to productDetails,
                "arg_is_from_product_de" to isFromProductDetails,
            )

        @JvmStatic
        fun pageArgs(
            title: String,
            pageId: String,
        ): Bundle {
            val bundle = Bundle()
            bundle.putString("arg_title", title)
            bundle.putString("page_id", pageId)
            return bundle
        }

        @JvmStatic
        fun productDetailsArgs(
            productDetails: ProductDetails,
            isFromProductDetails: Boolean,
        ): Bundle =
            BundleUtils.bundleOf(
                "product_details" to productDetails,
                "arg_is_from_product_details" to isFromProductDetails,
            )

        @JvmStatic
        fun ratingArgs(
            rating: Long,
            title: String,
        ): Bundle =
            BundleUtils.bundleOf(
                "arg_rating" to rating,
                "arg_title" to title,
            )

        /**
         * A null category still yields a bundle, with null stored for both the category and its
         * title.
         */
        @JvmStatic
        fun categoryArgs(
            category: StoreCategory?,
            hasThirdLevel: Boolean,
        ): Bundle =
            BundleUtils.bundleOf(
                "store_category" to category,
                "arg_title" to category?.name,
                "has_third_level" to hasThirdLevel,
            )
    }
}
