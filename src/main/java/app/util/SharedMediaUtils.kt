/*
 * Gathers independent top-level helpers: rounding integer math, Vorbis header and comment parsing,
 * a mesh block parser for byte buffers, a packed chained hash table, list scroll-bar metrics,
 * theme and easing lookups, a certificate timestamp list parser, serialization and JSON setup, and
 * Compose functions for dialogs and a snapping pager. The hash table code picks a byte, short or
 * int table with newCompactArray, and findEntry reads and writes it only through getPackedValue
 * and setPackedValue. readVorbisHeader calls checkVorbisHeader first when asked, and
 * withDefaultDispatcher builds on mergeContexts. LazyListSnapper resolves its defaults and
 * forwards to HorizontalPager, while DialogHost picks the dialog entries before calling
 * NavigationDialogs. The only module-level value any function reads is sharedPool, in
 * drawableToBitmap.
 */
package app.util

import android.animation.TimeInterpolator
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Animatable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.MediaFormat
import android.os.Process
import android.util.Base64
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import app.events.EventHandler
import com.appmattus.certificatetransparency.internal.exceptions.SerializationException
import com.google.android.exoplayer2.ParserException
import java.io.ByteArrayInputStream
import java.io.EOFException
import java.io.IOException
import java.math.RoundingMode
import java.nio.ByteBuffer
import java.security.cert.X509Certificate
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Locale
import java.util.zip.Inflater
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.math.ceil
import kotlin.math.ln
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Sixteen entries, so any value from 0 to 15 is a valid index.
 */
val CHANNEL_COUNTS = intArrayOf(1, 2, 2, 2, 2, 3, 3, 4, 4, 5, 6, 6, 6, 7, 8, 8)

/**
 * Also sixteen entries indexed the same way; -1 entries hold no rate, and -1 is the value
 * setIntegerIfPresent treats as unset, so a looked-up -1 passed there is simply dropped.
 */
val SAMPLE_RATES = intArrayOf(-1, 8000, 16000, 32000, -1, -1, 11025, 22050, 44100, -1, -1, 12000, 24000, 48000, -1, -1)

/**
 * Twenty-nine ascending values; unlike the two tables above, its length is not a power of two, so
 * an index taken from a bit field must be range-checked first.
 */
val BITRATES = intArrayOf(64, 112, 128, 192, 224, 256, 384, 448, 512, 640, 768, 896, 1024, 1152, 1280, 1536, 1920, 2048, 2304, 2560, 2688, 2816, 2823, 2944, 3072, 3840, 4096, 6144, 7680)

val disabledPolicy = b3.g_2(false)

val noopHandler = h3.g_2()

val noneState = kotlinx.coroutines.internal.z_2("NONE")
val pendingState = kotlinx.coroutines.internal.z_2("PENDING")

/**
 * drawableToBitmap passes this value on with its result whenever it did not draw into a new bitmap
 * itself, that is for BitmapDrawable and Animatable drawables.
 */
val sharedPool = p8.q_2()

val defaultCache = z0.c_2()

/**
 * Adds three abstract hooks to EventHandler and holds no state or logic of its own, so all
 * behavior comes from subclasses; processSuspending takes an explicit continuation argument
 * instead of being declared suspend.
 */
abstract class SharedMediaUtils : EventHandler {
    abstract fun acceptEvent(event: m2.c_2): Boolean

    abstract fun handleInput(input: m2.i_2): Any?

    abstract fun processSuspending(sessionId: Int, state: Any?, continuation: lo.e_2): Any?
}

/**
 * The accepted range is inclusive, so 0 and 1 pass and 1.01 throws; text that is not a number
 * fails in toFloat with NumberFormatException before the range check, while surrounding spaces
 * such as in " 0.2" are trimmed by the parse.
 */
fun parseBezierPoint(segments: Array<String>, index: Int): Float {
    val point = segments[index].toFloat()
    if (point < 0 || point > 1) {
        throw IllegalArgumentException("Motion easing control point value must be between 0 and 1; instead got: $point")
    }
    return point
}

/**
 * Type 16 is TypedValue.TYPE_INT_DEC, so only a decimal integer attribute yields its data; a null
 * lookup or any other type, including a hex integer, gives fallback.
 */
fun resolveIntAttr(index: Int, context: Context, fallback: Int): Int {
    val typedValue = yc.b_2.a(index, context)
    return if (typedValue != null && typedValue.type == 16) typedValue.data else fallback
}

/**
 * Maps DateFormat style constants to fixed patterns in Locale.US instead of the device locale, so
 * the output is the same on every device; for example MEDIUM and SHORT give "MMM d, yyyy h:mm a".
 * FULL and LONG share one time pattern, and an unknown style in either argument throws before any
 * format is built.
 */
fun createDateFormat(dateStyle: Int, timeStyle: Int): SimpleDateFormat {
    val dateFormat = when (dateStyle) {
        DateFormat.FULL -> "EEEE, MMMM d, yyyy"
        DateFormat.LONG -> "MMMM d, yyyy"
        DateFormat.MEDIUM -> "MMM d, yyyy"
        DateFormat.SHORT -> "M/d/yy"
        else -> throw IllegalArgumentException(a1.m0_2.k("Unknown DateFormat style: ", dateStyle))
    }
    val timeFormat = when (timeStyle) {
        DateFormat.FULL, DateFormat.LONG -> "h:mm:ss a z"
        DateFormat.MEDIUM -> "h:mm:ss a"
        DateFormat.SHORT -> "h:mm a"
        else -> throw IllegalArgumentException(a1.m0_2.k("Unknown DateFormat style: ", timeStyle))
    }
    return SimpleDateFormat("$dateFormat $timeFormat", Locale.US)
}

/**
 * Checks against this process's own pid and uid, so the answer is whether the app itself holds the
 * permission, not whether some calling process does.
 */
fun hasPermission(context: Context, permission: String): Boolean {
    gg.c_2.L(context, "The application context is required.")
    return context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED
}

/**
 * Folds the high 32 bits into the low 32 with xor and keeps the low half, as Long.hashCode does;
 * 0x1_00000001 gives 1 xor 1 = 0, and -1L also gives 0.
 */
fun hashLong(value: Long): Int = (value xor (value ushr 32)).toInt()

/**
 * Needs the exact name followed by "(" and a final ")", so "path(M0,0)" matches "path" while
 * "paths(x)" and "path(x" do not; resolveMotionEasing relies on this before cutting off the prefix
 * and the last character.
 */
fun isWrappedIn(str: String, wrapperStart: String): Boolean = str.startsWith("$wrapperStart(") && str.endsWith(")")

/**
 * The range is inclusive on both ends, so 0.0 and 1.0 pass while NaN, -0.1 and 1.0001 fail; only a
 * null input falls back to defaultValue.
 */
fun isValidProbability(value: Double?, defaultValue: Boolean): Boolean {
    if (value == null) return defaultValue
    return !value.isNaN() && value >= 0 && value <= 1
}

/**
 * Base-2 logarithm of a positive int under the given rounding: for 10 the floor modes give 3 and
 * the ceiling modes give 4, and zero or negative input throws.
 */
fun log2Rounded(
    value: Int,
    mode: RoundingMode,
): Int {
    if (value <= 0) {
        throw IllegalArgumentException("x ($value) must be > 0")
    }
    return when (mode) {
        RoundingMode.UNNECESSARY -> {
            // A power of two has a single set bit, so value - 1 and value share none: 8 and 7
            // gives 0, while 12 and 11 gives 8 and the call throws.
            val powerOfTwo = value > 0 && (value - 1 and value) == 0
            if (!powerOfTwo) {
                throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
            }
            31 - Integer.numberOfLeadingZeros(value)
        }
        // Index of the highest set bit: 10 has 28 leading zeros, so 31 - 28 = 3.
        RoundingMode.DOWN, RoundingMode.FLOOR -> 31 - Integer.numberOfLeadingZeros(value)
        // Subtracting one first keeps exact powers of two from rounding up: 8 gives 32 - 29 = 3, 9
        // gives 32 - 28 = 4, and 1 gives 32 - 32 = 0.
        RoundingMode.UP, RoundingMode.CEILING -> 32 - Integer.numberOfLeadingZeros(value - 1)
        // The three half modes share one branch because the midpoint between two powers of two on
        // the log scale is never an integer, so no tie can arise.
        RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
            val leadingZeros = Integer.numberOfLeadingZeros(value)
            // Adds one when the value lies above the square root of two times the lower power of two.
            31 - leadingZeros + (((-1257966797 ushr leadingZeros) - value) ushr 31)
        }
        else -> throw AssertionError()
    }
}

/**
 * Only -1 means absent, so 0 and other negative values are still written to the format.
 */
fun setIntegerIfPresent(format: MediaFormat, mediaFormatKey: String, intValue: Int) {
    if (intValue != -1) {
        format.setInteger(mediaFormatKey, intValue)
    }
}

/**
 * ByteBuffer.wrap shares each array without copying, so changing an array later changes what the
 * format holds; the key suffix comes from the list position, so list order decides which buffer is
 * first.
 */
fun setCsdBuffers(format: MediaFormat, csdBuffers: List<ByteArray>) {
    for (index in csdBuffers.indices) {
        format.setByteBuffer(a1.m0_2.k("csd-", index), ByteBuffer.wrap(csdBuffers[index]))
    }
}

/**
 * Merges as for a new coroutine, then appends the value in default only when the merged context is
 * not that very object and has no element under lo.g_2.r0; otherwise the merged context is
 * returned as is.
 */
