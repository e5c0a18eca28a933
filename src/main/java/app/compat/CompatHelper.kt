/*
 * Keeps one untyped delegate, chosen by the constructor, behind many unrelated interfaces, and
 * each method casts that delegate to the one type it needs. Calling a method on an instance built
 * for another role fails with ClassCastException. The font path runs selectBestMatch to choose an
 * entry, then builds the typeface from a temporary file that is deleted once creation is tried.
 * Menu hover callbacks queue and cancel delayed HoverTasks on the popup's handler, keyed by the
 * menu. encode copies a stream to a file through a buffer borrowed from a BytePool delegate.
 */
package app.compat

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.pm.Signature
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.util.Log
import android.util.SparseArray
import android.view.MenuItem
import android.view.View
import android.view.WindowInsetsController
import android.widget.TextView
import androidx.appcompat.app.k0_2
import androidx.appcompat.widget.h4_2
import androidx.appcompat.widget.p2_2
import androidx.appcompat.widget.q1_2
import callbacks.Callback
import checks.Guards
import com.bumptech.glide.load.data.DataRewinder
import common.Helpers
import emoji.EmojiTextHelper
import encoding.DataEncoder
import encoding.EncodeOptions
import files.TypefaceFiles
import fonts.StyleExtractor
import fonts.TypefaceCache
import hints.HintHolder
import insets.LegacyInsetsController
import insets.ModernInsetsController
import io.sentry.instrumentation.file.SentryFileOutputStream
import lookup.InstanceRegistry
import lookup.RegisteredService
import menu.CascadingPopup
import menu.HoverTask
import menu.MenuEntry
import menu.MenuModel
import menu.ShownMenu
import model.AssetResourceLoader
import model.ByteConverter
import model.Loader
import model.LoaderFactory
import model.LoaderRegistry
import pager.HintState
import pager.LoadKind
import pool.BytePool
import provider.FontResult
import requests.FontQuery
import resfonts.FontFamilyEntry
import resfonts.FontFileEntry
import signing.SignatureSource
import styles.StyleAdapter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs

/**
 * Holds one of several helpers in [delegate]; the constructor used decides which.
 */
open class CompatHelper : q1_2, h4_2, p2_2, ByteConverter, LoaderFactory, DataEncoder, DataRewinder<Any>, Callback {

    /**
     * Every method casts this to the type it expects, so the constructor that filled it decides
     * which methods can be called.
     */
    var delegate: Any?

    constructor() {
        delegate = when {
            Build.VERSION.SDK_INT >= 28 -> androidx.emoji2.text.d_2()
            else -> androidx.emoji2.text.c_2()
        }
    }

    constructor(view: TextView?) {
        Guards.notNull(view, "textView cannot be null")
        delegate = EmojiTextHelper(view)
    }

    constructor(flags: Int, view: View) {
        // Any flags value except 16 gives an insets controller, using the platform
        // WindowInsetsController from API 30 on. A value of 16 stores the view's overlay instead.
        delegate = if (flags != 16) {
            if (Build.VERSION.SDK_INT >= 30) ModernInsetsController(view) else LegacyInsetsController(view)
        } else {
            view.overlay
        }
    }

    constructor(controller: WindowInsetsController) {
        delegate = ModernInsetsController(controller)
    }

    /**
     * Stores the given object unchanged, for example Resources for build, ByteBuffer for
     * rewindAndGet, CascadingPopup for the menu callbacks, SignatureSource for getProvider or
     * BytePool for encode.
     */
    constructor(delegate: Any?): super() {
        this.delegate = delegate
    }

    /**
     * Values 9 and 23 both give the ArrayList that push and pop need, 11 gives the map that
     * createTypeface fills, 24 leaves the delegate null and any value not listed gives a HashSet.
     */
    constructor(sizeClass: Int) {
        delegate = when (sizeClass) {
            6 -> InstanceRegistry.get(RegisteredService::class.java) as RegisteredService?
            15 -> HintHolder(this)
            18 -> ArrayDeque<Any?>()
            27 -> SparseArray<Any?>()
            23 -> ArrayList<Any?>()
            24 -> null
            9 -> ArrayList<Any?>()
            10 -> if (Build.VERSION.SDK_INT >= 28) io.sentry.hints.i_2(0) else io.sentry.hints.i_2(1)
            11 -> ConcurrentHashMap<Any, Any>()
            else -> HashSet<Any?>()
        }
    }

    override fun build(factory: LoaderRegistry): Loader {
        // Needs a Resources delegate; the registry supplies the Uri to AssetFileDescriptor loader
        // that the returned loader wraps.
        return AssetResourceLoader(delegate as Resources, factory.build(Uri::class.java, AssetFileDescriptor::class.java))
    }

