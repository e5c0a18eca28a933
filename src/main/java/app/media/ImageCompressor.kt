/*
 * Bundles many library interfaces into one class whose overrides are mostly no-ops or identity
 * mappings. A few overrides do real work: choosing a metadata decoder by MIME type, building fixed
 * or adaptive track selections, copying HTTP response bodies into memory, and parsing ASCII status
 * codes and JSON colors. The companion object holds shared instances created when the companion is
 * initialized, plus static helpers. These decode Base64 and hex text into ByteString, clamp
 * allocator sizes, run file compression on the IO dispatcher, and force a View to rebuild its
 * display list through reflection. The class keeps no instance state, so all its instances behave
 * alike.
 */
package app.media

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import lo.asContinuation
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import androidx.compose.ui.platform.p2_2
import okio.Buffer
import bytes.ByteString
import retrofit2.Converter
import coroutines.ContextKey
import com.google.android.exoplayer2.metadata.dvbsi.AppInfoTableDecoder
import com.google.android.exoplayer2.metadata.emsg.EventMessageDecoder
import encoding.HexDigits
import factory.TypedFactory
import files.FileProcessor
import com.google.android.exoplayer2.Format as TrackFormat
import frames.BoundedBuffer
import com.google.android.exoplayer2.metadata.icy.IcyDecoder
import com.google.android.exoplayer2.metadata.id3.Id3Decoder
import java.io.File
import java.io.InputStream
import java.io.Serializable
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import json.JsonReadException
import json.Reader2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import loader.Loader
import loader.LoaderFactory
import loader.LoaderRegistry
import loader.PassThroughLoader
import logging.Logger
import mapping.IndexMapper
import com.google.android.exoplayer2.metadata.MetadataDecoder
import okhttp3.ResponseBody
import com.bumptech.glide.load.Options as LoadOptions
import parse.ValueParser
import pool.BufferPool
import com.bumptech.glide.load.engine.Resource
import rpc.AsciiMarshaller
import io.grpc.Compressor
import io.grpc.Deadline
import io.grpc.DecompressorRegistry
import rpc.Status
import com.google.android.exoplayer2.metadata.scte35.SpliceInfoDecoder
import selection.AdaptiveSelection
import selection.FixedSelection
import selection.SelectionFactory
import selection.TrackDefinition
import selection.TrackSelection
import settings.DefaultSettings
import stream.StreamHandler
import text.TextHandler
import timing.ClockSource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder as Transcoder
import transport.ClientStream
import io.grpc.internal.InsightBuilder
import transport.StreamController
import io.grpc.internal.ClientStreamListener as StreamListener
import com.google.android.exoplayer2.upstream.BandwidthMeter
import util.Bounds
import values.ValueReader
import values.ValueSource