fun withDefaultDispatcher(scope: dp.z_2, coroutineContext: CoroutineContext): CoroutineContext {
    val merged = mergeContexts(scope.coroutineContext, coroutineContext, true)
    val default = dp.k0_2.a
    return if (merged !== default && merged[lo.g_2.r0] == null) merged + default else merged
}

// Box type 0x64666c38 is "dfl8" (deflated), 0x72617720 is "raw " and 0x6d657368 is "mesh".
fun parseMetadataBlocks(metadata: yb.v_2): ArrayList<Any>? {
    // Reads go through input, which is switched to the inflated copy for a compressed block, so
    // everything after the switch reads decompressed data; every rejected size or index check
    // returns null instead of a partial list.
    var input = metadata
    // Any nonzero first value from u() rejects the input before anything else is read.
    if (metadata.u() != 0) {
        return null
    }
    metadata.G(7)
    when (metadata.e()) {
        1684433976 -> {
            val inflated = yb.v_2()
            // Inflater(true) expects raw deflate data with no zlib header or checksum, and end()
            // in the finally frees its native memory even when the early return is taken.
            val inflater = Inflater(true)
            try {
                if (!yb.f0_2.H(metadata, inflated, inflater)) return null
            } finally {
                inflater.end()
            }
            input = inflated
        }
        // An uncompressed block is parsed straight from metadata.
        1918990112 -> Unit
        else -> return null
    }
    val vorbisComments = ArrayList<Any>()
    var offset = input.b
    val limit = input.c
    // Walks length-prefixed blocks between input.b and input.c; each block's size is counted from
    // its own start offset.
    while (offset < limit) {
        val nextOffset = input.e() + offset
        // A size of zero or less would never advance and one past the limit would overrun the
        // data, so either rejects the whole input; offset 100 with size 0 gives nextOffset 100 and
        // returns null.
        if (nextOffset <= offset || nextOffset > limit) {
            return null
        }
        // Blocks of any other type are skipped by jumping to their end.
        if (input.e() != 1835365224) {
            input.F(nextOffset)
            offset = nextOffset
            continue
        }
        val pointCount = input.e()
        val mesh = run parseMesh@{
            // Each count is capped before any array is allocated from it.
            if (pointCount > 10000) {
                return@parseMesh null
            }
            val cumulative = FloatArray(pointCount)
            for (i in 0 until pointCount) {
                cumulative[i] = java.lang.Float.intBitsToFloat(input.e())
            }
            val segmentCount = input.e()
            if (segmentCount > 32000) {
                return@parseMesh null
            }
            val log2 = ln(2.0)
            // Bit width of one encoded index is ceil(log2(2 × pointCount)), the extra bit covering
            // the sign of a zigzag delta; pointCount 5 gives log2(10) ≈ 3.32, so 4 bits.
            val segmentIndexBits = ceil(ln(pointCount * 2.0) / log2).toInt()
            val bits = da.a0_2(input.a, 2, null)
            bits.p(input.b * 8)
            val segments = FloatArray(segmentCount * 5)
            val currentIndices = IntArray(5)
            var segmentDataIndex = 0
            for (segmentIndex in 0 until segmentCount) {
                for (dimIndex in 0 until 5) {
                    // Indices are zigzag-encoded deltas against the previous index of the same dimension.
                    val encoded = bits.i(segmentIndexBits)
                    // Zigzag decoding maps 0, 1, 2, 3, 4 to 0, -1, 1, -2, 2; with previous index 4
                    // and encoded 3 the new index is 2, and any result outside 0 until pointCount
                    // rejects the block.
                    val index = ((-(encoded and 1)) xor (encoded shr 1)) + currentIndices[dimIndex]
                    if (index >= pointCount || index < 0) {
                        return@parseMesh null
                    }
                    // segments holds five floats per segment, one looked-up value per dimension,
                    // in segment order.
                    segments[segmentDataIndex] = cumulative[index]
                    currentIndices[dimIndex] = index
                    segmentDataIndex++
                }
            }
            // Rounds the bit position from g() up to the next multiple of eight, so 13 becomes 16
            // and 16 stays 16, before the 32-bit count is read.
            bits.p((bits.g() + 7) and 7.inv())
            val averageCount = bits.i(32)
            val averages = arrayOfNulls<androidx.activity.result.j_2>(averageCount)
            for (averageIndex in 0 until averageCount) {
                val textureId = bits.i(8)
                val drawMode = bits.i(8)
                val sampleCount = bits.i(32)
                if (sampleCount > 128000) {
                    return@parseMesh null
                }
                // Same width rule as above, but over segmentCount, because these deltas pick
                // segments rather than points.
                val vertexRecordBits = ceil(ln(segmentCount * 2.0) / log2).toInt()
                val frequencies = FloatArray(sampleCount * 3)
                val weights = FloatArray(sampleCount * 2)
                var vertexIndex = 0
                for (recordIndex in 0 until sampleCount) {
                    val vertexDelta = bits.i(vertexRecordBits)
                    // A running zigzag sum across records: deltas 0, 4, 1 decode to 0, 2, -1 and
                    // give vertex indices 0, 2, 1.
                    vertexIndex += (-(vertexDelta and 1)) xor (vertexDelta shr 1)
                    if (vertexIndex < 0 || vertexIndex >= segmentCount) {
                        return@parseMesh null
                    }
                    val frequencyOffset = recordIndex * 3
                    val segmentOffset = vertexIndex * 5
                    // The first three of a segment's five values go to frequencies and the last
                    // two to weights, so record r fills 3r to 3r+2 and 2r to 2r+1.
                    frequencies[frequencyOffset] = segments[segmentOffset]
                    frequencies[frequencyOffset + 1] = segments[segmentOffset + 1]
                    frequencies[frequencyOffset + 2] = segments[segmentOffset + 2]
                    val weightOffset = recordIndex * 2
                    weights[weightOffset] = segments[segmentOffset + 3]
                    weights[weightOffset + 1] = segments[segmentOffset + 4]
                }
                averages[averageIndex] = androidx.activity.result.j_2(textureId, drawMode, frequencies, weights)
            }
            ac.e_2(averages)
        }
        // One failed block fails the whole call, so callers get every block's result or null;
        // input without any block of the mesh type yields an empty list.
        if (mesh == null) {
            return null
        }
        vorbisComments.add(mesh)
        input.F(nextOffset)
        offset = nextOffset
    }
    return vorbisComments
}

/**
 * Each comment is split at its first '=' only, so "TITLE=a=b" yields key TITLE and value a=b, and
 * text without '=' is logged and dropped. The match on METADATA_BLOCK_PICTURE is case-sensitive.
 * Returns null, not an empty container, when nothing was kept.
 */
fun parseVorbisComments(comments: List<String>): qa.b_2? {
    val entries = ArrayList<Any>()
    var index = 0
    while (index < comments.size) {
        val comment = comments[index]
        val parts = comment.split("=", limit = 2)
        if (parts.size != 2) {
            yb.m_2.f("VorbisUtil", "Failed to parse Vorbis comment: $comment")
        } else if (parts[0] == "METADATA_BLOCK_PICTURE") {
            try {
                // Flag 0 is Base64.DEFAULT; malformed Base64 throws IllegalArgumentException, a
                // RuntimeException, so the catch below logs and skips that picture without
                // stopping the loop.
                entries.add(ta.a_2.a(yb.v_2(Base64.decode(parts[1], 0))))
            } catch (e: RuntimeException) {
                yb.m_2.g("VorbisUtil", "Failed to parse vorbis picture", e)
            }
        } else {
            entries.add(ya.a_2(parts[0], parts[1]))
        }
        index++
    }
    return if (entries.isEmpty()) null else qa.b_2(entries)
}

/**
 * Reads the vendor string and then each comment in order; with setupHeaderData true the type check
 * runs in its throwing mode. The returned length is vendor length + 11, plus 4 for the count, plus
 * 4 and the text length per comment, plus 1: vendor "abc" with comments "A=1" and "B=22" gives 14
 * + 4 + 7 + 8 + 1 = 34, counted in String chars.
 */
@Throws(ParserException::class)
fun readVorbisHeader(
    header: yb.v_2,
    setupHeaderData: Boolean,
    dataSize: Boolean,
): p.h1_2 {
    if (setupHeaderData) {
        checkVorbisHeader(3, header, false)
    }
    val vendor = header.r(header.k().toInt())
    var length = vendor.length + 11
    val commentCount = header.k()
    val comments = arrayOfNulls<String>(commentCount.toInt())
    length += 4
    var i = 0
    while (i < commentCount) {
        val commentLength = header.k().toInt()
        length += 4
        val comment = header.r(commentLength)
        comments[i] = comment
        length += comment.length
        i++
    }
    // With dataSize true the low bit of the next value from u() must be set or ParserException is
    // thrown; with false that value is not read at all.
    if (dataSize && (header.u() and 1) == 0) {
        throw ParserException.a("framing bit expected to be set", null)
    }
    return p.h1_2(vendor, comments, length + 1, 6)
}

