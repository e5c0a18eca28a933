/*
 * Serves several unrelated roles chosen by constructor and kind, keeping its data in two untyped
 * slots that each method casts for its own role. As a queue, primary holds the head QueuedPost and
 * secondary the tail; enqueue, poll and pollWaiting share the object's monitor, and enqueue's
 * notifyAll wakes a waiting poller. Other roles load debug-meta properties, check and set HTTP
 * headers, load bytes once from a Callable, build a JSON body or create objects for Gson. Calling
 * a method on an instance built for another role fails with ClassCastException.
 */
package app.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import com.elmerio.aloyayri.R
import common.Helpers
import events.Event
import events.EventSink
import gate.EventGate
import http.HeaderBuilder
import io.sentry.ILogger
import io.sentry.SentryLevel
import io.sentry.internal.debugmeta.IDebugMetaLoader
import loader.ClassLoaders
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import picker.Durations
import picker.ShowPickerTask
import posting.QueuedPost
import app.categories2.LayoutNode
import zendesk.belvedere.ImageStream
import java.io.BufferedInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.net.MalformedURLException
import java.net.URI
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.Properties
import java.util.concurrent.Callable

/**
 * One of several small helpers; [kind] selects which one this instance is.
 */
class PendingPostQueue : ObjectConstructor<Any?>, EventSink, IDebugMetaLoader {
    /**
     * loadDebugMeta, construct and toString read this to choose their branch; the other methods go
     * only by what the slots hold.
     */
    var kind: Int = 0
    var secondary: Any? = null
    var primary: Any? = null

    constructor(kind: Int) {
        this.kind = kind
        // So PendingPostQueue(3) ends up with kind 5 and not 3; only 8 keeps its kind and gets a
        // HeaderBuilder for setHeader.
        if (kind != 8) {
            // any other kind starts out like the no-argument constructor
            this.kind = 5
            primary = JSONArray()
            secondary = JSONArray()
            return
        }
        secondary = HeaderBuilder(4)
    }

    /**
     * marker is not used, and both slots stay null.
     */
    constructor(kind: Int, marker: Int) {
        this.kind = kind
    }

    /**
     * The argument order differs from the (first, second, kind) constructor: here the first value
     * goes to secondary.
     */
    constructor(kind: Int, second: Any?, first: Any?) {
        this.kind = kind
        secondary = second
        primary = first
    }

    constructor(first: Any?, second: Any?, kind: Int) {
        this.kind = kind
        primary = first
        secondary = second
    }

    constructor(listener: MainThreadListener?) {
        kind = 0
        secondary = Handler(Looper.getMainLooper())
        primary = listener
    }

    constructor() : this(JSONArray(), JSONArray(), 5)

    /**
     * The URL is parsed at once, so a bad string fails here and not on later use.
     */
    constructor(url: String?, headers: HashMap<*, *>?) {
        kind = 10
        Helpers.requireNonNull(url, "url is required")
        try {
            primary = URI.create(url).toURL()
        } catch (e: MalformedURLException) {
            throw IllegalArgumentException("Failed to compose the Sentry's server URL.", e)
        }
        secondary = headers
    }

    constructor(logger: ILogger?) : this(logger, PendingPostQueue::class.java.classLoader)

    /**
     * Kind 13 loads debug meta through this ClassLoader, with the logger in primary.
     */
    constructor(logger: ILogger?, loader: ClassLoader?) {
        kind = 13
        primary = logger
        secondary = ClassLoaders.orDefault(loader)
    }

    /**
     * The argument is not stored; only kind 16 is set, and the same holds for the kind 1 and kind
     * 7 constructors below.
     */
    constructor(owner: Owner?) : this(16, 0)

    constructor(value: Any?) : this(1, 0)

    constructor(node: LayoutNode?) : this(7, 0)

    /**
     * Kind 11 leaves primary null, so the first loadBytes calls the Callable.
     */
    constructor(callable: Callable<*>?) {
        kind = 11
        secondary = callable
    }

