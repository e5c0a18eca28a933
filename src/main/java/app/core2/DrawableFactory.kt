/*
 * Gathers many unrelated callback implementations in one class, DrawableFactory, whose shared
 * companion instances each serve one role: Compose slot reuse and drawing, float parsing, seeking,
 * percent-encoding, encoder configuration, span sizes, CardView shadow padding and install-failure
 * logging. The class declares no instance fields, so every instance behaves alike, and callers
 * pick one by the companion field's name. Static helpers build gradient drawables, compute
 * triangle areas, read a system property through reflection, and choose ExoPlayer retry delays and
 * fallbacks from a load error. parseAsciiBytes undoes toAsciiBytes, and toAsciiBytes takes its hex
 * digits from HEX_DIGITS.
 */
package app.core2

import androidx.compose.ui.graphics.drawscope.ContentDrawScope as ActionReceiver
import androidx.compose.ui.BiasAlignment as Alignment2D
import androidx.compose.ui.BiasAlignment.Horizontal as AlignmentHorizontal
import androidx.compose.ui.BiasAlignment.Vertical as AlignmentVertical
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.Log
import androidx.cardview.widget.CardView
import card.CardDrawable
import card.CardShadowMath
import card.CardViewDelegate
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.upstream.DataSourceException
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.Loader
import com.google.android.gms.tasks.OnFailureListener
import config.ConfigHolder
import decoder.Decoder
import androidx.compose.ui.draw.DrawModifier as DrawDelegate
import app.imageRequest.Encoder
import com.google.firebase.encoders.config.EncoderConfig as EncoderBuilder
import com.google.firebase.encoders.config.EncoderConfig
import utils.DrawableUtils
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Serializable
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.security.cert.Certificate
import java.util.Arrays
import java.util.logging.Level
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import kotlin.math.ceil
import kotlin.math.min
import kotlinx.coroutines.flow.SharingStarted
import androidx.compose.ui.layout.SubcomposeSlotReusePolicy.SlotIdsSet as SlotIdSet
import androidx.compose.ui.layout.SubcomposeSlotReusePolicy as ValueSerializer
import listener.Listener
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy.LoadErrorInfo
import com.google.android.exoplayer2.extractor.ExtractorInput as Measurement
import com.google.android.exoplayer2.extractor.SeekMap as Result
import com.google.android.exoplayer2.extractor.SeekMap.Unseekable as TimeoutBounds
import network.DispatchTarget
import network.LogHolder
import parser.TimeSource
import parser.Transformer
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy.FallbackSelection as RetryPolicy
import java.io.IOException as ReaderException
import com.airbnb.lottie.parser.moshi.JsonReader as ValueReader
import release.Releaser
import resolver.Resolver
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy.FallbackOptions as RetryContext
import scheduler.Scheduler
import kotlin.text.Charsets
import com.google.android.datatransport.cct.internal.AutoBatchedLogRequestEncoder

/**
 * Most overrides return a fixed value or do nothing, so an instance only carries meaning for the
 * interface that its companion field names.
 */