// Unlinks the matching entry from its bucket chain and returns its index, or -1 if absent.
fun findEntry(key: Any?, value: Any?, mask: Int, table: Any, entries: IntArray, keys: Array<Any?>, values: Array<Any?>?): Int {
    // Each int in entries packs a hash prefix above mask and a one-based next index below it, and
    // the table holds one-based chain heads, so 0 means empty in both; with mask 7 and hash 0x2B
    // the chain starts at slot 3 and candidates must carry prefix 0x28.
    val hash = um.k_2.V(key)
    val tableIndex = hash and mask
    var next = getPackedValue(tableIndex, table)
    if (next == 0) {
        return -1
    }
    val hashPrefixMask = mask.inv()
    val hashPrefix = hash and hashPrefixMask
    var lastEntryIndex = -1
    while (true) {
        val entryIndex = next - 1
        val entry = entries[entryIndex]
        // The cheap prefix test runs first; um.k_2.u is called only on prefix matches, and values
        // are compared only when a values array is given.
        if ((entry and hashPrefixMask) == hashPrefix &&
            um.k_2.u(key, keys[entryIndex]) &&
            (values == null || um.k_2.u(value, values[entryIndex]))
        ) {
            val newNext = entry and mask
            // Removing the chain head rewrites the table slot; otherwise the predecessor's next
            // bits are replaced while its prefix bits stay, so 0x28|5 with newNext 2 becomes
            // 0x28|2. The removed entry's own int is left unchanged.
            if (lastEntryIndex == -1) {
                setPackedValue(tableIndex, newNext, table)
            } else {
                entries[lastEntryIndex] = (newNext and mask) or (entries[lastEntryIndex] and hashPrefixMask)
            }
            return entryIndex
        }
        next = entry and mask
        if (next == 0) {
            return -1
        }
        lastEntryIndex = entryIndex
    }
}

/**
 * Returns defaultInterpolator only when the theme lacks the attribute; a resolved value of any
 * type other than 3 (TypedValue.TYPE_STRING) throws. A string in neither the cubic-bezier(...) nor
 * the path(...) form is loaded as an interpolator resource through its resourceId.
 */
fun resolveMotionEasing(context: Context, attrResId: Int, defaultInterpolator: Interpolator): TimeInterpolator? {
    val typedValue = TypedValue()
    if (!context.theme.resolveAttribute(attrResId, typedValue, true)) {
        return defaultInterpolator
    }
    if (typedValue.type != 3) {
        throw IllegalArgumentException("Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.")
    }
    val easingAttr = typedValue.string.toString()
    return if (!isWrappedIn(easingAttr, "cubic-bezier") && !isWrappedIn(easingAttr, "path")) {
        AnimationUtils.loadInterpolator(context, typedValue.resourceId)
    } else if (isWrappedIn(easingAttr, "cubic-bezier")) {
        // 13 is the length of "cubic-bezier(" and the last character is the ")", so
        // "cubic-bezier(0.4, 0.0, 0.2, 1)" leaves four parts; dropLastWhile removes only trailing
        // empty parts, so a trailing comma still counts as four.
        val controlPoints = easingAttr.substring(13, easingAttr.length - 1).split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (controlPoints.size != 4) {
            throw IllegalArgumentException("Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: ${controlPoints.size}")
        }
        h4.a_2.b(parseBezierPoint(controlPoints, 0), parseBezierPoint(controlPoints, 1), parseBezierPoint(controlPoints, 2), parseBezierPoint(controlPoints, 3))
    } else if (isWrappedIn(easingAttr, "path")) {
        // 5 is the length of "path(", so only the text between the parentheses is passed on.
        h4.a_2.c(a0.h_2.q(easingAttr.substring(5, easingAttr.length - 1)))
    } else {
        throw IllegalArgumentException("Invalid motion easing type: $easingAttr")
    }
}

/**
 * getCanonicalName is null for local and anonymous classes, so their message reads "null must be
 * set".
 */
fun checkFieldSet(fieldType: Class<*>, fieldValue: Any?) {
    if (fieldValue == null) {
        throw IllegalStateException("${fieldType.getCanonicalName()} must be set")
    }
}

fun checkComponentNotNull(value: Any?) {
    if (value == null) {
        throw NullPointerException("Cannot return null from a non-@Nullable component method")
    }
}