    /**
     * Kind 12 reads from the Context in primary and logs to secondary; every other kind uses the
     * ClassLoader in secondary and the logger in primary, so the slots swap roles. A missing file
     * is logged at INFO and returns null. A read error or malformed content is logged at ERROR and
     * returns null.
     */
    override fun loadDebugMeta(): Properties? {
        val kind = this.kind
        var properties: Properties? = null
        when (kind) {
            12 -> {
                val assets = (primary as Context).assets
                try {
                    properties = BufferedInputStream(assets.open("sentry-debug-meta.properties")).use { stream ->
                        Properties().also { it.load(stream) }
                    }
                } catch (e: FileNotFoundException) {
                    (secondary as ILogger).log(SentryLevel.INFO, e, "%s file was not found.", "sentry-debug-meta.properties")
                } catch (e: IOException) {
                    (secondary as ILogger).log(SentryLevel.ERROR, "Error getting Proguard UUIDs.", e)
                } catch (e: RuntimeException) {
                    (secondary as ILogger).log(SentryLevel.ERROR, e, "%s file is malformed.", "sentry-debug-meta.properties")
                }
                return properties
            }
            else -> {
                val resourceAsStream = (secondary as ClassLoader).getResourceAsStream("sentry-debug-meta.properties")
                if (resourceAsStream == null) {
                    (primary as ILogger).log(SentryLevel.INFO, "%s file was not found.", "sentry-debug-meta.properties")
                } else {
                    try {
                        properties = BufferedInputStream(resourceAsStream).use { stream ->
                            Properties().also { it.load(stream) }
                        }
                    } catch (e: IOException) {
                        (primary as ILogger).log(SentryLevel.ERROR, e, "Failed to load %s", "sentry-debug-meta.properties")
                    } catch (e: RuntimeException) {
                        (primary as ILogger).log(SentryLevel.ERROR, e, "%s file is malformed.", "sentry-debug-meta.properties")
                    }
                }
                return properties
            }
        }
    }

    /**
     * Always records the event on the gate, but forwards it to the sink in primary only while the
     * gate is not suppressed.
     */
    override fun onEvent(event: Event?) {
        val gate = secondary as EventGate
        gate.lastEvent = event
        if (!gate.suppressed) {
            (primary as EventSink).onEvent(event)
        }
    }

    @Synchronized
    fun enqueue(post: QueuedPost?) {
        // An empty queue has both slots null. A tail without a head is normal, but a head without
        // a tail means the links are broken, so enqueue throws.
        val tail = secondary as QueuedPost?
        if (tail != null) {
            // Example: empty, enqueue A makes head = tail = A; enqueue B sets A.next = B and tail
            // = B.
            tail.next = post
            secondary = post
        } else {
            if (primary as QueuedPost? != null) {
                throw IllegalStateException("Head present, but no tail")
            }
            secondary = post
            primary = post
        }
        (this as java.lang.Object).notifyAll()
    }

    @Throws(Exception::class)
    fun loadBytes(): ByteArray {
        // The Callable runs only while primary is null, so a non-null result is cached. A null
        // result is retried on the next call and returns an empty array. Exceptions from call
        // propagate.
        if (primary as ByteArray? == null) {
            val callable = secondary as Callable<*>?
            if (callable != null) {
                primary = callable.call() as ByteArray?
            }
        }
        val bytes = primary as ByteArray?
        return bytes ?: ByteArray(0)
    }

