package app.ui.shared

import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import bundles.BundleUtils
import checks.Check
import com.elmerio.models.MapLocation
import com.elmerio.models.Product
import io.sentry.util.CollectionUtils
import common.Entry
import common.EntryReader
import utils.DrawableUtils
import handlers.Handler
import inputs.Filter
import io.sentry.d2_2
import io.sentry.e1_2
import io.sentry.e_2
import io.sentry.g2_2
import io.sentry.h2_2
import io.sentry.j0_2
import io.sentry.protocol.c_2
import io.sentry.protocol.j_2
import io.sentry.v2_2
import nodes.Node
import serial.ByteSink
import callbacks.Extractor
import serial.Writer
import share.ShareButtonClickListener
import share.ShareEvent

/**
 * Typeface, event-field and bundle helpers together with small shared callback implementations.
 */
class AppUtils : ShareButtonClickListener, Handler, EntryReader, Writer, Extractor, Filter, Check, h2_2 {
    /**
     * Takes a mode and ignores it; no instance state is set up.
     */
    constructor(mode: Int)

    constructor(drawableUtils: DrawableUtils)

    constructor(source: Any?)

    override fun isEntryActive(entry: Any?): Boolean = (entry as Entry).isActive()

    /**
     * Always reports port 443, whatever the caller.
     */
    override fun defaultPort(): Int = 443

    override fun entryIndex(entry: Any?): Int = (entry as Entry).getIndex()

    override fun onShare(event: ShareEvent) {}

    override fun valueOf(node: Node): Any? = node.value

    override fun extract(value: Any?): Any? = value

    override fun f(): g2_2 = v2_2()

    /**
     * Copies length bytes starting at offset into the sink and returns the offset just past them,
     * so the next write can start there. The value must be a ByteArray or the cast throws.
     */
    override fun writeBytes(sink: ByteSink, length: Int, value: Any?, offset: Int): Int {
        sink.write(value as ByteArray, offset, length)
        return offset + length
    }

    /**
     * Accepts every value; this filter never rejects anything.
     */
    override fun test(value: Any?): Boolean = true

    companion object {
        @JvmStatic
        fun applyTypefaceStyle(paint: Paint, typeface: Typeface) {
            val requestedStyle = typeface.style
            // A paint with no typeface counts as style 0, so nothing is faked.
            val oldStyle = paint.typeface?.style ?: 0
            // Styles the new typeface lacks compared to the old one are faked on the paint
            val fake = oldStyle and requestedStyle.inv()
            if (fake and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }
            if (fake and Typeface.ITALIC != 0) {
                // A skew of -0.25 slants glyphs to the right to imitate italic.
                paint.textSkewX = -0.25f
            }
            paint.typeface = typeface
        }

        @JvmStatic
        fun parseEventField(
            event: d2_2,
            field: String,
            discardcall: e1_2,
            logger: j0_2,
        ): Boolean {
            when (field) {
                "debug_meta" -> {
                    event.q = discardcall.g0(logger, e_2(24))
                    return true
                }
            }

            when (field) {
                "contexts" -> {
                    // Contexts are merged into the existing map rather than replacing it, so keys
                    // already on the event stay unless overwritten.
                    val deserializedContexts: c_2 = e_2.e(discardcall, logger)
                    event.e.putAll(deserializedContexts)
                    return true
                }
            }

            when (field) {
                "sdk" -> {
                    event.f = discardcall.g0(logger, j_2(6))
                    return true
                }
            }

            when (field) {
                "request" -> {
                    event.g = discardcall.g0(logger, j_2(3))
                    return true
                }
            }

            when (field) {
                "server_name" -> {
                    event.n = discardcall.s0()
                    return true
                }
                "dist" -> {
                    event.o = discardcall.s0()
                    return true
                }
                "tags" -> {
                    val deserializedTags = discardcall.d0() as Map<String?, String?>
                    // The tags map is copied, so later changes to the parsed map do not reach the
                    // event.
                    event.h = CollectionUtils.newConcurrentHashMap(deserializedTags)
                    return true
                }
                "user" -> {
                    event.l = discardcall.g0(logger, j_2(17))
                    return true
                }
                "extra" -> {
                    val deserializedExtras = discardcall.d0() as Map<String?, Any?>
                    // Extras are copied like tags.
                    event.r = CollectionUtils.newConcurrentHashMap(deserializedExtras)
                    return true
                }
                "event_id" -> {
                    event.d = discardcall.g0(logger, j_2(8))
                    return true
                }
                "release" -> {
                    event.i = discardcall.s0()
                    return true
                }
                "environment" -> {
                    event.j = discardcall.s0()
                    return true
                }
                "platform" -> {
                    event.k = discardcall.s0()
                    return true
                }
                "breadcrumbs" -> {
                    event.p = discardcall.P(logger, e_2(0))
                    return true
                }
                else -> return false
            }
        }

        /**
         * Builds the argument bundle for a product list.
         */
        @JvmStatic
        fun productListArgs(productList: ArrayList<Product>, fromCart: Boolean): Bundle = BundleUtils.bundleOf(
            "consisted_products" to productList,
            "is_from_cart" to fromCart,
        )

        /**
         * Builds the argument bundle for a payment URL.
         */
        @JvmStatic
        fun paymentUrlArgs(paymentUrl: String, needsCartRecalculation: Boolean): Bundle =
            BundleUtils.bundleOf(
                "payment_url" to paymentUrl,
                "with_generate_new_cart" to needsCartRecalculation,
            )

        /**
         * Builds the argument bundle for a map location.
         */
        @JvmStatic
        fun mapLocationArgs(mapLocation: MapLocation, isReadOnly: Boolean): Bundle = BundleUtils.bundleOf(
            "location_details" to mapLocation,
            "is_read_only" to isReadOnly,
        )
    }
}