fun checkProvidesNotNull(value: Any?) {
    if (value == null) {
        throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
}

// Binary search over the cumulative segment ends; returns the index of the segment holding the position.
fun findOutputSize(
    segmented: qp.j0_2,
    pointIndex: Int,
): Int {
    val directory = segmented.i
    // The key is pointIndex + 1, searched over the first h.size entries of i: with i = [3, 7, 10],
    // pointIndex 6 finds 7 at 1, pointIndex 5 misses and gives insertion point 1, and pointIndex
    // 20 gives 3, one past the last entry.
    val index = pointIndex + 1
    val size = segmented.h.size
    var low = 0
    var high = size - 1
    while (true) {
        val result: Int
        if (low <= high) {
            result = (low + high) ushr 1
            val currentPoint = directory[result]
            if (currentPoint < index) {
                low = result + 1
                continue
            }
            if (currentPoint > index) {
                high = result - 1
                continue
            }
        } else {
            // A miss encodes the insertion point as -low - 1, which inv() at the return turns back
            // into low.
            result = -low - 1
        }
        return if (result < 0) result.inv() else result
    }
}

/**
 * Without smooth scrolling the range is state.b(); with it, the distance from
 * orientation.f(startChild) to orientation.d(endChild) is divided by the number of positions the
 * two children span and multiplied by state.b(). A 300 distance over positions 4 to 6 (3
 * positions) with state.b() 50 gives 100 × 50 = 5000. A missing child or a zero count gives 0.
 */
fun computeScrollRange(
    state: androidx.recyclerview.widget.z1_2,
    orientation: androidx.recyclerview.widget.v0_2,
    startChild: View?,
    endChild: View?,
    layoutManager: androidx.recyclerview.widget.m1_2,
    smoothScrollbarEnabled: Boolean,
): Int {
    if (layoutManager.H() == 0 || state.b() == 0 || startChild == null || endChild == null) {
        return 0
    }
    return if (!smoothScrollbarEnabled) {
        state.b()
    } else {
        ((orientation.d(endChild) - orientation.f(startChild)).toFloat() /
            (Math.abs(androidx.recyclerview.widget.m1_2.O(startChild) - androidx.recyclerview.widget.m1_2.O(endChild)) + 1) * state.b()).toInt()
    }
}

/**
 * Counts positions before the first shown child, from the start or, in reverse layout, from the
 * end, clamped at 0: with state.b() 50 and children at 4 and 6 that is 4, or 50 - 6 - 1 = 43
 * reversed. Smooth mode converts this with the same per-position size as computeScrollRange and
 * adds orientation.j() - orientation.f(startChild): 4 × 100 + (0 - (-30)) = 430.
 */
fun computeScrollOffset(
    state: androidx.recyclerview.widget.z1_2,
    orientation: androidx.recyclerview.widget.v0_2,
    startChild: View?,
    endChild: View?,
    layoutManager: androidx.recyclerview.widget.m1_2,
    smoothScrollbarEnabled: Boolean,
    reverseLayout: Boolean,
): Int {
    if (layoutManager.H() == 0 || state.b() == 0 || startChild == null || endChild == null) {
        return 0
    }
    val min = Math.min(androidx.recyclerview.widget.m1_2.O(startChild), androidx.recyclerview.widget.m1_2.O(endChild))
    val max = Math.max(androidx.recyclerview.widget.m1_2.O(startChild), androidx.recyclerview.widget.m1_2.O(endChild))
    val itemsBefore = if (reverseLayout) {
        Math.max(0, (state.b() - max) - 1)
    } else {
        Math.max(0, min)
    }
    return if (!smoothScrollbarEnabled) {
        itemsBefore
    } else {
        Math.round(
            (itemsBefore * (Math.abs(orientation.d(endChild) - orientation.f(startChild)).toFloat() /
                (Math.abs(androidx.recyclerview.widget.m1_2.O(startChild) - androidx.recyclerview.widget.m1_2.O(endChild)) + 1))) +
                (orientation.j() - orientation.f(startChild)),
        )
    }
}

/**
 * Without smooth scrolling the extent is the number of positions the two children span, 3 for
 * positions 4 and 6; with it, the pixel distance capped at orientation.k().
 */
fun computeScrollExtent(
    state: androidx.recyclerview.widget.z1_2,
    orientation: androidx.recyclerview.widget.v0_2,
    startChild: View?,
    endChild: View?,
    layoutManager: androidx.recyclerview.widget.m1_2,
    smoothScrollbarEnabled: Boolean,
): Int {
    if (layoutManager.H() == 0 || state.b() == 0 || startChild == null || endChild == null) {
        return 0
    }
    return if (!smoothScrollbarEnabled) {
        Math.abs(androidx.recyclerview.widget.m1_2.O(startChild) - androidx.recyclerview.widget.m1_2.O(endChild)) + 1
    } else {
        Math.min(orientation.k(), orientation.d(endChild) - orientation.f(startChild))
    }
}

/**
 * Chooses by drawable.current: a BitmapDrawable hands back its own bitmap, an Animatable gives
 * null, and anything else is drawn into a new bitmap from bitmapPool. bitmapPool goes with the
 * result only on that third path, even when drawing was refused, and sharedPool otherwise. A
 * requested size of Integer.MIN_VALUE, which the messages call Target.SIZE_ORIGINAL, works only
 * with a positive intrinsic size on that axis.
 */
fun drawableToBitmap(bitmapPool: j8.c_2, drawable: Drawable, width: Int, height: Int): p8.e_2 {
    var targetW = width
    var targetH = height
    var bitmap: Bitmap? = null
    var drawnToBitmap = false
    val drawable2 = drawable.current
    if (drawable2 is BitmapDrawable) {
        bitmap = drawable2.bitmap
    } else if (drawable2 !is Animatable) {
        if (targetW == Integer.MIN_VALUE && drawable2.intrinsicWidth <= 0) {
            // Level 5 is Log.WARN, so the message is built only when warnings are loggable for
            // this tag.
            if (Log.isLoggable("DrawableToBitmap", 5)) {
                Log.w("DrawableToBitmap", "Unable to draw $drawable2 to Bitmap with Target.SIZE_ORIGINAL because the Drawable has no intrinsic width")
            }
            bitmap = null
        } else if (targetH != Integer.MIN_VALUE || drawable2.intrinsicHeight > 0) {
            // Positive intrinsic sizes override the requested ones: a 100×100 request for a
            // drawable with intrinsic 48×-1 is drawn at 48×100.
            if (drawable2.intrinsicWidth > 0) {
                targetW = drawable2.intrinsicWidth
            }
            if (drawable2.intrinsicHeight > 0) {
                targetH = drawable2.intrinsicHeight
            }
            val lock = p8.x_2.b
            // The lock is held across the pool lookup and the drawing, and released in finally
            // even if draw throws.
            lock.lock()
            val drawn = bitmapPool.get(targetW, targetH, Bitmap.Config.ARGB_8888)
            try {
                val canvas = Canvas(drawn)
                drawable2.setBounds(0, 0, targetW, targetH)
                drawable2.draw(canvas)
                // Drops the canvas's reference to the bitmap once drawing is done.
                canvas.setBitmap(null)
            } finally {
                lock.unlock()
            }
            bitmap = drawn
        } else {
            if (Log.isLoggable("DrawableToBitmap", 5)) {
                Log.w("DrawableToBitmap", "Unable to draw $drawable2 to Bitmap with Target.SIZE_ORIGINAL because the Drawable has no intrinsic height")
            }
            bitmap = null
        }
        drawnToBitmap = true
    }
    val pool = if (drawnToBitmap) bitmapPool else sharedPool
    return p8.e_2.b(bitmap, pool)
}

/**
 * Picks the narrowest array type for the size: up to 256 gets a ByteArray, up to 65536 a
 * ShortArray, larger an IntArray. 1000 is rejected because its highest one bit is 512, and 1
 * because it is below 2.
 */
fun newCompactArray(size: Int): Any {
    if (size < 2 || size > 0x40000000 || Integer.highestOneBit(size) != size) {
        throw IllegalArgumentException("must be power of 2 between 2^1 and 2^30: $size")
    }
    return when {
        size <= 256 -> ByteArray(size)
        size <= 65536 -> ShortArray(size)
        else -> IntArray(size)
    }
}

/**
 * Bit 1 of defaultsMask forces emitSelf false whatever onCancelling is, and bit 2 alone decides
 * reportDistinctOnly: mask 3 passes (false, true) and mask 0 passes (onCancelling, false).
 */
fun flowWithDefaults(
    job: dp.d1_2,
    onCancelling: Boolean,
    handler: dp.g1,
    defaultsMask: Int,
): dp.m0_2 {
    val emitSelf = if ((defaultsMask and 1) != 0) false else onCancelling
    val reportDistinctOnly = (defaultsMask and 2) != 0
    return job.i(emitSelf, reportDistinctOnly, handler)
}

fun isFragmentGetContextFixDisabled(appContext: Context): Boolean {
    // The cast throws ClassCastException when the lookup yields anything but kl.i_2; the result is
    // not used further.
    kotlin.jvm.internal.p_2.v(km.a_2::class.java, pd.j_2.L(appContext.applicationContext)) as kl.i_2
    val flags = sd.u1_2.m
    pd.j_2.B(flags.k <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.")
    // An empty flags means true; otherwise the first element is cast to Boolean and returned, so a
    // non-Boolean element throws.
    if (flags.isEmpty()) {
        return true
    }
    return (flags.m_4() as sd.a_2).next() as Boolean
}

/**
 * Must run in the producer's own coroutine: the context element under up.a_2.k has to be this very
 * scope, compared by identity, or IllegalStateException is thrown. It then suspends until the
 * continuation registered through scope.l is resumed, and cleanupBlock runs in finally, so it also
 * runs on cancellation, which suspendCancellableCoroutine reports as CancellationException.
 */
suspend fun awaitCloseAndCleanup(
    scope: fp.z_2,
    cleanupBlock: Function0<*>,
) {
    if (coroutineContext[up.a_2.k] !== scope) {
        throw IllegalStateException("awaitClose() can only be invoked from the producer context")
    }
    try {
        suspendCancellableCoroutine<Unit> { continuation ->
            (scope as fp.y_2).l(d5.k3_2(continuation, 1))
        }
    } finally {
        cleanupBlock.invoke()
    }
}

/**
 * Only owners of type androidx.lifecycle.k_2 supply their own extras; any other owner gets
 * w4.a_2.b.
 */
fun getCreationExtras(owner: androidx.lifecycle.g1): w4.c_2 {
    return if (owner is androidx.lifecycle.k_2) owner.defaultViewModelCreationExtras else w4.a_2.b
}

/**
 * Exact quotients return at once, so no mode, UNNECESSARY included, changes them; rounding applies
 * only when a remainder is left.
 */
fun divide(dividend: Int, divisor: Int, mode: RoundingMode): Int {
    if (divisor == 0) {
        throw ArithmeticException("/ by zero")
    }
    // Kotlin Int division truncates toward zero and the remainder keeps the dividend's sign: -7 /
    // 2 gives quotient -3 and remainder -1.
    val quotient = dividend / divisor
    val remainder = dividend - divisor * quotient
    if (remainder == 0) {
        return quotient
    }
    // Sign of the exact result, as 1 or -1.
    val signum = ((dividend xor divisor) shr 31) or 1
    val increment = when (mode) {
        RoundingMode.UNNECESSARY -> {
            if (remainder != 0) {
                throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
            }
            false
        }
        RoundingMode.DOWN -> false
        // FLOOR steps away from zero only for negative results, so -7 / 2 becomes -4 while 7 / 2
        // stays 3; CEILING is the mirror case.
        RoundingMode.FLOOR -> signum < 0
        RoundingMode.UP -> true
        RoundingMode.CEILING -> signum > 0
        RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
            val absRemainder = Math.abs(remainder)
            // comparison is 2 × |remainder| - |divisor|: negative below half, 0 at exactly half,
            // positive above; for -7 / 2 it is 2 - 2 = 0, a tie.
            val comparison = absRemainder - (Math.abs(divisor) - absRemainder)
            if (comparison == 0) {
                // On a tie HALF_UP moves away from zero and HALF_EVEN only from an odd quotient,
                // so -7 / 2 gives -4 for both and -3 for HALF_DOWN.
                mode == RoundingMode.HALF_UP || (mode == RoundingMode.HALF_EVEN && (quotient and 1) != 0)
            } else {
                comparison > 0
            }
        }
        else -> throw AssertionError()
    }
    return if (increment) quotient + signum else quotient
}

/**
 * When descriptor.c() is true the value, null or not, goes straight to encoder.t; otherwise null
 * is encoded by g() alone and a non-null value by s() followed by t, so the serializer never gets
 * null on that path.
 */
fun encodeNullableSerializableValue(encoder: kp.d_2, serializer: hp.b_2, value: Any?) {
    if (serializer.descriptor.c()) {
        encoder.t(serializer, value)
        return
    }
    if (value == null) {
        encoder.g()
    } else {
        encoder.s()
        encoder.t(serializer, value)
    }
}

/**
 * A null from strategy.b leads to zd.b_2.x0 with the subclass name and the base class;
 * KClass.simpleName is null for anonymous classes, so toString() is used then. If x0 returns,
 * NullPointerException follows, so this function never returns without a serializer.
 */
fun findPolymorphicSerializer(strategy: lp.b_2, encoder: kp.d_2, value: Any): hp.h_2 {
    val serializer = strategy.b(encoder, value)
    if (serializer == null) {
        val subClass = value::class
        val baseClass = strategy.c()
        val subClassName = subClass.simpleName
        zd.b_2.x0(subClassName ?: subClass.toString(), baseClass)
        throw NullPointerException()
    }
    return serializer
}

fun createPool(size: Int): z0.e_2 {
    return z0.e_2(size)
}

/**
 * Picks back stack entries to show as dialogs, passes them to NavigationDialogs, then makes one
 * p_2.f call per kept entry. The kept list is rebuilt only when composerImpl.f reports a changed
 * back stack or F() returns up.a_2.q; an entry is kept if backStackEntry.k.d.a(STARTED) holds, or
 * always when inspectionMode is true. With unchanged navigator bits and C() true, W() is called
 * instead.
 */
fun DialogHost(
    dialogNavigator: androidx.navigation.compose.k_2,
    composer: i1.i_2,
    changed: Int,
) {
    val composerImpl = composer as i1.y_2
    composerImpl.d0(294589392)
    // Bits under 0xe describe dialogNavigator; when the caller left them 0, composerImpl.f decides
    // between 4 and 2, which is then or-ed in.
    val dirty = if ((changed and 0xe) == 0) {
        (if (composerImpl.f(dialogNavigator)) 4 else 2) or changed
    } else {
        changed
    }
    if ((dirty and 0xb) != 2 || !composerImpl.C()) {
        val saveableStateHolder = kotlin.jvm.internal.p_2.N(composerImpl)
        val dialogBackStack = com.bumptech.glide.c_2.t(dialogNavigator.b().e, composerImpl)
        val backStack = dialogBackStack.value as List<*>
        composerImpl.c0(467378629)
        val inspectionMode = composerImpl.l(androidx.compose.ui.platform.n1_2.a) as Boolean
        composerImpl.c0(1157296644)
        val invalid = composerImpl.f(backStack)
        var cached = composerImpl.F()
        if (invalid || cached === up.a_2.q) {
            val existingWindows = r1.u_2()
            cached = existingWindows
            val startedEntries = ArrayList<Any?>()
            // The filter runs only at rebuild time, so an entry whose check turns true later is
            // added only after the next change to backStack.
            for (entry in backStack) {
                val backStackEntry = entry as androidx.navigation.k_2
                if (inspectionMode || backStackEntry.k.d.a(androidx.lifecycle.p_2.STARTED)) {
                    startedEntries.add(entry)
                }
            }
            existingWindows.addAll(startedEntries)
            composerImpl.o0(cached)
        }
        composerImpl.u(false)
        val visibleDialogs = cached as r1.u_2
        composerImpl.u(false)
        // NavigationDialogs gets the whole back stack, not just the kept entries, while the loop
        // below iterates only the kept ones.
        NavigationDialogs(visibleDialogs, dialogBackStack.value as List<*>, composerImpl, 64)
        val iterator = visibleDialogs.listIterator() as r1.b0_2
        while (iterator.hasNext()) {
            val backStackEntry = iterator.next() as androidx.navigation.k_2
            val destination = backStackEntry.e as androidx.navigation.compose.j_2
            kotlin.jvm.internal.p_2.f(
                r0.u0_2(18, dialogNavigator, backStackEntry),
                destination.n,
                com.bumptech.glide.d_2.I(
                    composerImpl,
                    1129586364,
                    androidx.navigation.compose.h_2(backStackEntry, saveableStateHolder, dialogNavigator, destination, 0),
                ),
                composerImpl,
                384,
                0,
            )
        }
    } else {
        composerImpl.W()
    }
    composerImpl.w()?.d = q0.l0_2(changed, 7, dialogNavigator)
}

/**
 * Lays out at the integer x and y taken from the position while keeping the measured size: offsets
 * 10 and 20 with a 100×50 measure give left 10, top 20, right 110, bottom 70.
 */
fun layoutAtAnchor(
    overrideLookaheadSize: h3.f_2,
    content: androidx.compose.ui.node.a_2,
) {
    val position = androidx.compose.ui.layout.a_2.p(content.B.b)
    val contentOffset = wo.d_2.c(x1.c_2.c(position))
    val containerOffset = wo.d_2.c(x1.c_2.d(position))
    overrideLookaheadSize.layout(contentOffset, containerOffset, overrideLookaheadSize.measuredWidth + contentOffset, overrideLookaheadSize.measuredHeight + containerOffset)
}

/**
 * Flags 0 adds no extra match filters; true only when at least one receiver matches, and a null
 * list counts as none.
 */
fun hasBroadcastReceiver(context: Context, intent: Intent): Boolean {
    val resolvedComponents = context.packageManager.queryBroadcastReceivers(intent, 0)
    return resolvedComponents != null && resolvedComponents.size > 0
}

/**
 * Always throws after emitting, so it never returns normally; the exception carries the collector,
 * and an exception from emit itself propagates instead.
 */
suspend fun emitOrThrow(emit2: FlowCollector<Any?>, value: Any?) {
    emit2.emit(value)
    throw AbortFlowException(emit2)
}

/**
 * Inline descriptors are unwrapped recursively through element 0 until a non-inline one is
 * reached; the contextual branch looks the class up in module.a only for the D call and still
 * returns descriptor itself.
 */
fun resolveContextualDescriptor(descriptor: jp.g_2, module: op.a_2): jp.g_2 {
    var result = descriptor
    if (descriptor.e() == jp.k_2.a) {
        val kClass = tm.g_2.R(descriptor)
        if (kClass != null) {
            a1.m0_2.D(module.a.get(kClass))
        }
    } else if (descriptor.isInline) {
        result = resolveContextualDescriptor(descriptor.i(0), module)
    }
    return result
}

/**
 * Kotlin % keeps the dividend's sign, so negatives are shifted up once: -1 gives 65535, 65536
 * gives 0 and 70000 gives 4464.
 */
fun wrapToUnsignedShort(value: Int): Int {
    val wrapped = value % 65536
    return if (wrapped < 0) wrapped + 65536 else wrapped
}

/**
 * Parses the signed certificate timestamp list stored under the certificate transparency extension
 * OID. getExtensionValue returns null when the extension is absent, and assigning that to the
 * non-null ByteArray throws NullPointerException.
 */
@Throws(IOException::class)
fun parseSctList(certificate: X509Certificate): List<*> {
    val extensionValue: ByteArray = certificate.getExtensionValue("1.3.6.1.4.1.11129.2.4.2")
    val logger = jo.a_2.u
    var octetString = tm.g_2.G0(extensionValue)
    var i = 0
    // getExtensionValue returns a DER OCTET STRING whose content is itself an OCTET STRING holding
    // the list, so two layers are unwrapped, and a layer of another type throws.
    while (i < 2) {
        val element = pd.j_2.r0(octetString, logger)
        if (!element.b().c(4)) {
            throw IllegalStateException("Not an octet string")
        }
        octetString = element.a()
        i++
    }
    val sctListBytes = octetString.s0(0, octetString.i())
    val list = ArrayList<Any>()
    val byteArrayInputStream = ByteArrayInputStream(sctListBytes)
    // Skips the two-byte list length.
    byteArrayInputStream.read()
    // Only the second byte is checked: a stream at its end returns -1 on every read, so an empty
    // or one-byte stream fails here.
    if (byteArrayInputStream.read() < 0) {
        throw EOFException()
    }
    // Each SCT needs a two-byte length first, so the loop runs while more than two bytes remain;
    // two or fewer trailing bytes are ignored.
    while (byteArrayInputStream.available() > 2) {
        val high = byteArrayInputStream.read()
        val low = byteArrayInputStream.read()
        // high is -1 at end of stream only if low is too, so checking low covers both.
        if (low < 0) {
            throw EOFException()
        }
        // Big-endian: bytes 0x00 and 0x76 give length 118.
        val sctLength = (high shl 8) or low
        val sctBytes: ByteArray
        if (sctLength < 1) {
            sctBytes = ByteArray(0)
        } else {
            sctBytes = ByteArray(sctLength)
            // ByteArrayInputStream.read returns fewer bytes than asked when less data is left than
            // the declared length, and that throws EOFException.
            if (sctLength != byteArrayInputStream.read(sctBytes, 0, sctLength)) {
                throw EOFException()
            }
        }
        val sctStream = ByteArrayInputStream(sctBytes)
        val versionId = tm.g_2.t0(sctStream, 1).toInt()
        // Fields are read in fixed order: version, 32-byte log id, timestamp as epoch
        // milliseconds, extensions, hash and signature algorithm ids, then the signature. A
        // version other than V1 or an unknown algorithm id aborts the whole list with
        // SerializationException rather than skipping one SCT.
        val version = c8.g_2.values().firstOrNull { it.d == versionId } ?: c8.g_2.UNKNOWN_VERSION
        if (version != c8.g_2.V1) {
            throw SerializationException("Unknown version: $version")
        }
        val logId = ByteArray(32)
        val read = sctStream.read(logId)
        if (read < 32) {
            throw IOException("Not enough bytes: Expected 32, got $read.")
        }
        val timestamp = Instant.ofEpochMilli(tm.g_2.t0(sctStream, 8))
        val extensions = tm.g_2.u0(sctStream)
        val hashAlgorithmId = tm.g_2.t0(sctStream, 1).toInt()
        val hashAlgorithm = c8.a_2.values().firstOrNull { it.d == hashAlgorithmId }
            ?: throw SerializationException("Unknown hash algorithm: ${hashAlgorithmId.toString(16)}")
        val signatureAlgorithmId = tm.g_2.t0(sctStream, 1).toInt()
        val signatureAlgorithm = c8.b_2.values().firstOrNull { it.d == signatureAlgorithmId }
            ?: throw SerializationException("Unknown signature algorithm: ${signatureAlgorithmId.toString(16)}")
        val signature = tm.g_2.u0(sctStream)
        val digitallySigned = c8.c_2(hashAlgorithm, signatureAlgorithm, signature)
        val sctLogId = c8.e_2(logId)
        list.add(c8.f_2(version, sctLogId, timestamp, digitallySigned, extensions))
    }
    return io.h0_2.c0(list)
}

/**
 * Sorts a descriptor into POLY_OBJ, LIST, MAP or OBJ by its kind. For the map kind the key
 * descriptor is first resolved through contextual and inline wrappers; only key kinds jp.f_2 and
 * jp.l_2.a give MAP, other keys fall back to LIST when json.a.d is set and throw otherwise.
 */
fun getCollectionKind(
    desc: jp.g_2,
    json: mp.b_2,
): np.d0_2 {
    val kind = desc.e()
    return when {
        kind is jp.d_2 -> np.d0_2.POLY_OBJ
        kind == jp.n_2.b -> np.d0_2.LIST
        kind == jp.n_2.c -> {
            val keyDescriptor = resolveContextualDescriptor(desc.i(0), json.b)
            val keyKind = keyDescriptor.e()
            if (keyKind is jp.f_2 || keyKind == jp.l_2.a) {
                np.d0_2.MAP
            } else if (json.a.d) {
                np.d0_2.LIST
            } else {
                throw pd.j_2.h(keyDescriptor)
            }
        }
        else -> np.d0_2.OBJ
    }
}

/**
 * Byte and short tables are read unsigned, so a byte stored as -56 reads back as 200;
 * newCompactArray decides which of the three types a table is.
 */
fun getPackedValue(
    index: Int,
    table: Any,
): Int {
    return if (table is ByteArray) {
        table[index].toInt() and 0xff
    } else if (table is ShortArray) {
        table[index].toInt() and 0xffff
    } else {
        (table as IntArray)[index]
    }
}

/**
 * Narrowing keeps only the low 8 or 16 bits, so an entry must fit the table's width: 300 written
 * to a byte table reads back as 44.
 */
fun setPackedValue(
    index: Int,
    entry: Int,
    table: Any,
) {
    if (table is ByteArray) {
        table[index] = entry.toByte()
    } else if (table is ShortArray) {
        table[index] = entry.toShort()
    } else {
        (table as IntArray)[index] = entry
    }
}

/**
 * Walks caller frames until a dp.i0_2 frame or the end of the chain, stopping at the first dp.c2_2
 * caller; the starting frame is checked against dp.i0_2 but never against dp.c2_2. The found
 * coroutine's g gets the pair of coroutineContext and oldValue. Null comes back when continuation
 * is not a no.d_2, the context has no dp.d2_2.d element, or no such frame exists.
 */
fun attachContinuationState(
    continuation: lo.e_2,
    coroutineContext: CoroutineContext,
    oldValue: Any?,
): dp.c2_2? {
    if (continuation !is no.d_2) return null
    if (coroutineContext[dp.d2_2.d] == null) return null
    var frame: no.d_2 = continuation
    var coroutine: dp.c2_2? = null
    while (frame !is dp.i0_2) {
        frame = frame.callerFrame ?: break
        if (frame is dp.c2_2) {
            coroutine = frame
            break
        }
    }
    if (coroutine != null) {
        coroutine.g.set(Pair(coroutineContext, oldValue))
    }
    return coroutine
}

/**
 * Needs at least 7 bytes between header.b and header.c, a packet type equal to inner, then the six
 * characters named in the message. With dataSize true each failure returns false; with false it
 * throws ParserException, so inner 3 against packet type 1 gives false or "expected header type
 * 3". The && chain stops calling u() at the first mismatch.
 */
@Throws(ParserException::class)
fun checkVorbisHeader(
    inner: Int,
    header: yb.v_2,
    dataSize: Boolean,
): Boolean {
    val availableBytes = header.c - header.b
    if (availableBytes < 7) {
        if (dataSize) {
            return false
        } else {
            throw ParserException.a("too short header: ${header.c - header.b}", null)
        }
    }
    val packetType = header.u()
    if (packetType != inner) {
        if (dataSize) {
            return false
        } else {
            throw ParserException.a("expected header type ${Integer.toHexString(inner)}", null)
        }
    }
    val isValidHeader = header.u() == 118 &&
        header.u() == 111 &&
        header.u() == 114 &&
        header.u() == 98 &&
        header.u() == 105 &&
        header.u() == 115
    if (isValidHeader) return true
    if (dataSize) return false
    throw ParserException.a("expected characters 'vorbis'", null)
}

/**
 * Resolves omitted arguments and a snapping fling behavior, then calls HorizontalPager with
 * isVertical false. Each bit of defaults marks one parameter as omitted, from 1 for count through
 * 0x400 for content, and the dirty words carry three bits per parameter. When the checks on dirty,
 * dirty1 and C() pass, only W() runs and i9.b_2 receives the values as passed.
 */
fun LazyListSnapper(
    count: Int,
    modifier: t1.m_2?,
    state: i9.q_2?,
    reverseLayout: Boolean,
    itemSpacing: Float,
    contentPadding: u0.x0_2?,
    verticalAlignment: t1.b_2?,
    flingBehavior: s0.t0_2?,
    key: Function1<*, *>?,
    userScrollEnabled: Boolean,
    content: uo.d_2,
    composer: i1.i_2,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    val composerImpl = composer as i1.y_2
    composerImpl.d0(-131850087)
    var reverse = reverseLayout
    var spacing = itemSpacing
    var scrollEnabled = userScrollEnabled
    var padding = contentPadding
    var dirty = if ((defaults and 1) != 0) {
        changed or 6
    } else if ((changed and 0xe) == 0) {
        (if (composerImpl.d(count)) 4 else 2) or changed
    } else {
        changed
    }
    val modifierDefault = defaults and 2
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.f(modifier)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if ((defaults and 4) == 0 && composerImpl.f(state)) 256 else 128)
    }
    val reverseDefault = defaults and 8
    if (reverseDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.g(reverse)) 2048 else 1024)
    }
    val spacingDefault = defaults and 0x10
    if (spacingDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (composerImpl.c(spacing)) 16384 else 8192)
    }
    val paddingDefault = defaults and 0x20
    if (paddingDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x70000) == 0) {
        dirty = dirty or (if (composerImpl.f(contentPadding)) 131072 else 65536)
    }
    val alignmentDefault = defaults and 0x40
    if (alignmentDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x380000) == 0) {
        dirty = dirty or (if (composerImpl.f(verticalAlignment)) 1048576 else 524288)
    }
    if ((changed and 0x1c00000) == 0) {
        dirty = dirty or (if ((defaults and 0x80) == 0 && composerImpl.f(flingBehavior)) 8388608 else 4194304)
    }
    val keyDefault = defaults and 0x100
    if (keyDefault != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0xe000000) == 0) {
        dirty = dirty or (if (composerImpl.f(key)) 67108864 else 33554432)
    }
    val scrollDefault = defaults and 0x200
    if (scrollDefault != 0) {
        dirty = dirty or 0x30000000
    } else if ((changed and 0x70000000) == 0) {
        dirty = dirty or (if (composerImpl.g(scrollEnabled)) 536870912 else 268435456)
    }
    val dirty1 = if ((defaults and 0x400) != 0) {
        changed1 or 6
    } else if ((changed1 and 0xe) == 0) {
        changed1 or (if (composerImpl.f(content)) 4 else 2)
    } else {
        changed1
    }
    val resolvedModifier: t1.m_2?
    val resolvedState: i9.q_2?
    val resolvedAlignment: t1.b_2?
    val resolvedFlingBehavior: s0.t0_2?
    val resolvedKey: Function1<*, *>?
    if ((dirty and 0x5b6db6db) == 306783378 && (dirty1 and 0xb) == 2 && composerImpl.C()) {
        composerImpl.W()
        resolvedModifier = modifier
        resolvedState = state
        resolvedAlignment = verticalAlignment
        resolvedFlingBehavior = flingBehavior
        resolvedKey = key
    } else {
        composerImpl.Y()
        // With changed bit 1 set and B() false, the passed values are kept, and only the state and
        // flingBehavior slots are cleared when those were omitted.
        if ((changed and 1) != 0 && !composerImpl.B()) {
            composerImpl.W()
            if ((defaults and 4) != 0) {
                dirty = dirty and 0x380.inv()
            }
            if ((defaults and 0x80) != 0) {
                dirty = dirty and 0x1c00000.inv()
            }
            resolvedModifier = modifier
            resolvedState = state
            resolvedAlignment = verticalAlignment
            resolvedFlingBehavior = flingBehavior
            resolvedKey = key
        } else {
            // Omitted values become t1.j_2.c, a state from pd.j_2.c0, no reversal, 0 spacing,
            // all-zero padding, kl.x_2.u alignment, no key and scrolling enabled.
            resolvedModifier = if (modifierDefault != 0) t1.j_2.c else modifier
            if ((defaults and 4) != 0) {
                resolvedState = pd.j_2.c0(0, composerImpl, 1)
                dirty = dirty and 0x380.inv()
            } else {
                resolvedState = state
            }
            if (reverseDefault != 0) {
                reverse = false
            }
            if (spacingDefault != 0) {
                spacing = 0f
            }
            if (paddingDefault != 0) {
                val zero = 0f
                padding = u0.y0_2(zero, zero, zero, zero)
            }
            resolvedAlignment = if (alignmentDefault != 0) kl.x_2.u else verticalAlignment
            if ((defaults and 0x80) != 0) {
                // Default fling behavior snaps pages, taking the end content padding into account.
                val endPadding = androidx.compose.foundation.layout.a_2.f(padding, g3.j_2.Ltr)
                composerImpl.c0(132228799)
                val decayAnimationSpec = p0.g1.a(composerImpl)
                val springAnimationSpec = qm.k_2.a
                val snapIndex = l6.q_2.j
                composerImpl.c0(-776119664)
                val lazyListState = resolvedState!!.a
                val snapOffsetForItem = i3.g_2.n
                composerImpl.c0(-632875458)
                composerImpl.c0(-1050829263)
                composerImpl.c0(-3686552)
                val layoutInfoInvalid = composerImpl.f(lazyListState) or composerImpl.f(snapOffsetForItem)
                var layoutInfoCached = composerImpl.F()
                val empty = up.a_2.q
                if (layoutInfoInvalid || layoutInfoCached === empty) {
                    layoutInfoCached = qm.b_2(lazyListState, snapOffsetForItem)
                    composerImpl.o0(layoutInfoCached)
                }
                composerImpl.u(false)
                val layoutInfo = layoutInfoCached as qm.b_2
                val endContentPadding = (composerImpl.l(androidx.compose.ui.platform.d1_2.e) as g3.b_2).f0(endPadding)
                layoutInfo.c.value = endContentPadding
                composerImpl.u(false)
                composerImpl.c0(-632874525)
                composerImpl.c0(-3685570)
                val flingKeys = arrayOf<Any?>(layoutInfo, decayAnimationSpec, springAnimationSpec, snapIndex)
                var flingInvalid = false
                // The fling object is rebuilt when any of the four keys changes, snapIndex
                // included, though the constructor does not receive it.
                for (item in flingKeys) {
                    flingInvalid = flingInvalid or composerImpl.f(item)
                }
                var flingCached = composerImpl.F()
                if (flingInvalid || flingCached === empty) {
                    flingCached = qm.j_2(layoutInfo, decayAnimationSpec, springAnimationSpec)
                    composerImpl.o0(flingCached)
                }
                composerImpl.u(false)
                resolvedFlingBehavior = flingCached as qm.j_2
                composerImpl.u(false)
                composerImpl.u(false)
                composerImpl.u(false)
                composerImpl.u(false)
                dirty = dirty and 0x1c00000.inv()
            } else {
                resolvedFlingBehavior = flingBehavior
            }
            resolvedKey = if (keyDefault != 0) null else key
            if (scrollDefault != 0) {
                scrollEnabled = true
            }
        }
        composerImpl.v()
        val shifted = dirty shr 3
        // The packing moves each slot into HorizontalPager's layout: fling 0x1c00000 shifted right
        // 3 lands on 0x380000, key 0xe000000 on 0x1c00000, padding 0x70000 shifted left 9 on
        // 0xe000000, alignment 0x380000 shifted right 18 on 0xe of the second word, and content
        // from dirty1 shifted left 6 on 0x380. The fixed 0x30000 fills the isVertical slot so the
        // constant false is not compared there, and 2048 matches HorizontalPager's 0x800 bit, so
        // horizontalAlignment is resolved there.
        HorizontalPager(
            count,
            resolvedModifier!!,
            resolvedState!!,
            reverse,
            spacing,
            false,
            resolvedFlingBehavior!!,
            resolvedKey,
            padding!!,
            scrollEnabled,
            resolvedAlignment,
            null,
            content,
            composerImpl,
            (dirty and 0xe) or 0x30000 or (dirty and 0x70) or (dirty and 0x380) or (dirty and 0x1c00) or
                (0xe000 and dirty) or (shifted and 0x380000) or (shifted and 0x1c00000) or
                ((dirty shl 9) and 0xe000000) or (dirty and 0x70000000),
            ((dirty shr 18) and 0xe) or ((dirty1 shl 6) and 0x380),
            2048,
        )
    }
    composerImpl.w()?.d = i9.b_2(count, resolvedModifier, resolvedState, reverse, spacing, padding, resolvedAlignment, resolvedFlingBehavior, resolvedKey, scrollEnabled, content, changed, changed1, defaults)
}