    fun setHeader(name: String, value: String?) {
        val builder = secondary as HeaderBuilder
        // Both name and value must be non-empty ASCII without control characters: any char at or
        // below 0x1f, or 0x7f and above, throws, tab included.
        if (name.isEmpty()) {
            throw IllegalArgumentException("name is empty")
        }
        val nameLength = name.length
        var index = 0
        for (i in 0 until nameLength) {
            val c = name[i]
            if (c <= '\u001f' || c >= '\u007f') {
                throw IllegalArgumentException(
                    String.format(Locale.US, "Unexpected char %#04x at %d in header name: %s", c.code, i, name)
                )
            }
        }
        if (value == null) {
            throw IllegalArgumentException("value == null")
        }
        val valueLength = value.length
        for (i in 0 until valueLength) {
            val c = value[i]
            if (c <= '\u001f' || c >= '\u007f') {
                throw IllegalArgumentException(
                    String.format(Locale.US, "Unexpected char %#04x at %d in header value: %s", c.code, i, value)
                )
            }
        }
        var list: MutableList<Any?>
        while (true) {
            // namesAndValues holds flat name and value pairs, so index steps by 2. Removing a pair
            // and subtracting 2 keeps index on the same slot. Example: [Accept, a, Host, h] with
            // name "host" matches at 2, that pair is removed, index goes back to 2 and the loop
            // ends.
            list = builder.namesAndValues
            if (index >= list.size) {
                break
            }
            if (name.equals(list[index] as String?, ignoreCase = true)) {
                list.removeAt(index)
                list.removeAt(index)
                index -= 2
            }
            index += 2
        }
        list.add(name)
        // The value is checked before it is trimmed; trimming then drops leading and trailing
        // spaces.
        list.add(value.trim())
    }

    fun showPermissionRationale() {
        val activity = (primary as ImageStream).activity
        // Without an attached activity nothing is shown.
        if (activity != null) {
            Helpers.showSnackbar(
                activity.findViewById<ViewGroup>(android.R.id.content),
                activity.getString(R.string.belvedere_permissions_rationale), Durations.snackbar,
                activity.getString(R.string.belvedere_navigate_to_settings),
                androidx.appcompat.widget.c_2(3, this, activity)
            )
        }
    }

    fun showImages(list: ArrayList<*>?) {
        val activity = (primary as ImageStream).activity
        // Skips the picker while the activity is being recreated, and posts it on the decor view
        // so it runs on the UI thread.
        if (activity != null && !activity.isChangingConfigurations) {
            val decorView = activity.window.decorView as ViewGroup
            decorView.post(ShowPickerTask(this, list, activity, decorView))
        }
    }

    @Synchronized
    fun poll(): QueuedPost? {
        val head = primary as QueuedPost?
        if (head != null) {
            primary = head.next
            // When the last item is taken, the tail is cleared too, so the next enqueue sets both
            // slots.
            if (primary == null) {
                secondary = null
            }
        }
        return head
    }

    @Synchronized
    @Throws(InterruptedException::class)
    fun pollWaiting(): QueuedPost? {
        // Waits once for at most 1000 ms, releasing the monitor meanwhile; if nothing arrived,
        // poll returns null.
        if (primary as QueuedPost? == null) {
            (this as java.lang.Object).wait(1000)
        }
        return poll()
    }

    @Throws(JSONException::class)
    fun toJSONObject(): JSONObject {
        return JSONObject().put("notification_ids", primary as JSONArray?)
            .put("in_app_message_ids", secondary as JSONArray?)
    }

    @Suppress("UNCHECKED_CAST")
    override fun construct(): Any? {
        // Kind 3 makes an instance of the Class in primary without running a constructor; every
        // other kind throws JsonIOException with primary as the message.
        when (kind) {
            3 -> try {
                return UnsafeAllocator.INSTANCE.newInstance(primary as Class<Any>?)
            } catch (e: Exception) {
                throw RuntimeException(
                    "Unable to create instance of " + (primary as Class<*>?) +
                        ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                    e
                )
            }
            else -> throw JsonIOException(primary as String?)
        }
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 5, the one holding the two JSONArrays, gets this form; other kinds use
            // Object's.
            5 -> "OSOutcomeSourceBody{notificationIds=" + (primary as JSONArray?) + ", inAppMessagesIds=" +
                (secondary as JSONArray?) + "}"
            else -> super.toString()
        }
    }
}
