/*
 * Holds one of several unrelated payloads in the two untyped slots target and resource, and kind
 * records which one a given instance carries. Each constructor fills the slots for one use, and
 * only the methods matching that use may be called, because each method casts the slots to the
 * types it expects. acquire builds the file-lock form, and release must later be called on that
 * same instance. The other forms serve a subchannel state listener, a cancellable scheduled task,
 * thread capture for error reports, layout bounds lookup, a lazily computed value, and lists
 * stored in shared preferences.
 */
package app.lock

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.layout.a_2
import androidx.compose.ui.node.LayoutNode
import androidx.fragment.app.Fragment

import balancer.RoundRobinBalancer

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor

import preference.PreferenceNames

import files.FileUriResolver

import io.sentry.ILogger
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.SentryStackTraceFactory
import io.sentry.android.core.m0_2
import io.sentry.protocol.SentryStackTrace
import io.sentry.protocol.SentryThread
import io.CollectionUtils2

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.lang.reflect.Field
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.concurrent.ScheduledFuture

import node.LayoutDelegate
import geometry.Bounds

import rpc.AddressGroup
import rpc.Attributes
import rpc.ConnectivityState
import rpc.ConnectivityStateInfo
import rpc.ManagedRunnable
import rpc.Subchannel
import rpc.SubchannelStateListener

import launcher.ActivityLauncher
import launcher.ParcelableRequest

import app.util.PendingPostQueue
import compat.VersionedContextHelper
import http.RequestHeaders
import style.ViewStyler
import web.RequestUrl

/**
 * Multi-purpose holder: [kind] decides what [target] and [resource] hold
 * (3 file lock, 7 message, 8 scheduled handle, 9 request, 12 thread factory,
 * 13 compose helper, 14 lazy value, other values shared preferences).
 */