/**
 * Runs builderAction on a builder seeded from mp.b_2.d, then validates it: with builder.i set, j
 * must stay "type". An indent other than four spaces needs pretty printing and may hold only
 * space, tab, CR and LF, so "\t" passes, "--" throws, and an empty indent passes because the loop
 * finds nothing to reject. builder.b goes sixth in the configuration arguments, after f.
 */
fun createJson(builderAction: Function1<mp.g_2, *>): mp.r_2 {
    val from = mp.b_2.d
    val builder = mp.g_2(from)
    builderAction.invoke(builder)
    if (builder.i && builder.j != "type") {
        throw IllegalArgumentException("Class discriminator should not be specified when array polymorphism is specified")
    }
    val prettyPrint = builder.f
    val indent = builder.g
    if (!prettyPrint) {
        if (indent != "    ") {
            throw IllegalArgumentException("Indent should not be specified when default printing mode is used")
        }
    } else if (indent != "    ") {
        var allWhitespace = true
        for (symbol in indent) {
            if (symbol != ' ' && symbol != '\t' && symbol != '\r' && symbol != '\n') {
                allWhitespace = false
                break
            }
        }
        if (!allWhitespace) {
            throw IllegalArgumentException("Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had $indent")
        }
    }
    val configuration = mp.i_2(builder.a, builder.c, builder.d, builder.e, builder.f, builder.b, builder.g, builder.h, builder.i, builder.j, builder.k, builder.l)
    return mp.r_2(configuration, builder.m)
}