class DrawableFactory : ValueSerializer, Transformer, Resolver, DrawDelegate,
    ConfigHolder, DispatchTarget, Decoder, Encoder, Releaser, Listener, Scheduler,
    OnFailureListener {

    /**
     * No index maps to a key and no key to an index: getKey always gives null and getIndex always
     * gives -1.
     */
    override fun getKey(index: Int): Any? {
        return null
    }

    override fun getIndex(key: Any): Int {
        return -1
    }

    /**
     * Clearing the set means no previously composed slot is kept for reuse.
     */
    override fun getSlotsToRetain(slotIds: SlotIdSet) {
        slotIds.clear()
    }

    override fun isEnabled(): Boolean {
        return true
    }

    /**
     * The input is never read, and the result is -1 in every case.
     */
    override fun read(measurement: Measurement): Long {
        return -1L
    }

    /**
     * Draws the content unchanged.
     */
    override fun ActionReceiver.draw() {
        drawContent()
    }

    /**
     * Any two values are reported as incompatible, including equal ones.
     */
    override fun areCompatible(first: Any?, second: Any?): Boolean {
        return false
    }

    /**
     * Reports an unseekable stream whose duration is unknown (C.TIME_UNSET).
     */
    override fun createResult(): Result {
        return TimeoutBounds(C.TIME_UNSET)
    }

    // Percent-encodes every byte outside printable ASCII, and '%' itself.
    override fun toAsciiBytes(serializable: Serializable): ByteArray {
        // A non-String argument throws ClassCastException here.
        val s = serializable as String
        val data = s.toByteArray(Charsets.UTF_8)
        var i = 0
        // Fast scan: while every byte is in 32..125 and is not '%', nothing needs escaping, and
        // the original array is returned without copying.
        while (i < data.size) {
            val b = data[i]
            // Bytes are signed, so every UTF-8 byte above 0x7F is negative and fails the >= 32
            // test; 126 ('~') and 127 are escaped as well.
            if (b >= 32 && b < 126 && b != '%'.code.toByte()) {
                i++
            } else {
                // Sized for the worst case: the i clean bytes are copied as they are, plus three
                // bytes for each remaining byte; for example 10 bytes with the first escape at i =
                // 4 give 6*3 + 4 = 22.
                val dest = ByteArray((data.size - i) * 3 + i)
                if (i != 0) {
                    System.arraycopy(data, 0, dest, 0, i)
                }
                var len = i
                while (i < data.size) {
                    val newByteVal = data[i]
                    if (newByteVal >= 32 && newByteVal < 126 && newByteVal != '%'.code.toByte()) {
                        dest[len++] = newByteVal
                        i++
                    } else {
                        val idx = len + 1
                        dest[len] = '%'.code.toByte()
                        val idx2 = idx + 1
                        // ushr followed by masking yields the high nibble even for negative bytes:
                        // é is C3 A9 in UTF-8, -61 (0xC3) gives 0xC, and so the byte is written as
                        // '%','C','3'.
                        dest[idx] = HEX_DIGITS[newByteVal.toInt().ushr(4) and 15]
                        len = idx2 + 1
                        dest[idx2] = HEX_DIGITS[newByteVal.toInt() and 15]
                        i++
                    }
                }
                // Trims the buffer to the bytes actually written; for example "a é" becomes 'a','
                // ','%','C','3','%','A','9'.
                return Arrays.copyOf(dest, len)
            }
        }
        return data
    }

    override fun seekTo(value: Long) {}

    /**
     * Every companion instance is built with this constructor.
     */
    constructor()

    constructor(values: IntArray, animator: ValueAnimator)

    // Reads the handshake details; a missing peer certificate is only logged.
    constructor(session: SSLSession) {
        session.cipherSuite
        val localCerts: Array<out Certificate?>? = session.localCertificates
        if (localCerts != null) {
            val localCertificate = localCerts[0]
        }

        try {
            val peerCertificates = session.peerCertificates
            if (peerCertificates != null) {
                val peerCertificate = peerCertificates[0]
            }
        } catch (e: SSLPeerUnverifiedException) {
            LogHolder.logger.log(
                Level.FINE, String.format(
                    "Peer cert not available for peerHost=%s", *arrayOf(
                        session.peerHost
                    )
                ), e
            )
        }
    }

    @Throws(ReaderException::class)
    override fun parse(reader: ValueReader, i: Float): Any? {
        return TimeSource.readFloat(reader) * i
    }

    override fun onFailure(e: Exception) {
        Log.e("OptionalModuleUtils", "Failed to request modules install request", e)
    }

    // Decodes "%XX" sequences; input without them is read byte for byte.
    override fun parseAsciiBytes(bytes: ByteArray): Any? {
        var i = 0
        var str: String
        while (true) {
            if (i < bytes.size) {
                val b = bytes[i]
                // A '%' with fewer than two bytes after it counts as plain, so "ab%4" takes the
                // fast path; any byte outside 32..125, or a '%' followed by two more bytes,
                // switches to decoding.
                if (b >= 32 && b < 126 && (b != '%'.code.toByte() || i + 2 >= bytes.size)) {
                    i++
                } else {
                    // The decoded size never exceeds the input size, because each escape shrinks
                    // three bytes to one.
                    val buffer = ByteBuffer.allocate(bytes.size)
                    var j = 0
                    while (true) {
                        if (j < bytes.size) {
                            if (bytes[j] == '%'.code.toByte() && j + 2 < bytes.size) {
                                // toInt(16) parses the two bytes after '%': "%41" puts 0x41 ('A');
                                // a pair such as "%zz" throws, the '%' is kept as a raw byte, and
                                // the next two bytes are copied on later passes.
                                try {
                                    buffer.put(
                                        String(
                                            bytes,
                                            j + 1,
                                            2,
                                            Charsets.US_ASCII
                                        ).toInt(16).toByte()
                                    )
                                    j += 3
                                    continue
                                } catch (ignored: NumberFormatException) {
                                }
                            }
                            buffer.put(bytes[j]) // if not decoded, add the raw byte
                            j++
                        } else {
                            // The decoded bytes are read as UTF-8, so "%C3%A9" becomes "é", and
                            // byte sequences that are not valid UTF-8 turn into replacement
                            // characters.
                            str = String(
                                buffer.array(), 0, buffer.position(),
                                Charsets.UTF_8
                            )
                            return str
                        }
                    }
                }
            } else {
                // Every byte here is in 32..125, so ISO-8859-1 maps each byte to the same
                // character.
                str = String(bytes, StandardCharsets.ISO_8859_1)
                break
            }
        }
        return str
    }

    override fun shutdown() {}

    fun configure(config: EncoderConfig<*>) {
        // EncoderBuilder and EncoderConfig name the same type, so the cast only restates it; the
        // registrations held by AutoBatchedLogRequestEncoder.CONFIG are applied to config.
        AutoBatchedLogRequestEncoder.CONFIG.configure(config as EncoderBuilder<*>)
    }

    fun getSpanSize(viewType: Int): Int {
        // viewType 7 takes 6 span units, and every other type takes 3.
        return if (viewType == 7) 6 else 3
    }

    companion object {
        /**
         * DISPATCH_ZERO starts sharing at once; DISPATCH_ONE starts at the first subscriber and
         * then never stops.
         */
        @JvmField
        val DISPATCH_ZERO = SharingStarted.Eagerly

        @JvmField
        val DISPATCH_ONE = SharingStarted.Lazily

        /**
         * Separate instances, each named for the interface role its callers use; because the class
         * has no instance fields, they all behave identically.
         */
        @JvmField
        val SLOT_REUSE_POLICY = DrawableFactory()

        @JvmField
        val KEY_INDEX_MAP = DrawableFactory()

        @JvmField
        val CONTENT_DRAWER = DrawableFactory()

        @JvmField
        val FLOAT_PARSER = DrawableFactory()

        @JvmField
        val SEEKER = DrawableFactory()

        @JvmField
        val ASCII_MARSHALLER = DrawableFactory()

        /**
         * On each axis, a bias of -1 is start or top, 0 is center and 1 is end or bottom.
         */
        @JvmField
        val TOP_START = Alignment2D(-1.0f, -1.0f)

        @JvmField
        val TOP_CENTER = Alignment2D(0.0f, -1.0f)

        @JvmField
        val TOP_END = Alignment2D(1.0f, -1.0f)

        @JvmField
        val CENTER_START = Alignment2D(-1.0f, 0.0f)

        @JvmField
        val CENTER = Alignment2D(0.0f, 0.0f)

        @JvmField
        val BOTTOM_START = Alignment2D(-1.0f, 1.0f)

        @JvmField
        val BOTTOM_CENTER = Alignment2D(0.0f, 1.0f)

        @JvmField
        val BOTTOM_END = Alignment2D(1.0f, 1.0f)

        @JvmField
        val HORIZONTAL_START = AlignmentHorizontal(-1.0f)

        @JvmField
        val HORIZONTAL_CENTER = AlignmentHorizontal(0.0f)

        @JvmField
        val HORIZONTAL_END = AlignmentHorizontal(1.0f)

        @JvmField
        val VERTICAL_TOP = AlignmentVertical(-1.0f)

        @JvmField
        val VERTICAL_CENTER = AlignmentVertical(0.0f)

        @JvmField
        val VERTICAL_BOTTOM = AlignmentVertical(1.0f)

        /**
         * Uppercase hex digits indexed by a nibble value 0..15.
         */
        @JvmField
        val HEX_DIGITS = byteArrayOf(
            '0'.code.toByte(),
            '1'.code.toByte(),
            '2'.code.toByte(),
            '3'.code.toByte(),
            '4'.code.toByte(),
            '5'.code.toByte(),
            '6'.code.toByte(),
            '7'.code.toByte(),
            '8'.code.toByte(),
            '9'.code.toByte(),
            'A'.code.toByte(),
            'B'.code.toByte(),
            'C'.code.toByte(),
            'D'.code.toByte(),
            'E'.code.toByte(),
            'F'.code.toByte()
        )

        @JvmField
        val ENCODER_CONFIGURATOR = DrawableFactory()

        @JvmField
        val SPAN_SIZE_LOOKUP = DrawableFactory()

        @JvmField
        val CARD_PADDING_UPDATER = DrawableFactory()

        @JvmField
        val INSTALL_FAILURE_LISTENER = DrawableFactory()

        /**
         * Both start as null and are cached by isLayoutDebugEnabled after its first lookup.
         */
        private var systemPropertiesClass: Class<*>? = null
        private var getBooleanMethod: java.lang.reflect.Method? = null

        @JvmStatic
        fun mapToStrings(map: Map<*, *>): ArrayList<String> {
            // Joins each entry as key:value, in the map's iteration order; for example {"a" to 1,
            // "b" to null} gives ["a:1", "b:null"], and a non-String key throws
            // ClassCastException.
            val result: ArrayList<String> = ArrayList(map.size)
            for ((key, value) in map) {
                result.add((key as String) + ':' + value)
            }
            return result
        }

        // Reads the "debug.layout" system property through reflection.
        @JvmStatic
        fun isLayoutDebugEnabled(): Boolean {
            // Any failure (class missing, method not found, invoke error) ends in false.
            try {
                // The lookup runs only while the class is unset; if getDeclaredMethod throws after
                // the class was stored, later calls skip the lookup, invoke on a null method
                // yields null, and the result is false.
                if (systemPropertiesClass == null) {
                    val systemProperties = Class.forName("android.os.SystemProperties")
                    systemPropertiesClass = systemProperties
                    getBooleanMethod =
                        systemProperties.getDeclaredMethod(
                            "getBoolean", String::class.java, Boolean::class.javaPrimitiveType
                        )
                }
                val method = getBooleanMethod
                val result =
                    method?.invoke(null, "debug.layout", java.lang.Boolean.valueOf(false))
                // A null or non-Boolean result also yields false.
                val enabled =
                    if (result is Boolean) result else null
                return enabled ?: false
            } catch (e: Exception) {
            }
            return false
        }

        @JvmStatic
        fun triangleArea(coordinates: FloatArray): Float {
            // Shoelace formula with the coordinates laid out as x1,y1,x2,y2,x3,y3:
            // (0,0),(4,0),(0,3) gives [0,0,4,0,0,3], then 12 * 0.5 = 6; the array needs at least
            // six elements.
            val area = (coordinates[0] * coordinates[3]
                    + coordinates[1] * coordinates[4]
                    + coordinates[2] * coordinates[5]
                    - coordinates[3] * coordinates[4]
                    - coordinates[1] * coordinates[2]
                    - coordinates[0] * coordinates[5]) * 0.5f
            // Negating makes the area independent of the vertex winding order.
            if (area < 0.0f) {
                return -area
            }
            return area
        }

        @JvmStatic
        fun getRetryPolicy(
            c: RetryContext,
            https: LoadErrorInfo,
        ): RetryPolicy? {
            // An exception that is not an IOException throws ClassCastException here.
            val exception = https.exception as IOException
            var isInvalidResponse = false
            // Only HTTP response-code errors with one of the listed codes are eligible for
            // fallback; every other error returns null.
            if (exception is HttpDataSource.InvalidResponseCodeException) {
                val responseCode = exception.responseCode
                isInvalidResponse = responseCode == 403 || responseCode == 404 ||
                        responseCode == 410 || responseCode == 416 ||
                        responseCode == 500 || responseCode == 503
            }
            if (!isInvalidResponse) {
                return null
            }
            // Fallback type 1 is preferred, with a 300000 ms (five minute) exclusion; type 2 gets
            // 60000 ms; the result is null when neither is available.
            if (c.isFallbackAvailable(1)) return RetryPolicy(1, 300000L)
            return if (c.isFallbackAvailable(2)) RetryPolicy(2, 60000L)

            else null
        }

        @JvmStatic
        fun getRetryDelay(
            https: LoadErrorInfo,
        ): Long {
            val exception = https.exception as IOException
            // These errors get C.TIME_UNSET, which in ExoPlayer's load error policy means the load
            // is not retried.
            if (exception is ParserException
                || exception is FileNotFoundException
                || exception is HttpDataSource.CleartextNotPermittedException
                || exception is Loader.UnexpectedLoaderException
            ) {
                return C.TIME_UNSET
            }

            var e: Throwable? = exception
            var isCause = false

            // Walks the cause chain until it ends at null.
            while (true) {
                if (e == null) break
                if (e is DataSourceException && e.reason == 2008) {
                    isCause = true
                    break
                }
                e = e.cause
            }

            // No retry when a data source in the cause chain failed with reason 2008.
            val delay = if (isCause) {
                C.TIME_UNSET
            } else min((https.errorCount - 1) * 1000, 5000).toLong()

            // The delay grows by 1000 ms for each prior error and is capped at 5000: errorCount 1
            // gives 0, 3 gives 2000, and 7 gives 6000, capped to 5000.
            return delay
        }

        // Bits of defaults select which arguments fall back to their default values.
        @JvmStatic
        fun createGradientDrawable(
            strokeWidth: Int = 0,
            strokeColor: Int = -1,
            cornerRadius: Float = 0.0f,
            backgroundColor: Int = 0,
            defaults: Int = 0,
        ): GradientDrawable {
            // For example, defaults = 5 (bits 1 and 4) forces width 0 and radius 0, while
            // strokeColor and backgroundColor pass through.
            val width = if ((defaults and 1) != 0) 0 else strokeWidth
            val color = if ((defaults and 2) != 0) -1 else strokeColor
            val radius = if ((defaults and 4) != 0) 0.0f else cornerRadius
            val fill = if ((defaults and 8) != 0) 0 else backgroundColor
            val drawable = DrawableUtils.createGradientDrawable(0, width, color, radius)
            // A fill of 0 skips setColor, leaving whatever fill DrawableUtils set.
            if (fill != 0) {
                drawable.setColor(ColorStateList.valueOf(fill))
            }
            return drawable
        }

        /**
         * Same as createGradientDrawable with defaults 0; createRoundedDrawable below behaves
         * identically.
         */
        @JvmStatic
        fun createDrawable(strokeWidth: Int = 0, strokeColor: Int = -1, radius: Float = 0.0f, color: Int = 0) =
            createGradientDrawable(strokeWidth, strokeColor, radius, color)

        @JvmStatic
        fun createRoundedDrawable(strokeWidth: Int = 0, strokeColor: Int = -1, cornerRadius: Float = 0.0f, bgColor: Int = 0) =
            createGradientDrawable(strokeWidth, strokeColor, cornerRadius, bgColor)

        // Only the top-left corner is rounded.
        @JvmStatic
        fun createCornerDrawableWithStroke(fillColor: Int, cornerTL: Float) =
            createGradientDrawable(backgroundColor = fillColor).apply { cornerRadii = floatArrayOf(cornerTL, cornerTL, 0f, 0f, 0f, 0f, 0f, 0f) }

    }

    /**
     * Copies CardView's elevation, compat-padding and corner-overlap settings into its
     * CardDrawable, then sets the shadow padding on the holder.
     */
    fun updateCardPadding(holder: CardViewDelegate, newElevation: Float) {
        val cardDrawable = holder.cardBackground as CardDrawable
        val useCompatPadding = (holder.cardView as CardView).useCompatPadding
        val roundCorners = holder.preventCornerOverlap
        // Bounds are recomputed and the drawable is invalidated only when one of the three values
        // changed, so a repeated call with the same values causes no redraw.
        if (newElevation != cardDrawable.elevation || cardDrawable.useCompatPadding != useCompatPadding || cardDrawable.roundCorners != roundCorners) {
            cardDrawable.elevation = newElevation
            cardDrawable.useCompatPadding = useCompatPadding
            cardDrawable.roundCorners = roundCorners
            cardDrawable.updateBounds(null)
            cardDrawable.invalidateSelf()
        }

        // Without compat padding, the shadow gets no padding at all.
        if (!(holder.cardView as CardView).useCompatPadding) {
            holder.setShadowPadding(0, 0, 0, 0)
        } else {
            val cardDrawable2 = holder.cardBackground as CardDrawable
            val elevation = cardDrawable2.elevation
            val maxElevation = cardDrawable2.maxElevation
            // Padding is rounded up to whole pixels (3.2 becomes 4); the horizontal value goes to
            // left and right, the vertical value to top and bottom.
            val u = ceil(
                CardShadowMath.horizontalPadding(elevation, maxElevation, holder.preventCornerOverlap).toDouble()
            )
                .toInt()
            val v = ceil(
                CardShadowMath.verticalPadding(elevation, maxElevation, holder.preventCornerOverlap).toDouble()
            )
                .toInt()
            holder.setShadowPadding(u, v, u, v)
        }
    }

}
