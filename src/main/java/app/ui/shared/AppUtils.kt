/*
 * Gathers static helpers and a class of small callback implementations. The companion object fakes
 * typeface styles on a Paint, fills a Sentry event from one named JSON field at a time, builds
 * argument bundles with fixed keys, and reads the display size; an instance answers the listener,
 * reader, writer and filter interfaces with fixed or pass-through results and keeps no state.
 */
package app.ui.shared

import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Typeface
import android.os.Bundle
import androidx.core.os.bundleOf
import checks.Check
import com.elmerio.models.MapLocation
import com.elmerio.models.Product
import io.sentry.util.CollectionUtils
import common.Entry
import common.EntryReader
import utils.DrawableUtils
import handlers.Handler
import inputs.Filter
import io.sentry.Breadcrumb
import io.sentry.ILogger
import io.sentry.JsonObjectReader
import io.sentry.SentryBaseEvent
import io.sentry.SentryDate
import io.sentry.SentryDateProvider
import io.sentry.SentryNanotimeDate
import io.sentry.protocol.Contexts
import io.sentry.protocol.DebugMeta
import io.sentry.protocol.Request
import io.sentry.protocol.SdkVersion
import io.sentry.protocol.SentryId
import io.sentry.protocol.User
import nodes.Node
import serial.ByteSink
import callbacks.Extractor
import serial.Writer
import share.ShareButtonClickListener
import share.ShareEvent

/**
 * Typeface, event-field and bundle helpers together with small shared callback implementations.
 */
class AppUtils : ShareButtonClickListener, Handler, EntryReader, Writer, Extractor, Filter, Check, SentryDateProvider {
    /**
     * None of the three constructors stores its argument, so every instance behaves the same.
     */
    constructor(mode: Int)

    constructor(drawableUtils: DrawableUtils)

    constructor(source: Any?)

    /**
     * Casts to Entry, so any other argument type throws ClassCastException; entryIndex below does
     * the same.
     */
    override fun isEntryActive(entry: Any?): Boolean = (entry as Entry).isActive()

    /**
     * Fixed at 443 whatever the instance was built from.
     */
    override fun defaultPort(): Int = 443

    override fun entryIndex(entry: Any?): Int = (entry as Entry).getIndex()

    /**
     * Ignores every share event.
     */
    override fun onShare(event: ShareEvent) {}

    /**
     * Returns the node's value unchanged; extract below likewise returns its input as is.
     */
    override fun valueOf(node: Node): Any? = node.value

    override fun extract(value: Any?): Any? = value

    /**
     * Each call returns a new SentryNanotimeDate, so each timestamp is taken at call time.
     */
    override fun now(): SentryDate = SentryNanotimeDate()

    /**
     * Copies length bytes of value, which must be a ByteArray, from offset into sink and returns
     * the next offset: offset 4 and length 10 give 14.
     */
    override fun writeBytes(sink: ByteSink, length: Int, value: Any?, offset: Int): Int {
        sink.write(value as ByteArray, offset, length)
        return offset + length
    }

    /**
     * Accepts every value.
     */
    override fun test(value: Any?): Boolean = true

    companion object {
        /** The full display's width (x) and height (y) in pixels. */
        val screenSize: Point
            get() = Resources.getSystem().displayMetrics.let { Point(it.widthPixels, it.heightPixels) }

        @JvmStatic
        fun applyTypefaceStyle(paint: Paint, typeface: Typeface) {
            val requestedStyle = typeface.style
            // A paint with no typeface counts as style 0, so nothing gets faked.
            val oldStyle = paint.typeface?.style ?: 0
            // Styles the new typeface lacks compared to the old one are faked on the paint
            val fake = oldStyle and requestedStyle.inv()
            if (fake and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }
            if (fake and Typeface.ITALIC != 0) {
                // A negative skew slants the glyphs, standing in for italic.
                paint.textSkewX = -0.25f
            }
            paint.typeface = typeface
        }

        @JvmStatic
        fun parseEventField(
            event: SentryBaseEvent,
            field: String,
            discardcall: JsonObjectReader,
            logger: ILogger,
        ): Boolean {
            // Returns true once it has read the value for a known field into event; for any other
            // name it returns false without touching the reader, so the caller must consume or
            // skip that value.
            when (field) {
                "debug_meta" -> {
                    event.debugMeta = discardcall.nextOrNull(logger, DebugMeta.Deserializer())
                    return true
                }
            }

            // The separate when blocks act as one dispatch because every field name is listed
            // once; each branch assigns or merges one field, then reports it handled.
            when (field) {
                "contexts" -> {
                    val deserializedContexts: Contexts = Contexts.Deserializer().deserialize(discardcall, logger)
                    // Merges into the event's existing contexts rather than replacing them.
                    event.contexts.putAll(deserializedContexts)
                    return true
                }
            }

            when (field) {
                "sdk" -> {
                    event.sdk = discardcall.nextOrNull(logger, SdkVersion.Deserializer())
                    return true
                }
            }

            when (field) {
                "request" -> {
                    event.request = discardcall.nextOrNull(logger, Request.Deserializer())
                    return true
                }
            }

            when (field) {
                "server_name" -> {
                    event.serverName = discardcall.nextStringOrNull()
                    return true
                }
                "dist" -> {
                    event.dist = discardcall.nextStringOrNull()
                    return true
                }
                "tags" -> {
                    // Unchecked cast: the reader's object is assumed to be a string map before it
                    // becomes the event's tags.
                    val deserializedTags = discardcall.nextObjectOrNull() as Map<String, String>
                    event.tags = CollectionUtils.newConcurrentHashMap(deserializedTags)
                    return true
                }
                "user" -> {
                    event.user = discardcall.nextOrNull(logger, User.Deserializer())
                    return true
                }
                "extra" -> {
                    val deserializedExtras = discardcall.nextObjectOrNull() as Map<String, Any>
                    event.extras = CollectionUtils.newConcurrentHashMap(deserializedExtras)
                    return true
                }
                "event_id" -> {
                    event.eventId = discardcall.nextOrNull(logger, SentryId.Deserializer())
                    return true
                }
                "release" -> {
                    event.release = discardcall.nextStringOrNull()
                    return true
                }
                "environment" -> {
                    event.environment = discardcall.nextStringOrNull()
                    return true
                }
                "platform" -> {
                    event.platform = discardcall.nextStringOrNull()
                    return true
                }
                "breadcrumbs" -> {
                    event.breadcrumbs = discardcall.nextListOrNull(logger, Breadcrumb.Deserializer())
                    return true
                }
                else -> return false
            }
        }

        /**
         * Builds the argument bundle for a product list.
         */
        @JvmStatic
        fun productListArgs(productList: ArrayList<Product>, fromCart: Boolean): Bundle = bundleOf(
            "consisted_products" to productList,
            "is_from_cart" to fromCart,
        )

        /**
         * Builds the argument bundle for a payment URL.
         */
        @JvmStatic
        fun paymentUrlArgs(paymentUrl: String, needsCartRecalculation: Boolean): Bundle =
            bundleOf(
                "payment_url" to paymentUrl,
                "with_generate_new_cart" to needsCartRecalculation,
            )

        /**
         * Builds the argument bundle for a map location.
         */
        @JvmStatic
        fun mapLocationArgs(mapLocation: MapLocation, isReadOnly: Boolean): Bundle = bundleOf(
            "location_details" to mapLocation,
            "is_read_only" to isReadOnly,
        )
    }
}