/**
 * A null value is replaced by kotlin.jvm.internal.p_2.k, so the flow is never created holding null
 * itself.
 */
fun createStateFlow(value: Any?): kotlinx.coroutines.flow.e2_2 {
    return kotlinx.coroutines.flow.e2_2(value ?: kotlin.jvm.internal.p_2.k)
}

/**
 * For each back stack entry, calls tm.c0_2.e with that entry's k and an i_2 capturing the entry,
 * dialogsToDispose and inspectionMode; unlike DialogHost it does not filter the back stack.
 */
fun NavigationDialogs(
    dialogsToDispose: List<*>,
    backStack: Collection<*>,
    composer: i1.i_2,
    changed: Int,
) {
    val composerImpl = composer as i1.y_2
    composerImpl.d0(1537894851)
    val inspectionMode = composerImpl.l(androidx.compose.ui.platform.n1_2.a) as Boolean
    for (next in backStack) {
        val backStackEntry = next as androidx.navigation.k_2
        tm.c0_2.e(backStackEntry.k, androidx.navigation.compose.i_2(backStackEntry, dialogsToDispose, inspectionMode), composerImpl)
    }
    composerImpl.w()?.d = r0.x_2(dialogsToDispose, backStack, changed, 17)
}

/**
 * Validates count, stores a fling-derived object into state.g, passes count- and state-keyed
 * objects to tm.c0_2.h, then calls yf.a_2.e when isVertical and yf.a_2.f otherwise, with an items
 * function from i9.k_2 whose last argument is 0 or 1 to match. Each cached object is rebuilt only
 * when one of its own keys changes, and all of this is skipped when the flags show nothing changed
 * and C() is true.
 */
