/*
 * Wraps one object whose type depends on the constructor used; every method casts `delegate` to
 * the type it needs. Calling a method that does not match the wrapped object therefore throws
 * `ClassCastException`. The primary constructor accepts any object, which is how types such as
 * `ZipCoordinator`, `Endpoint` and `ContextModuleProvider` reach the matching methods. The
 * `Context` constructor opens the app-id preferences and clears them when the app appears to have
 * been restored from a backup.
 */
package app.push

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import app.io2.PortResolver
import cache.CellType
import com.google.android.material.sidesheet.SideSheetBehavior
import com.onesignal.m3_2
import com.elmerio.features.mainActivity.MainActivity
import compat.ContextHolder
import compat.ResourcesCompat
import display.DisplayOptions
import enums.EnumOrdinals
import injection.ValueProvider
import io.sentry.transport.o_2
import java.io.File
import java.io.IOException
import java.util.LinkedHashMap
import java.util.regex.Pattern
import kotlin.math.max
import operators.ZipCoordinator
import provision.ContextBinding
import provision.ContextModuleProvider
import reactive.Transform
import text.StringUtils
import validation.ObjectChecks
import web.Endpoint

/**
 * Wraps a single delegate object; which members apply depends on the constructor that was used.
 */
class FirebaseDelegate(@JvmField val delegate: Any) : ValueProvider, PortResolver, Transform {
    constructor(d: SideSheetBehavior<*>) : this(delegate = d)
    constructor(preferences: m3_2) : this(delegate = preferences)
    constructor(activity: MainActivity) : this(delegate = activity)
    /**
     * An `I` of 11 wraps `o_2(i)`; any other `I` wraps `CellType(i, 13)`.
     */
    constructor(i: Int, I: Int) : this(delegate = createDelegate(i, I))
    /**
     * Any value other than 11 wraps a fresh `DisplayOptions`, while 11 wraps `createDelegate(0,
     * 11)`, which is an `o_2` with 0.
     */
    constructor(i: Int) : this(delegate = if (i != 11) DisplayOptions() else createDelegate(0, 11))
    constructor(context: Context) : this(delegate = context.getSharedPreferences("com.google.android.gms.appid", 0)) {
        val instance: Any = ContextHolder.lock
        val noBackupDir: File = ResourcesCompat.noBackupDir(context)
        val file = File(noBackupDir, "com.google.android.gms.appid-no-backup")
        // The no-backup directory is not restored by Android backup. So if the marker file is
        // missing while the preferences already hold entries, the preferences came from a restore
        // and are cleared. On a first install both are empty, and only the file is created. Once
        // the file exists, this block is skipped.
        if (!file.exists()) {
            try {
                if (file.createNewFile() && !synchronized(this) { (delegate as SharedPreferences).getAll().isEmpty() }) {
                    Log.i("FirebaseMessaging", "App restored, clearing state")
                    // `commit` writes synchronously, so the cleared state is on disk before the
                    // constructor returns.
                    synchronized(this) { (delegate as SharedPreferences).edit().clear().commit() }
                }
            } catch (e: IOException) {
                if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.message)
                }
            }
        }
    }

    fun getSheetWidth(): Int {
        return (delegate as SideSheetBehavior<*>).m
    }

    /**
     * Subtracts `l` and `n` from `m` and floors the result at zero. For example, m=300, l=40, n=20
     * gives 240, while l=200, n=150 gives 0 instead of -50.
     */
    fun computeFreeSpace(): Int {
        val sheetWidth: Int = getSheetWidth()
        return max(0, sheetWidth - (delegate as SideSheetBehavior<*>).l - (delegate as SideSheetBehavior<*>).n)
    }

    /**
     * The single argument is wrapped in a one-element array before it reaches the zipper, and a
     * null result is rejected with the message shown.
     */
    override fun apply(objects: Any?): Any? {
        val objects2 = ((delegate as ZipCoordinator).zipper as Transform).apply(
            arrayOf(
                objects
            )
        )
        ObjectChecks.requireNonNull(objects2, "The zipper returned a null value")
        return objects2
    }

    /**
     * Scheme ordinal 0 maps to 443 and 1 maps to 80, the standard HTTPS and HTTP ports. Any other
     * ordinal throws `AssertionError` naming the scheme.
     */
    override fun defaultPort(): Int {
        val targetUrl = (delegate as Endpoint).scheme
        return when (EnumOrdinals.ordinal(targetUrl)) {
            0 -> 443
            1 -> 80
            else -> throw AssertionError(StringUtils.nameOf(targetUrl) + " not handled")
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun getCachedPattern(str: String?): Pattern {
        val cache = delegate as CellType
        var pattern = synchronized(cache) { (cache.map as LinkedHashMap<String?, Pattern?>)[str] }
        if (pattern == null) {
            pattern = Pattern.compile(str)
            val cache1 = delegate as CellType
            synchronized(cache1) { (cache1.map as LinkedHashMap<String?, Pattern?>).put(str, pattern) }
        }
        return pattern!!
    }

    /**
     * These setters store nullable values directly, so passing null clears the option.
     */
    fun setFlagJ(j: Boolean?) {
        (delegate as DisplayOptions).flagJ = j
    }

    fun setFlagK(k: Boolean?) {
        (delegate as DisplayOptions).flagK = k
    }

    fun setFlagI(i: Boolean?) {
        (delegate as DisplayOptions).flagI = i
    }

    fun setCountC(c: Int?) {
        (delegate as DisplayOptions).countC = c
    }

    fun setCountD(d: Int?) {
        (delegate as DisplayOptions).countD = d
    }

    fun setScaleA(a: Float?) {
        (delegate as DisplayOptions).scaleA = a
    }

    fun setScaleB(b: Float?) {
        (delegate as DisplayOptions).scaleB = b
    }

    fun setCountF(f: Int?) {
        (delegate as DisplayOptions).countF = f
    }

    fun setCountE(e: Int?) {
        (delegate as DisplayOptions).countE = e
    }

    fun setCountH(h: Int?) {
        (delegate as DisplayOptions).countH = h
    }

    fun setCountG(g: Int?) {
        (delegate as DisplayOptions).countG = g
    }

    /**
     * The module's context is checked for null before being wrapped in a new `ContextBinding` on
     * every call.
     */
    override fun get(): Any {
        val context: Context? = ((delegate as ValueProvider) as ContextModuleProvider).module.context
        if (context == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
        return ContextBinding(context)
    }

    companion object {
        private fun createDelegate(i: Int, I: Int): Any {
            if (I != 11) {
                return CellType(i, 13)
            }
            // The negative-count check applies only to the `o_2` path; `CellType` accepts any `i`.
            require(i >= 0) { "negative initial count '" + i + "' is not allowed" }
            return o_2(i)
        }
    }
}
