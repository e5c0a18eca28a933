/*
 * Gathers unrelated helpers in one class. Companion functions build fragment argument bundles,
 * probe for classes by name, and write a Sentry event's fields into a JSON writer. Instance
 * methods implement single-method interfaces from Otto, gRPC, RxJava and local code. kind changes
 * behavior only in toString and read. create and close form a resource's lifecycle: create makes
 * an executor, and close expects that same executor back so it can shut it down.
 */
package app.helpers

import android.os.Bundle
import android.os.Looper
import com.squareup.otto.Bus as EventBus
import com.squareup.otto.ThreadEnforcer as MainThreadEnforcer
import com.elmerio.models.Product
import dm.OrderAction
import en.AddressHolder
import `in`.ValueExtractor
import io.sentry.ILogger
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.ObjectWriter
import io.sentry.SentryBaseEvent
import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import io.sentry.JsonObjectWriter as SerializationWriter
import io.reactivex.functions.Predicate as ObjectPredicate
import um.BufferReadOperation
import io.grpc.internal.ReadableBuffer as ReadBuffer
import io.grpc.internal.SharedResourceHolder.Resource as ResourceFactory
import io.grpc.internal.GrpcUtil as ThreadFactoryUtil
import androidx.core.os.bundleOf

// kind selects which of the shared implementations an instance stands for
class FeatureHelper(
    val kind: Int,
) : MainThreadEnforcer, OrderAction, ResourceFactory<Any>, BufferReadOperation, ValueExtractor, ObjectPredicate<Any> {

    /**
     * Kinds 18 and 22 return fixed labels, and the 22 label matches the thread name prefix used in
     * create. Every other kind falls back to the default class-name-and-hash form.
     */
    override fun toString(): String {
        return when (kind) {
            18 -> "service config is unused"
            22 -> "grpc-default-executor"
            else -> super.toString()
        }
    }

    companion object {
        /**
         * Returns false both when the class is missing and when loading it fails. With null
         * options there is no logger, so the failure goes unlogged but the answer is the same.
         */
        @JvmStatic
        fun isClassAvailable(d3Options: SentryOptions?, className: String): Boolean {
            val logger = d3Options?.getLogger()
            return loadClassSafely(className, logger) != null
        }

        /**
         * Class.forName also initializes the class, so a failing static initializer lands in the
         * Throwable branch. A missing class is logged at DEBUG, other failures at ERROR. The
         * UnsatisfiedLinkError branch must stay above the Throwable one to be reached, and every
         * failure returns null rather than throwing.
         */
        @JvmStatic
        fun loadClassSafely(className: String, logger: ILogger?): Class<*>? {
            return try {
                Class.forName(className)
            } catch (e: ClassNotFoundException) {
                logger?.log(
                    SentryLevel.DEBUG,
                    "Class not available:$className",
                    e
                )
                null
            } catch (e: UnsatisfiedLinkError) {
                logger?.log(
                    SentryLevel.ERROR,
                    "Failed to load (UnsatisfiedLinkError) $className",
                    e
                )
                null
            } catch (e: Throwable) {
                logger?.log(
                    SentryLevel.ERROR,
                    "Failed to initialize $className",
                    e
                )
                null
            }
        }

        /**
         * The id is stored as a Long, so readers must fetch order_id with getLong.
         */
        @JvmStatic
        fun createOrderArgs(orderId: Long, title: String) : Bundle {
            return bundleOf(
                Pair("arg_title", title),
                Pair("order_id", orderId)
            )
        }

        /** Arguments of ProductDetailsFragment shown inside a sheet. */
        fun createProductArgs(product: com.elmerio.models.ProductDetails, isBottomSheet: Boolean) : Bundle {
            return bundleOf(
                Pair("product", product),
                Pair("isBottomSheet", isBottomSheet)
            )
        }

        /**
         * Sets both availability flags on the caller's own product before converting it, so they
         * stay set on that object after the call. The boolean goes under is_digital_cards and the
         * name under arg_title.
         */
        @JvmStatic
        fun createProductArgs(product: Product, fromCart: Boolean) : Bundle {
            product.isAvailable = true
            product.isAvailableForProductDetails = true

            val title = product.name
            val productDetails = product.convertProductModelToProductDetails()
            return bundleOf(
                Pair("arg_title", title),
                Pair("product", productDetails),
                Pair("is_digital_cards", fromCart),
            )
        }

        /**
         * Writes members into a JSON object that the caller has already opened and must close; no
         * begin or end is emitted here. Keys come in a fixed order. Each optional field is skipped
         * when null, and tags, breadcrumbs and extras are also skipped when empty. Writer
         * IOExceptions propagate.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeSentryEvent(event: SentryBaseEvent, writer: ObjectWriter, logger: ILogger) {
            // Throws ClassCastException for any ObjectWriter that is not a JsonObjectWriter.
            val jsonWriter = writer as SerializationWriter
            if (event.eventId != null) {
                jsonWriter.name("event_id")
                jsonWriter.value(logger, event.eventId)
            }
            jsonWriter.name("contexts")
            jsonWriter.value(logger, event.contexts)
            if (event.sdk != null) {
                jsonWriter.name("sdk")
                jsonWriter.value(logger, event.sdk)
            }
            if (event.request != null) {
                jsonWriter.name("request")
                jsonWriter.value(logger, event.request)
            }
            if (event.tags != null && !event.tags!!.isEmpty()) {
                jsonWriter.name("tags")
                jsonWriter.value(logger, event.tags)
            }
            // Plain strings use the value overload without a logger, while objects and collections
            // use the overload that takes it.
            if (event.release != null) {
                jsonWriter.name("release")
                jsonWriter.value(event.release)
            }
            if (event.environment != null) {
                jsonWriter.name("environment")
                jsonWriter.value(event.environment)
            }
            if (event.platform != null) {
                jsonWriter.name("platform")
                jsonWriter.value(event.platform)
            }
            if (event.user != null) {
                jsonWriter.name("user")
                jsonWriter.value(logger, event.user)
            }
            if (event.serverName != null) {
                jsonWriter.name("server_name")
                jsonWriter.value(event.serverName)
            }
            if (event.dist != null) {
                jsonWriter.name("dist")
                jsonWriter.value(event.dist)
            }
            if (event.breadcrumbs != null && !event.breadcrumbs!!.isEmpty()) {
                jsonWriter.name("breadcrumbs")
                jsonWriter.value(logger, event.breadcrumbs)
            }
            if (event.debugMeta != null) {
                jsonWriter.name("debug_meta")
                jsonWriter.value(logger, event.debugMeta)
            }
            if (event.extras != null && !event.extras!!.isEmpty()) {
                jsonWriter.name("extra")
                jsonWriter.value(logger, event.extras)
            }
        }
    }

    /**
     * Rejects every input, whatever kind is.
     */
    override fun test(page: Any): Boolean {
        return false
    }

    override fun apply(value: Any?): Any? {
        return value
    }

    /**
     * Each call makes a new unbounded cached pool of daemon threads, named from the pattern with a
     * counter in place of %d.
     */
    override fun create(): Any {
        return Executors.newCachedThreadPool(
            ThreadFactoryUtil.getThreadFactory("grpc-default-executor-%d", true)
        )
    }

    /**
     * Passes only on the main looper's thread. Elsewhere, including a thread with no looper where
     * myLooper is null, check throws IllegalStateException naming the bus and the current looper.
     */
    override fun enforce(bus: EventBus) {
        check(Looper.myLooper() === Looper.getMainLooper()) {
            "Event bus $bus accessed from non-main " +
                    "thread " +
                    Looper.myLooper()
        }
    }

    override fun extract(socketAddress: AddressHolder): Any? {
        return socketAddress.address
    }

    /**
     * Kind 20 reads one unsigned byte (0 to 255) and returns it, ignoring the other arguments.
     * Otherwise it copies readableBytes bytes into chunk, which must be a non-null ByteBuffer, and
     * returns 0.
     */
    override fun read(
        storageOs: ReadBuffer,
        readableBytes: Int,
        chunk: Any?,
        maxToReadLimit: Int,
    ): Int {
        when (kind) {
            20 -> return storageOs.readUnsignedByte()
            else -> {
                val destBuffer = chunk as ByteBuffer?
                val limit: Int = destBuffer!!.limit()
                // Narrowing the limit makes readBytes stop after exactly readableBytes bytes. For
                // example, position 10, limit 100 and readableBytes 5 give limit 15, fill indexes
                // 10 to 14 and leave position at 15. A limit past capacity throws
                // IllegalArgumentException.
                destBuffer.limit(destBuffer.position() + readableBytes)
                storageOs.readBytes(destBuffer)
                // Puts back the caller's limit (100 in the example) and keeps the advanced
                // position.
                destBuffer.limit(limit)
                return 0
            }
        }
    }

    /**
     * Ends an executor from create: shutdown lets queued tasks finish but refuses new ones.
     * Anything other than an ExecutorService throws ClassCastException.
     */
    override fun close(executor: Any) {
        (executor as ExecutorService)
            .shutdown()
    }
}