fun HorizontalPager(
    count: Int,
    modifier: t1.m_2,
    state: i9.q_2,
    reverseLayout: Boolean,
    itemSpacing: Float,
    isVertical: Boolean,
    flingBehavior: s0.t0_2,
    key: Function1<*, *>?,
    contentPadding: u0.x0_2,
    userScrollEnabled: Boolean,
    verticalAlignment: t1.b_2?,
    horizontalAlignment: t1.a_2?,
    content: uo.d_2,
    composer: i1.i_2,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    val composerImpl = composer as i1.y_2
    composerImpl.d0(-1072219707)
    var dirty = if ((defaults and 1) != 0) {
        changed or 6
    } else if ((changed and 0xe) == 0) {
        (if (composerImpl.d(count)) 4 else 2) or changed
    } else {
        changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.f(modifier)) 32 else 16)
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.f(state)) 256 else 128)
    }
    if ((defaults and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.g(reverseLayout)) 2048 else 1024)
    }
    if ((defaults and 0x10) != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (composerImpl.c(itemSpacing)) 16384 else 8192)
    }
    if ((defaults and 0x20) != 0) {
        dirty = dirty or 196608
    } else if ((changed and 0x70000) == 0) {
        dirty = dirty or (if (composerImpl.g(isVertical)) 131072 else 65536)
    }
    if ((defaults and 0x40) != 0) {
        dirty = dirty or 1572864
    } else if ((changed and 0x380000) == 0) {
        dirty = dirty or (if (composerImpl.f(flingBehavior)) 1048576 else 524288)
    }
    if ((defaults and 0x80) != 0) {
        dirty = dirty or 12582912
    } else if ((changed and 0x1c00000) == 0) {
        dirty = dirty or (if (composerImpl.f(key)) 8388608 else 4194304)
    }
    if ((defaults and 0x100) != 0) {
        dirty = dirty or 100663296
    } else if ((changed and 0xe000000) == 0) {
        dirty = dirty or (if (composerImpl.f(contentPadding)) 67108864 else 33554432)
    }
    if ((defaults and 0x200) != 0) {
        dirty = dirty or 0x30000000
    } else if ((changed and 0x70000000) == 0) {
        dirty = dirty or (if (composerImpl.g(userScrollEnabled)) 536870912 else 268435456)
    }
    val verticalAlignmentDefault = defaults and 0x400
    var dirty1 = if (verticalAlignmentDefault != 0) {
        changed1 or 6
    } else if ((changed1 and 0xe) == 0) {
        changed1 or (if (composerImpl.f(verticalAlignment)) 4 else 2)
    } else {
        changed1
    }
    val horizontalAlignmentDefault = defaults and 0x800
    if (horizontalAlignmentDefault != 0) {
        dirty1 = dirty1 or 0x30
    } else if ((changed1 and 0x70) == 0) {
        dirty1 = dirty1 or (if (composerImpl.f(horizontalAlignment)) 32 else 16)
    }
    if ((defaults and 0x1000) != 0) {
        dirty1 = dirty1 or 0x180
    } else if ((changed1 and 0x380) == 0) {
        dirty1 = dirty1 or (if (composerImpl.f(content)) 256 else 128)
    }
    val resolvedVerticalAlignment: t1.b_2?
    val resolvedHorizontalAlignment: t1.a_2?
    if ((0x5b6db6db and dirty) == 306783378 && (dirty1 and 0x2db) == 146 && composerImpl.C()) {
        composerImpl.W()
        resolvedVerticalAlignment = verticalAlignment
        resolvedHorizontalAlignment = horizontalAlignment
    } else {
        resolvedVerticalAlignment = if (verticalAlignmentDefault != 0) kl.x_2.u else verticalAlignment
        resolvedHorizontalAlignment = if (horizontalAlignmentDefault != 0) kl.x_2.x else horizontalAlignment
        // Zero is allowed; the check runs only on passes that do not skip.
        if (count < 0) {
            throw IllegalArgumentException("pageCount must be >= 0")
        }
        composerImpl.c0(1157296644)
        val flingInvalid = composerImpl.f(flingBehavior)
        var flingCached = composerImpl.F()
        val shifted18 = dirty shr 18
        val empty = up.a_2.q
        if (flingInvalid || flingCached === empty) {
            flingCached = h3.e_2(flingBehavior, 27)
            composerImpl.o0(flingCached)
        }
        composerImpl.u(false)
        // Written on every non-skipped pass, so state.g holds the object for the latest
        // flingBehavior.
        state.g.value = flingCached as Function0<*>
        val shifted6 = dirty shr 6
        composerImpl.c0(511388516)
        val stateChanged = composerImpl.f(state)
        val countInvalid = composerImpl.f(count) or stateChanged
        var pageCountEffect = composerImpl.F()
        if (countInvalid || pageCountEffect === empty) {
            // Recreated whenever count or state changes, and handed to tm.c0_2.h keyed on count.
            pageCountEffect = i9.c_2(state, count, null)
            composerImpl.o0(pageCountEffect)
        }
        composerImpl.u(false)
        tm.c0_2.h(count, pageCountEffect as Function2<*, *, *>, composerImpl)
        composerImpl.c0(1157296644)
        val stateInvalid = composerImpl.f(state)
        var stateEffect = composerImpl.F()
        if (stateInvalid || stateEffect === empty) {
            stateEffect = i9.g_2(state, null)
            composerImpl.o0(stateEffect)
        }
        composerImpl.u(false)
        tm.c0_2.h(state, stateEffect as Function2<*, *, *>, composerImpl)
        composerImpl.c0(1157296644)
        val stateInvalid2 = composerImpl.f(state)
        var stateEffect2 = composerImpl.F()
        if (stateInvalid2 || stateEffect2 === empty) {
            stateEffect2 = i9.h_2(state, null)
            composerImpl.o0(stateEffect2)
        }
        composerImpl.u(false)
        tm.c0_2.h(state, stateEffect2 as Function2<*, *, *>, composerImpl)
        val density = composerImpl.l(androidx.compose.ui.platform.d1_2.e) as g3.b_2
        val spacingKey = g3.d_2(itemSpacing)
        val spacingKey2 = g3.d_2(itemSpacing)
        val shifted3 = dirty shr 3
        composerImpl.c0(1618982084)
        val densityInvalid = composerImpl.f(density) or composerImpl.f(state)
        val spacingInvalid = composerImpl.f(spacingKey2) or densityInvalid
        var spacingCached = composerImpl.F()
        if (spacingInvalid || spacingCached === empty) {
            spacingCached = i9.i_2(density, state, itemSpacing, null)
            composerImpl.o0(spacingCached)
        }
        composerImpl.u(false)
        val spacingEffect = spacingCached as Function2<*, *, *>
        composerImpl.c0(-54093371)
        val effectContext = composerImpl.b.f()
        composerImpl.c0(1618982084)
        val effectInvalid = composerImpl.f(density) or composerImpl.f(state) or composerImpl.f(spacingKey)
        val effectCached = composerImpl.F()
        if (effectInvalid || effectCached === empty) {
            composerImpl.o0(i1.b1_2(effectContext, spacingEffect))
        }
        composerImpl.u(false)
        composerImpl.u(false)
        composerImpl.c0(1157296644)
        val scopeInvalid = composerImpl.f(state)
        var scopeCached = composerImpl.F()
        if (scopeInvalid || scopeCached === empty) {
            scopeCached = i9.n_2(state)
            composerImpl.o0(scopeCached)
        }
        composerImpl.u(false)
        val pagerScope = scopeCached as i9.n_2
        composerImpl.c0(1157296644)
        val orientationInvalid = composerImpl.f(isVertical)
        var connectionCached = composerImpl.F()
        if (orientationInvalid || connectionCached === empty) {
            // Rebuilt only when isVertical changes, though it also captures state; it receives
            // both !isVertical and isVertical.
            connectionCached = i9.a_2(!isVertical, isVertical, state)
            composerImpl.o0(connectionCached)
        }
        composerImpl.u(false)
        val flingConnection = connectionCached as i9.a_2
        if (isVertical) {
            composerImpl.c0(-510390539)
            val lazyListState = state.a
            val arrangement = u0.l_2.h(itemSpacing, resolvedVerticalAlignment)
            val itemKeys = arrayOf<Any?>(count, key, flingConnection, content, pagerScope)
            composerImpl.c0(-568225417)
            var itemsInvalid = false
            for (item in itemKeys) {
                itemsInvalid = itemsInvalid or composerImpl.f(item)
            }
            var itemsCached = composerImpl.F()
            if (itemsInvalid || itemsCached === empty) {
                itemsCached = i9.k_2(count, key, flingConnection, content, pagerScope, dirty1, 0)
                composerImpl.o0(itemsCached)
            }
            composerImpl.u(false)
            // Packing for this call: modifier 0x70 shifted right 3 to 0xe, padding 0xe000000
            // shifted right 18 to 0x380, horizontal alignment 0x70 of dirty1 shifted left 12 to
            // 0x70000, and scroll 0x70000000 shifted right 6 to 0x1c00000; reverseLayout and fling
            // keep their places.
            yf.a_2.e(
                modifier, lazyListState, contentPadding, reverseLayout, arrangement, resolvedHorizontalAlignment, flingBehavior, userScrollEnabled,
                itemsCached as Function1<*, *>, composerImpl,
                (shifted3 and 0xe) or (shifted18 and 0x380) or (dirty and 0x1c00) or ((dirty1 shl 12) and 0x70000) or
                    (dirty and 0x380000) or (shifted6 and 0x1c00000),
                0,
            )
            composerImpl.u(false)
        } else {
            composerImpl.c0(-510389332)
            val lazyListState = state.a
            val arrangement = u0.i_2(itemSpacing, true, u0.e_2(resolvedHorizontalAlignment, 1))
            val itemKeys = arrayOf<Any?>(count, key, flingConnection, content, pagerScope)
            composerImpl.c0(-568225417)
            var itemsInvalid = false
            for (item in itemKeys) {
                itemsInvalid = itemsInvalid or composerImpl.f(item)
            }
            var itemsCached = composerImpl.F()
            if (itemsInvalid || itemsCached === empty) {
                itemsCached = i9.k_2(count, key, flingConnection, content, pagerScope, dirty1, 1)
                composerImpl.o0(itemsCached)
            }
            composerImpl.u(false)
            // Same packing as the vertical call, except that the vertical alignment slot 0xe of
            // dirty1 is shifted left 15 to 0x70000.
            yf.a_2.f(
                modifier, lazyListState, contentPadding, reverseLayout, arrangement, resolvedVerticalAlignment, flingBehavior, userScrollEnabled,
                itemsCached as Function1<*, *>, composerImpl,
                (shifted3 and 0xe) or (shifted18 and 0x380) or (dirty and 0x1c00) or ((dirty1 shl 15) and 0x70000) or
                    (dirty and 0x380000) or (shifted6 and 0x1c00000),
                0,
            )
            composerImpl.u(false)
        }
    }
    composerImpl.w()?.d = i9.l_2(count, modifier, state, reverseLayout, itemSpacing, isVertical, flingBehavior, key, contentPadding, userScrollEnabled, resolvedVerticalAlignment, resolvedHorizontalAlignment, content, changed, changed1, defaults)
}