    override fun getDataClass(): Class<*> = ByteBuffer::class.java

    override fun cleanup() {}

    /**
     * Setting the position to 0 lets the same buffer be read again from its start; the limit is
     * left as it was.
     */
    override fun rewindAndGet(): Any {
        (delegate as ByteBuffer as Buffer).position(0)
        return delegate as ByteBuffer
    }

    /**
     * Finds the index of the shown entry whose menu is `menu`, then schedules a HoverTask with the
     * entry after it. Example: shown [A, B, C] with menu B gives index 1, so next is C; with menu
     * C, next is null. If `menu` is not shown, nothing is scheduled.
     */
    override fun d(menu: MenuModel?, item: MenuEntry?) {
        val popup = delegate as CascadingPopup
        val handler = popup.hoverHandler
        // Clears every pending callback first, so only the latest hover's task can run.
        handler.removeCallbacksAndMessages(null)
        val size = popup.showingMenus.size
        var index = 0
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (menu === (popup.showingMenus[index] as ShownMenu).menu) {
                break
            }
            index++
        }
        if (index == -1) {
            return
        }
        index++
        val next = if (index < popup.showingMenus.size) popup.showingMenus[index] as ShownMenu else null
        val task = HoverTask(this, next, item, menu, 0)
        // postAtTime measures time on the uptime clock, so the deadline is uptime plus 200 ms; the
        // menu is the token that h later cancels by.
        val uptime = SystemClock.uptimeMillis() + 200L
        popup.hoverHandler.postAtTime(task, menu, uptime)
    }

    /**
     * Cancels only callbacks posted with this menu as token, such as the HoverTask from d.
     */
    override fun h(menu: MenuModel?, item: MenuItem?) {
        (delegate as CascadingPopup).hoverHandler.removeCallbacksAndMessages(menu)
    }

    open fun createTypeface(context: Context?, family: FontFamilyEntry, resources: Resources?, style: Int): Typeface? {
        val adapter = StyleAdapter(this, 11)
        // An empty entry list leaves no match, and the method returns null.
        val entry = selectBestMatch(family.entries, style, adapter) as FontFileEntry? ?: return null
        val typeface = TypefaceCache.impl.createFromResources(context, resources, entry.resourceId, entry.fileName, style)
        // The cache key always uses 0 for the index argument, whatever style was requested.
        if (typeface != null) TypefaceCache.cache.put(TypefaceCache.makeKey(resources, entry.resourceId, entry.fileName, 0, style), typeface)
        // Reads the private native_instance field by reflection. If the field is missing or cannot
        // be read, the error is logged and 0 is used, so the family is not recorded but the
        // typeface is still returned.
        val nativeInstance = if (typeface == null) 0L else try {
            val nativeInstanceField = Typeface::class.java.getDeclaredField("native_instance").apply {
                isAccessible = true
            }
            val value = nativeInstanceField[typeface]
            (value as Number).toLong()
        } catch (e: NoSuchFieldException) {
            Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e)
            0L
        } catch (e: IllegalAccessException) {
            Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e)
            0L
        }
        if (nativeInstance != 0L) {
            // Requires the ConcurrentHashMap delegate from the sizeClass 11 constructor; it maps
            // the native handle to the family it came from.
            val familyHashMap = delegate as ConcurrentHashMap<Long, FontFamilyEntry>
            familyHashMap[nativeInstance] = family
        }
        return typeface
    }

    open fun createFromFontInfo(context: Context, fonts: Array<FontResult>, style: Int): Typeface? {
        // An empty array returns null before any stream is opened.
        if (fonts.size < 1) return null
        val font = findBestFont(style, fonts)
        var `is` = null as InputStream?
        try {
            `is` = context.contentResolver.openInputStream(font!!.uri)
            // An IOException from opening or reading is swallowed and gives null; the finally
            // block closes the stream on every path.
            return createFromInputStream(context, `is`)
        } catch (e: IOException) {
        } finally {
            TypefaceFiles.closeQuietly(`is`)
        }
        return null
    }

    open fun createFromInputStream(context: Context?, `is`: InputStream?): Typeface? {
        // Returns null when no temporary file can be made.
        val tmpFile = TypefaceFiles.createTempFile(context) ?: return null
        try {
            // A failed copy gives null, and a RuntimeException from createFromFile is swallowed
            // and also gives null; the temp file is deleted on every path.
            return if (!TypefaceFiles.copyStream(tmpFile, `is`)) null else Typeface.createFromFile(tmpFile.path)
        } catch (e: RuntimeException) {
        } finally {
            tmpFile.delete()
        }
        return null
    }

    open fun createFromResources(
        context: Context?,
        resources: Resources?,
        id: Int, @Suppress("UNUSED_PARAMETER")
        path: String?,
        index: Int
    ): Typeface? {
        // Same steps as createFromInputStream, but the bytes come from resource id; path and index
        // are not used.
        val tmpFile = TypefaceFiles.createTempFile(context) ?: return null
        try {
            return if (!TypefaceFiles.copyResource(tmpFile, resources, id)) null else Typeface.createFromFile(tmpFile.path)
        } catch (e: RuntimeException) {
        } finally {
            tmpFile.delete()
        }
        return null
    }

    open fun findBestFont(style: Int, fonts: Array<FontResult>): FontResult? =
        selectBestMatch(fonts, style, k0_2(this, 10)) as FontResult?

    @Throws(PackageManager.NameNotFoundException::class)
    fun getProvider(info: ProviderInfo, packageManager: PackageManager?): FontQuery {
        val name1: String? = info.authority
        val name2: String? = info.packageName
        // The SignatureSource delegate supplies the signatures; each is turned into bytes, and all
        // of them go into one certificate list in the query.
        val signed = (delegate as SignatureSource).getSignatures(
            packageManager,
            name2
        )
        val sigsList: MutableList<ByteArray> = ArrayList()
        for (sig: Signature in signed) sigsList.add(sig.toByteArray())
        return FontQuery(
            name1,
            name2,
            "emojicompat-emoji-font",
            listOf<List<ByteArray>>(sigsList)
        )
    }

    /**
     * Goes by ordinal, so the enum order matters: 1 reads the prepend state, 2 the append state,
     * and anything else throws.
     */
    fun getFlow(loadType: LoadKind) =
        when (loadType.ordinal) {
            1 -> (
                    ((delegate as HintHolder).prependState) as HintState
                    ).flow
            2 -> (
                    ((delegate as HintHolder).appendState) as HintState
                    ).flow
            else ->  throw IllegalArgumentException("invalid load type for hints")
        }

    fun pop(): Any? {
        // Stack pop over the ArrayList delegate; on an empty list removeAt(-1) throws
        // IndexOutOfBoundsException.
        return (delegate as ArrayList<Any?>).removeAt((delegate as ArrayList<Any?>).size - 1)
    }

    fun push(view: Any?) {
        (delegate as ArrayList<Any?>).add(view)
    }

    /**
     * ByteBuffer.wrap shares the array instead of copying it, so later changes to bytes show
     * through the buffer.
     */
    override fun onSurfaceOutput(bytes: ByteArray?): Any {
        return ByteBuffer.wrap(bytes)
    }

    override fun encode(data: Any?, file: File?, options: EncodeOptions?): Boolean {
        val stream = data as InputStream
        // Borrows a 64 KiB array from the pool; the finally block gives it back whether or not the
        // copy succeeds.
        val buffer = (delegate as BytePool).get(ByteArray::class.java, 65536) as ByteArray
        var written = false
        var output: SentryFileOutputStream? = null
        try {
            val opened = Helpers.wrapFileOutputStream(FileOutputStream(file), file)
            output = opened
            while (true) {
                val read = stream.read(buffer)
                if (read == -1) break
                // Writes only the `read` bytes that were filled, since a short read leaves stale
                // data at the end of the buffer.
                opened.write(buffer, 0, read)
            }
            opened.close()
            // Becomes true only after close succeeds, so any IOException while opening, copying or
            // flushing returns false. The input stream is never closed here.
            written = true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            if (output != null) {
                try {
                    output.close()
                } catch (e: IOException) {
                }
            }
            (delegate as BytePool).put(buffer)
        }
        return written
    }

    companion object {
        @Volatile
        @JvmField
        var sInstance: CompatHelper? = null

        /** Picks the entry closest to the bold (bit 1) and italic (bit 2) flags of [style]. */
        @JvmStatic
        fun selectBestMatch(
            families: Array<out Any?>, style: Int, extractor: StyleExtractor,
        ) : Any? {
            // Example: style 3 gives weight 700 and italic. A 700 upright entry scores 0*2+1=1,
            // and a 600 italic entry scores 100*2+0=200, so the first wins. Because the weight gap
            // is doubled, any weight difference outweighs a slant mismatch.
            val targetWeight = if ((style and 1) == 0) 400 else 700
            val targetItalic = (style and 2) != 0
            var bestFont: Any? = null
            var bestScore = Int.MAX_VALUE
            for (family: Any? in families) {
                val score = abs(extractor.weight(family) - targetWeight) * 2 +
                        if (extractor.isItalic(family) == targetItalic) 0 else 1
                // The comparison is strict, so on a tie the earlier entry stays chosen.
                if ((bestFont == null) || (bestScore > score)) {
                    bestScore = score
                    bestFont = family
                }
            }
            return bestFont
        }
    }
}