class CrossProcessLock(var kind: Int, var target: Any?, var resource: Any?) :
        ObjectConstructor<Any?>, SubchannelStateListener, ActivityLauncher {

    /**
     * The variant argument is ignored; this delegates to the two-argument form.
     */
    constructor(runnable: ManagedRunnable, future: ScheduledFuture<*>, variant: Int) : this(runnable, future)

    /**
     * Kind 8 pairs a runnable with its future so that cancel can stop both.
     */
    constructor(runnable: ManagedRunnable, future: ScheduledFuture<*>) : this(8, runnable, future) {
        FileUriResolver.checkNotNull(future, "future")
    }

    /**
     * Kind 16 stores the application context and a helper built for the running SDK level. Any
     * other kind stores the given context and the default shared preferences opened in private
     * mode (0), which readList depends on.
     */
    constructor(context: Context, kind: Int) : this(kind, null, null) {
        if (kind != 16) {
            this.target = context
            this.resource = context.getSharedPreferences(PreferenceNames.defaultSharedPreferencesName(context), 0)
        } else {
            this.target = context.applicationContext
            this.resource = VersionedContextHelper(context, Build.VERSION.SDK_INT)
        }
    }

    /**
     * Kind 12 holds the stack trace factory in target and the options in resource;
     * getCurrentThreads reads both.
     */
    constructor(factory: SentryStackTraceFactory, options: SentryOptions) : this(12, factory, null) {
        ViewStyler.requireNonNull(options, "The SentryOptions is required")
        this.resource = options
    }

    constructor(request: PendingPostQueue, variant: Int) : this(request)

    /**
     * Kind 9 keeps the request URL in target, which toString prints, and stores a value derived
     * from the headers in resource.
     */
    constructor(request: PendingPostQueue) : this(9, request.url as RequestUrl, null) {
        val headers = request.headers as RequestHeaders
        this.resource = com.google.firebase.messaging.g_2(headers, 0)
    }

    /**
     * Kind 13 leaves resource null if the field lookup fails, so getBoundsInWindow then returns
     * null instead of throwing.
     */
    constructor(logger: ILogger) : this(13, logger, null) {
        try {
            // Touches the companion before the reflective lookup
            val companion = LayoutNode.Y
            val declaredField = LayoutNode::class.java.getDeclaredField("layoutDelegate")
            resource = declaredField
            // Makes the private field readable through Field.get in getBoundsInWindow.
            declaredField.isAccessible = true
        } catch (e: Exception) {
            logger.p(SentryLevel.WARNING, "Could not find LayoutNode.layoutDelegate field")
        }
    }

    /**
     * Kind 14 starts with a null target so that getValue computes the value on first use.
     */
    constructor(evaluator: m0_2) : this(14, null, evaluator)

    /**
     * Takes resource before target, then reorders them for the primary constructor.
     */
    constructor(resource: Any?, target: Any?, kind: Int) : this(kind, target, resource)

    /**
     * Reacts only if this subchannel is still the one the balancer maps to its address group with
     * empty attributes; updates from a replaced subchannel are dropped.
     */
    override fun onSubchannelState(stateInfo: ConnectivityStateInfo) {
        val balancer = resource as RoundRobinBalancer
        val subchannel = target as Subchannel
        val subchannels = balancer.subchannels
        val addressGroup = subchannel.addressGroup()
        if (subchannels[AddressGroup(addressGroup.addresses, Attributes.EMPTY)] === subchannel) {
            val state = stateInfo.state
            if (state == ConnectivityState.TRANSIENT_FAILURE || state == ConnectivityState.IDLE) {
                // A failure or an idle state asks the resolver to refresh the addresses.
                balancer.helper.refreshNameResolution()
            }
            if (state == ConnectivityState.IDLE) {
                // An idle subchannel is told to reconnect at once.
                subchannel.requestConnection()
            }
            val stateRef = RoundRobinBalancer.stateInfoRef(subchannel)
            // A failing subchannel stays failed until it becomes READY again
            if ((stateRef.value as ConnectivityStateInfo).state != ConnectivityState.TRANSIENT_FAILURE ||
                    state != ConnectivityState.CONNECTING && state != ConnectivityState.IDLE) {
                // For example, when the stored state is TRANSIENT_FAILURE, a new CONNECTING state
                // is skipped, but READY is stored and triggers a rebalance.
                stateRef.value = stateInfo
                balancer.updateBalancingState()
            }
        }
    }

    override fun startActivityForResult(request: ParcelableRequest) {
        (target as Fragment).startActivityForResult(request.intent, request.requestCode)
    }

    /**
     * Setting the flag first lets the runnable see it even if it has already started;
     * cancel(false) does not interrupt a running task.
     */
    fun cancel() {
        (target as ManagedRunnable).cancelled = true
        (resource as ScheduledFuture<*>).cancel(false)
    }

    /** Returns null for anything but a released back key. */
    fun handleBackKeyEvent(event: KeyEvent?): Boolean? {
        // Key code 4 is the back key and action 1 is key up, so a press-down event also yields
        // null.
        if (event != null && event.keyCode == 4 && event.action == 1) {
            val listener = resource as View.OnClickListener?
            if (listener != null) {
                listener.onClick(target as ViewGroup?)
                return true
            }
            // A back release with no listener attached is reported as not handled.
            return false
        }
        return null
    }

    /**
     * Returns null when the map is empty. Otherwise the caller's map gains the current thread if
     * it is missing, and each entry becomes one report thread.
     */
    fun getCurrentThreads(
            threadIds: ArrayList<Long>?,
            threads: MutableMap<Thread, Array<StackTraceElement>>,
            ignoreCurrentThread: Boolean
    ): ArrayList<SentryThread>? {
        val currentThread = Thread.currentThread()
        val result: ArrayList<SentryThread>?
        if (!threads.isEmpty()) {
            result = ArrayList()
            if (!threads.containsKey(currentThread)) {
                threads[currentThread] = currentThread.stackTrace
            }
            for ((thread, frames) in threads) {
                // A thread counts as crashed if it is the current thread and that thread is not
                // ignored, or if its id is in threadIds.
                val crashed = thread === currentThread && !ignoreCurrentThread ||
                        threadIds != null && threadIds.contains(thread.id)
                val sentryThread = SentryThread()
                sentryThread.f = thread.name
                sentryThread.e = thread.priority
                sentryThread.d = thread.id
                sentryThread.j = thread.isDaemon
                sentryThread.g = thread.state.name
                sentryThread.h = crashed
                val stackFrames = (target as SentryStackTraceFactory).a(frames)
                // A stack trace is attached only when the options allow it and the factory
                // returned at least one frame.
                if ((resource as SentryOptions).isAttachStacktrace && stackFrames != null && !stackFrames.isEmpty()) {
                    val stackTrace = SentryStackTrace(stackFrames)
                    stackTrace.f = true
                    sentryThread.l = stackTrace
                }
                result.add(sentryThread)
            }
        } else {
            result = null
        }
        return result
    }

    fun getBoundsInWindow(node: LayoutNode): Bounds? {
        val field = resource as Field?
        if (field != null) {
            try {
                val coordinator = (field.get(node) as LayoutDelegate).outerCoordinator()
                // Reads the node's layout delegate through the reflected field and derives the
                // bounds from its outer coordinator.
                return a_2.g(coordinator)
            } catch (e: Exception) {
                (target as ILogger).k(SentryLevel.WARNING, "Could not fetch position for LayoutNode", e)
                return null
            }
        }
        return null
    }

    override fun getContext(): Context? {
        return (target as Fragment).context
    }

    fun readList(type: Class<*>, key: String): ArrayList<Any?> {
        val gson = Gson()
        // A missing key reads as an empty string, which splits into no parts and so gives an empty
        // list.
        val parts = TextUtils.split((resource as SharedPreferences).getString(key, ""), "\u201a\u2017\u201a")
        val entries = ArrayList<String>(CollectionUtils2.asList(*parts) as Collection<String>)
        val result = ArrayList<Any?>()
        for (entry in entries) {
            // Each part is parsed as the given type, so the output keeps the stored order.
            result.add(gson.e(type, entry))
        }
        return result
    }

    /**
     * The lock makes concurrent first calls compute only once. If the computation returns null,
     * the next call runs it again.
     */
    @Synchronized
    fun getValue(): Any? {
        if (target == null) {
            target = (resource as m0_2).a()
        }
        return target
    }

    fun release() {
        // Releases the lock before closing its channel. An IOException is logged and not rethrown.
        try {
            (resource as FileLock).release()
            (target as FileChannel).close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }

    override fun construct(): Any? {
        // Any construction attempt fails with target as the exception message.
        throw JsonIOException(target as String?)
    }

    override fun toString(): String {
        return when (kind) {
            7 -> target as String
            9 -> "Request{url=$target}"
            else -> super.toString()
        }
    }

    companion object {
        /**
         * Blocks in lock() until no other process holds the lock on this file, then returns an
         * instance that owns both the channel and the lock.
         */
        @JvmStatic
        fun acquire(context: Context): CrossProcessLock? {
            var channel: FileChannel? = null
            var lock: FileLock? = null
            try {
                val file = File(context.filesDir, "generatefid.lock")
                channel = RandomAccessFile(file, "rw").channel
                lock = channel.lock()
                return CrossProcessLock(3, channel, lock)
            } catch (e: Throwable) {
                // Only I/O errors, JVM errors and an overlapping lock already held in this process
                // are absorbed; anything else propagates.
                if (e !is IOException && e !is Error && e !is OverlappingFileLockException) {
                    throw e
                }
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e)
                // Frees whatever was opened before the failure, ignoring any further I/O errors.
                if (lock != null) {
                    try {
                        lock.release()
                    } catch (ignored: IOException) {
                    }
                }
                if (channel != null) {
                    try {
                        channel.close()
                    } catch (ignored: IOException) {
                    }
                }
                // Callers must treat null as proceeding without the lock.
                return null
            }
        }
    }
}