// Copyable context elements are merged element by element; otherwise the contexts are simply added.
fun mergeContexts(context: CoroutineContext, appendContext: CoroutineContext, isNewCoroutine: Boolean): CoroutineContext {
    // Both scans fold with i3.g_2.p; when neither yields true the contexts are simply added, and
    // on key clashes the appended context's elements win.
    val hasCopyableInOriginal = context.fold(false, i3.g_2.p) as Boolean
    val hasCopyableInAppended = appendContext.fold(false, i3.g_2.p) as Boolean
    if (!hasCopyableInOriginal && !hasCopyableInAppended) {
        return context + appendContext
    }
    // leftover starts as appendContext and is handed to dp.t_2 as the holder itself, so whatever
    // the fold leaves in leftover.d is what gets appended at the end.
    val leftover = kotlin.jvm.internal.f0_2()
    leftover.d = appendContext
    val empty: CoroutineContext = lo.k_2.d
    val folded = context.fold(empty, dp.t_2(leftover, isNewCoroutine)) as CoroutineContext
    // Only when appendContext yielded true is what remains folded again with i3.g_2.o, starting
    // from empty.
    if (hasCopyableInAppended) {
        leftover.d = (leftover.d as CoroutineContext).fold(empty, i3.g_2.o)
    }
    return folded + (leftover.d as CoroutineContext)
}