open class ImageCompressor() : StreamHandler, ValueParser, LoaderFactory, ValueReader, Converter<Any?, Any?>, IndexMapper,
  ContextKey, AsciiMarshaller, ClientStream, StreamController, Logger, ClockSource, SelectionFactory, Transcoder<Any, Any>,
  TextHandler {

  constructor(context: Context) : this() {
    context.applicationContext
  }

  /**
   * Maps the format's sample MIME type to one of five decoders; any other value, null included,
   * throws IllegalArgumentException.
   */
  fun createMetadataDecoder(format: TrackFormat): MetadataDecoder {
    val sampleMimeType = format.sampleMimeType
    return when (sampleMimeType) {
      "application/vnd.dvb.ait" -> AppInfoTableDecoder()
      "application/x-icy" -> IcyDecoder()
      "application/id3" -> Id3Decoder(null)
      "application/x-emsg" -> EventMessageDecoder()
      "application/x-scte35" -> SpliceInfoDecoder()
      else -> throw IllegalArgumentException("Attempted to create decoder for unsupported MIME type: $sampleMimeType")
    }
  }

  /**
   * True for exactly the five MIME types that createMetadataDecoder accepts, so checking here
   * first avoids its exception.
   */
  fun isMetadataFormat(format: TrackFormat): Boolean {
    val sampleMimeType = format.sampleMimeType
    return "application/id3" == sampleMimeType || "application/x-emsg" == sampleMimeType || "application/x-scte35" == sampleMimeType || "application/x-icy" == sampleMimeType || "application/vnd.dvb.ait" == sampleMimeType
  }

  /**
   * The result is parallel to definitions: a null or empty group leaves a null slot, a one-track
   * group gets a FixedSelection, and a larger group gets an AdaptiveSelection fed its own entry of
   * the checkpoints computed once over all definitions.
   */
  fun createTrackSelections(definitions: Array<TrackDefinition?>, trackType: BandwidthMeter): Array<TrackSelection?> {
    val variant = AdaptiveSelection.adaptationCheckpoints(definitions)
    val arrayOfNulls: Array<TrackSelection?> = arrayOfNulls(definitions.size)
    for (i in definitions.indices) {
      val trackGroup = definitions[i]
      if (trackGroup == null || trackGroup.tracks.isEmpty()) continue
      arrayOfNulls[i] =
        if (trackGroup.tracks.size == 1) {
          FixedSelection(
            trackGroup.tracks[0],
            trackGroup.type,
            trackGroup.group
          )
        } else {
          AdaptiveSelection(
            trackGroup.group,
            trackGroup.tracks,
            trackGroup.type,
            trackType,
            10000,
            25000,
            25000,
            variant[i]
          )
        }
    }
    return arrayOfNulls
  }

  companion object {
    @JvmField
    var currentTag: String? = null

    @JvmField
    val INSTANCE = ImageCompressor()

    @JvmField
    val typedFactoryZero = TypedFactory(0)

    @JvmField
    val typedFactoryFour = TypedFactory(4)

    @JvmField
    val typedFactoryTwo = TypedFactory(2)

    @JvmField
    val typedFactoryThree = TypedFactory(3)

    @JvmField
    val typedFactoryFive = TypedFactory(5)

    @JvmField
    val defaultSettings = DefaultSettings()

    /**
     * Each of these is a separate instance, but since the class holds no fields they are
     * interchangeable in behavior.
     */
    @JvmField
    val lastLabel = ImageCompressor()

    @JvmField
    val zeroFactory = ImageCompressor()

    @JvmField
    val fourFactory = ImageCompressor()

    @JvmField
    val twoFactory = ImageCompressor()

    @JvmField
    val threeFactory = ImageCompressor()

    @JvmField
    val fiveFactory = ImageCompressor()

    @JvmField
    val nullRenderer = ImageCompressor()

    @JvmField
    val nullDecoder = ImageCompressor()

    @JvmField
    val nullCallback = ImageCompressor()

    @JvmField
    val nullTracker = ImageCompressor()

    @JvmField
    val sharedBuffer = BufferPool(5)

    @JvmField
    val nullListener = ImageCompressor()

    @JvmField
    val nullSink = ImageCompressor()

    @JvmStatic
    fun createAllocator(n: Int): BoundedBuffer {
      // Clamps n into 4096..1048576, for example 100 becomes 4096, 50000 stays 50000 and 2000000
      // becomes 1048576.
      val bufferSize = minOf(1048576, maxOf(4096, n))
      return BoundedBuffer(bufferSize, Buffer())
    }

    /** compress as compiled code calls it: with the caller's continuation, returning the file or the suspended marker. */
    @JvmStatic
    fun compressImage(context: Context, file: File, completion: lo.Continuation2<*>): Any? {
      // startCoroutineUninterceptedOrReturn runs compress on the calling thread until it first
      // suspends; it then returns the suspended marker and the File later reaches completion. The
      // unchecked cast assumes completion expects a File.
      @Suppress("UNCHECKED_CAST")
      return (suspend { compress(context, file) }).startCoroutineUninterceptedOrReturn((completion as lo.Continuation2<File>).asContinuation())
    }

    @JvmStatic
    suspend fun compress(context: Context, file: File): File {
      // Moves the processing off the caller's thread; the caller suspends until it finishes, and
      // any exception from process is rethrown to the caller.
      return withContext(Dispatchers.IO) {
        FileProcessor.DEFAULT.process(context, file)
      }
    }

    /**
     * Accepts both the '+' '/' and '-' '_' alphabets and skips whitespace anywhere, but rejects
     * '=' except at the end. For example, "TWE=" trims to three symbols 19, 22, 4, which decode to
     * the two bytes 0x4D 0x61.
     */
    @JvmStatic
    fun decodeBase64(s: String): ByteString? {
      val encoded = s

      // Ignore trailing padding and whitespace.
      var limit = encoded.length
      while (limit > 0) {
        val c = encoded[limit - 1]
        if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') {
          break
        }
        limit--
      }

      // floor(limit * 6 / 8) is an upper bound on the output, e.g. 3 for limit 4 and 2 for limit
      // 3. The Long math keeps limit * 6 from overflowing Int.
      var out = ByteArray((limit * 6L / 8L).toInt())
      var outCount = 0
      var inCount = 0

      var word = 0

      var pos = 0
      while (pos < limit) {
        val i = encoded[pos].code
        val sixBits = when (i) {
          in 65..90 -> i - 65 // A-Z
          in 97..122 -> i - 97 + 26 // a-z
          in 48..57 -> i - 48 + 52 // 0-9
          43,
          45,
          -> 62 // '+' and '-'
          47,
          95,
          -> 63 // '/' and '_'
          '\n'.code,
          '\r'.code,
          ' '.code,
          '\t'.code,
          -> {
            // Whitespace inside the data is skipped without counting as a symbol, so the output
            // can end up shorter than the array.
            pos++
            continue
          }
          else -> {
            return null
          }
        }

        // We have now successfully read one base64 symbol.
        word = word shl 6 or sixBits
        // Every fourth symbol completes 24 bits and emits three bytes; bits shifted above 24 are
        // dropped by the shifts and toByte.
        inCount++
        if (inCount % 4 == 0) {
          out[outCount++] = (word shr 16).toByte()
          out[outCount++] = (word shr 8).toByte()
          out[outCount++] = word.toByte()
        }
        pos++
      }

      val lastWordChars = inCount % 4

      // A single leftover symbol carries only 6 bits, too few for a byte, so the whole input is
      // rejected.
      if (lastWordChars == 1) {
        // We read 1 char followed by "===". But 6 bits is a truncated byte!
        return null
      }

      if (lastWordChars == 2) { // We read 2 chars followed by "==". Emit 1 byte with 8 of 12 bits of data.
        // Shifting by 12 lines the 12 leftover bits up as if two zero symbols followed; the low 4
        // bits are dropped unchecked.
        word = word shl 12
        out[outCount++] = (word shr 16).toByte()
      } else if (lastWordChars == 3) { // We read 3 chars, followed by "=". Emit 2 bytes for 16 of 18 bits.
        word = word shl 6
        out[outCount++] = (word shr 16).toByte()
        out[outCount++] = (word shr 8).toByte()
      }

      // If we sized our out array perfectly, we're done.
      if (outCount == out.size) {
        return ByteString(out)
      }

      // Copy the decoded bytes to a new, right-sized array.
      out = out.copyOf(outCount)
      return ByteString(out)
    }

    @JvmStatic
    fun decodeHex(s: String): ByteString {
      // Odd lengths throw. Each pair gives high nibble then low, so "4a" yields 74 and "ff" yields
      // 255, stored as byte -1.
      if (s.length % 2 != 0) {
        throw IllegalArgumentException("Unexpected hex string: $s")
      } else {
        val array = ByteArray(s.length / 2) { i ->
          val index = i * 2
          val a = HexDigits.decodeDigit(s[index])
          val b = HexDigits.decodeDigit(s[index + 1])
          val high = a shl 4
          (high + b).toByte()
        }

        return ByteString(array)
      }
    }

    @JvmStatic
    fun encodeUtf8(f: String): ByteString {
      val bytes = f.toByteArray(Charsets.UTF_8)
      val v = ByteString(bytes)

      // Keeps the source string in the ByteString's utf8 field alongside the encoded bytes.
      v.utf8 = f
      return v
    }

    @JvmStatic
    fun isPunctuation(ch: Int): Boolean {
      // Takes a code point and tests it against the seven Unicode punctuation categories; '-'
      // passes as DASH_PUNCTUATION, while '$' fails as a currency symbol.
      val type = Character.getType(ch)
      return type == Character.CONNECTOR_PUNCTUATION.toInt() ||
        type == Character.DASH_PUNCTUATION.toInt() ||
        type == Character.END_PUNCTUATION.toInt() ||
        type == Character.FINAL_QUOTE_PUNCTUATION.toInt() ||
        type == Character.INITIAL_QUOTE_PUNCTUATION.toInt() ||
        type == Character.OTHER_PUNCTUATION.toInt() ||
        type == Character.START_PUNCTUATION.toInt()
    }

    @JvmStatic
    fun byteStringOf(bs: ByteArray): ByteString {
      val length = bs.size
      Bounds.checkOffsetAndCount(bs.size, 0, length)
      // Copies the array, so later writes to bs do not change the returned ByteString.
      return ByteString(
        bs.copyOfRange(0, length)
      )
    }

    // The reflective handles are looked up once; on API 28+ they are fetched through Class's own methods.
    @JvmStatic
    fun forceDisplayListUpdate(view: View) {
      // Sets the recreate flag on the view, then calls the update method so the view rebuilds its
      // display list. The lookup guard is set before the lookup, so a failed lookup is not retried
      // and the null handles make later calls skip both steps.
      try {
        if (!p2_2.u) {
          p2_2.u = true
          if (Build.VERSION.SDK_INT < 28) {
            p2_2.s = View::class.java.getDeclaredMethod("updateDisplayListIfDirty")
            p2_2.t = View::class.java.getDeclaredField("mRecreateDisplayList")
          } else {
            p2_2.s = Class::class.java.getDeclaredMethod("getDeclaredMethod", String::class.java, arrayOf<Class<*>>().javaClass).invoke(View::class.java, "updateDisplayListIfDirty", arrayOf<Class<*>>()) as Method?
            p2_2.t = Class::class.java.getDeclaredMethod("getDeclaredField", String::class.java).invoke(View::class.java, "mRecreateDisplayList") as Field?
          }

          p2_2.s?.isAccessible = true
          p2_2.t?.isAccessible = true
        }

        p2_2.t?.setBoolean(view, true)
        p2_2.s?.invoke(view)
      } catch (e: Throwable) {
        // Any Throwable, including missing members or access errors, is swallowed after the
        // failure flag is set.
        p2_2.v = true
      }
    }
  }

  fun currentNanoTime(): Long {
    // Wall-clock milliseconds scaled to nanoseconds, so precision stays at 1 ms (1500 ms gives
    // 1500000000 ns) and the value follows system clock changes.
    return TimeUnit.MILLISECONDS.toNanos(System.currentTimeMillis())
  }

  fun checkArguments(name: String, message: String) {
  }

  override fun build(registry: LoaderRegistry): Loader {
    // Returns the same shared loader whatever registry is passed.
    return PassThroughLoader.INSTANCE
  }

  /**
   * This and the other stream control overrides below do nothing and record nothing.
   */
  override fun setCompressor(compressor: Compressor) {
  }

  override fun request(count: Int) {
  }

  override fun setMaxInboundMessageSize(size: Int) {
  }

  override fun setMaxOutboundMessageSize(size: Int) {
  }

  override fun log(level: Level, message: String) {
    // Writes to standard output rather than to a logging framework.
    println("[$level] $message")
  }

  override fun ValueSource.resolve(): Any? {
    // Evaluates the receiver's provider anew on every call.
    return provider.invoke()
  }

  override fun flush() {
  }

  override fun transcode(resource: Resource<Any>, options: LoadOptions): Resource<Any> {
    return resource
  }

  override fun convert(responseBody: Any?): Any? {
    // A non-ResponseBody argument fails this cast before the try block, so nothing is closed in
    // that case.
    val responseBody = responseBody as ResponseBody
    try {
      // Reads the whole body into memory so it can still be read after the original is closed. The
      // finally block closes the original even when reading throws.
      val snapshot = Buffer().apply {
        responseBody.source().readAll(this)
      }

      return ResponseBody
        .create(
          responseBody.contentType(),
          responseBody.contentLength(),
          snapshot
        )
    } finally {
      responseBody.close()
    }
  }

  override fun encodeBytes(serializable: Serializable): ByteArray {
    // Any Serializable other than Status throws ClassCastException.
    return (serializable as Status).code.asciiValue
  }

  override fun isReady(): Boolean {
    return false
  }

  override fun mapIndex(index: Int): Int {
    return index
  }

  override fun appendTimeoutInsight(insight: InsightBuilder) {
    insight.append("noop")
  }

  override fun setAuthority(authority: String) {
  }

  override fun halfClose() {
  }

  @Throws(JsonReadException::class)
  override fun decodeColor(reader: Reader2, scale: Float): Int {
    // A peek result of 1 means the three or four numbers are wrapped by beginArray and endArray.
    // Alpha is read only when peek returns 7, otherwise it defaults to 1.0.
    val isArray = reader.peek() == 1
    if (isArray) reader.beginArray()
    val red = reader.nextDouble()
    val green = reader.nextDouble()
    val blue = reader.nextDouble()
    var alpha = if (reader.peek() == 7) reader.nextDouble() else 1.0
    if (isArray) reader.endArray()
    // If every RGB value is at most 1.0, they are taken as fractions and scaled by 255. For
    // example [1.0, 0.5, 0.0] gives 255, 127, 0, with the truncation of 127.5, and a default alpha
    // 1.0 becomes 255.
    if (red <= 1.0 && green <= 1.0 && blue <= 1.0) {
      val scaledRed = red * 255.0
      val scaledGreen = green * 255.0
      val scaledBlue = blue * 255.0
      if (alpha <= 1.0) {
        alpha *= 255.0
      }
      return Color.argb(
        alpha.toInt(),
        scaledRed.toInt(),
        scaledGreen.toInt(),
        scaledBlue.toInt()
      )
    } else {
      // Otherwise all four values, alpha included, are passed unscaled and truncated to Int.
      return Color.argb(
        alpha.toInt(),
        red.toInt(),
        green.toInt(),
        blue.toInt()
      )
    }
  }

  override fun start(listener: StreamListener) {
  }

  override fun setDecompressorRegistry(registry: DecompressorRegistry) {
  }

  override fun cancel(reason: Status) {
  }

  // Parses a one- or two-digit ASCII status code.
  override fun decodeBytes(bArr: ByteArray): Any {
    // Examples: "0" returns OK here. "5" and "13" index STATUS_LIST at 5 and 13. "99" becomes
    // UNKNOWN with the description "Unknown code 99" when the list is shorter. Empty input, three
    // or more bytes, or a non-digit become UNKNOWN without indexing.
    if (bArr.size == 1 && bArr[0].toInt() == 48) {
      return Status.OK
    }

    var i = 0
    var pitchCode = 0
    // Only one- and two-byte inputs can be parsable, which keeps bArr[i] inside the array.
    var parsable = bArr.size == 1

    if (bArr.size == 2) {
      val firstByte = bArr[0]
      if (firstByte in 48..57) {
        pitchCode = (firstByte - 48) * 10
        i = 1
        parsable = true
      }
    }

    if (parsable) {
      val secondByte = bArr[i]
      if (secondByte in 48..57) {
        pitchCode += secondByte - 48
        if (pitchCode < Status.STATUS_LIST.size) {
          return Status.STATUS_LIST[pitchCode]
        }
      }
    }

    val stringValue = "Unknown code " + String(bArr, Charsets.US_ASCII)
    return Status.UNKNOWN.withDescription(stringValue)
  }

  override fun setDeadline(deadline: Deadline) {
  }

  override fun writeMessage(message: InputStream) {
  }

  override fun mapPosition(position: Int): Int {
    return position
  }

  override fun optimizeForDirectExecutor() {
  }

  override fun setFullStreamDecompression(enabled: Boolean) {
  }

  override fun log(level: Level, message: String, throwable: Throwable) {
    println("[$level] $message")
    throwable.printStackTrace(System.out)
  }
}
