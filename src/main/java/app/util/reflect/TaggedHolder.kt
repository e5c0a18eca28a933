/*
 * Wraps one value with an integer kind tag and implements several unrelated interfaces, each of
 * which casts the value to the type it needs. These are a mapper building a CallbackResult, a Gson
 * no-arg object constructor, an impression-timer listener, and an f() passed through to the value.
 * The secondary constructors fix the tag, and only toString reads it. Callers must use only the
 * method that matches the wrapped value, or a cast fails with ClassCastException.
 */
package app.util.reflect

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import app.ads.ImpressionInterstitial
import app.ads.callback.FinishCallback
import app.ads.log.FileUriResolver
import app.ads.timer.ImpressionTimerListener
import app.cache.SizedCache
import app.callback.CallbackArgs
import app.core.CallbackResult
import app.core.MultiCallback
import app.reflect.stub.ConstructorHelper
import app.rx.Mapper
import app.task.TaskBlock
import app.ui.shared.AppUtils
import com.google.gson.internal.ObjectConstructor
import io.sentry.g2_2
import io.sentry.h2_2
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException

class TaggedHolder(
    val value: Any, val kind: Int
)
    : Mapper, ObjectConstructor<Any?>, ImpressionTimerListener, h2_2 {
    override fun f(): g2_2 {
        return (value as h2_2).f()
    }

    /**
     * Expects exactly [name, args], with a String first and a CallbackArgs second; other element
     * types fail on the casts.
     */
    override fun apply(input: Any): Any {
        val args = input as Array<Any?>
        if (args.size != 2) {
            throw IllegalArgumentException("Array of size 2 expected but got " + args.size)
        }

        val callback = value as MultiCallback

        val name: String = args[0] as String
        val callbackArgs: CallbackArgs = args[1] as CallbackArgs
        return CallbackResult(name, callbackArgs)
    }

    /**
     * InvocationTargetException is unwrapped so that the constructor's own exception becomes the
     * cause, while the other failures keep the original exception.
     */
    override fun construct(): Any? {
        try {
            return (value as Constructor<*>).newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException("Failed to invoke constructor '" + ConstructorHelper.describe(value as Constructor<*>) + "' with no args", e)
        } catch (e: InvocationTargetException) {
            throw RuntimeException(
                "Failed to invoke constructor '" + ConstructorHelper.describe(value as Constructor<*>) + "' with no args", e.cause
            )
        } catch (e: IllegalAccessException) {
            throw RuntimeException(
                "Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                e
            )
        }
    }

    /**
     * Does nothing unless both the impression timer and the finish callback are set; otherwise it
     * logs the ad unit id and then fires the callback.
     */
    override fun onImpressionFinish() {
        val callback = value as ImpressionInterstitial
        if (callback.timerState.impressionTimer == null || callback.timerState.finishCallback == null) {
            return
        }

        FileUriResolver.log("Impression timer onFinish for: " + callback.timerState.impressionTimer.settings.adUnitId as String)
        (callback.timerState.finishCallback as FinishCallback).onFinish()
    }

    /**
     * Only kind 3 from the Field constructor uses Field.toString.
     */
    override fun toString(): String {
        when (kind) {
            3 -> return (value as Field).toString()
            else -> return super.toString()
        }
    }

    constructor(block: TaskBlock) : this(block, 10)

    constructor() : this(AppUtils(null), 9)

    // Sizes the cache to a seventh of the app's memory class, in bytes.
    constructor(context: Context) : this(
        (context.getSystemService("activity") as ActivityManager).let { systemService ->
            ((if ((context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0)
                systemService.largeMemoryClass
            else
                systemService.memoryClass) * 1048576L / 7L).toInt()
        }
    )

    /**
     * The context constructor feeds this one, so a 256 MB memory class gives 268435456 / 7 =
     * 38347922 bytes. Long arithmetic keeps larger classes from overflowing Int before the
     * division.
     */
    constructor(maxSize: Int) : this(SizedCache(maxSize), 7)

    constructor(field: Field) : this(field, 3)
}
