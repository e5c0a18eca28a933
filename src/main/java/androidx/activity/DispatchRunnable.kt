/*
 * Packs a deferred action into one Runnable. Each constructor stores a target, an integer code and
 * a payload, and fixes the id that run() switches on to choose a handler. run() casts target and
 * payload to the types its branch expects, so a mismatched pairing fails with ClassCastException
 * only when run executes. Branch 3 works on state held in the FutureAggregator: its remaining
 * counter and values list. That state is shared by every runnable built for the same aggregator,
 * and countDown decides which of them reports success.
 */
package androidx.activity

import android.app.Activity
import android.app.Notification
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.view.View
import androidx.activity.result.ActivityResultRegistry
import androidx.work.impl.foreground.SystemForegroundService
import app.compat.PermissionsResultCallback
import app.compose.ViewUtils
import app.result.ImmediateResult
import app.threading.ThreadChecks
import app.ui.FutureAggregator
import app.widget.Holder
import app.work.ResultDispatcher
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

/** Deferred action; [id] selects what [run] does with [target], [code] and [payload]. */
class DispatchRunnable : Runnable {
    /**
     * Branch selector for run(). Values 0 to 8 have their own branches; any other value falls to
     * the bottom-sheet branch.
     */
    var id: Int
    val target: Any?
    val code: Int
    val payload: Any?

    constructor(target: Any?, code: Int, payload: Any?, id: Int) {
        this.id = id
        this.target = target
        this.code = code
        this.payload = payload
    }

    /**
     * Builds a branch-7 action. The intent is stored as target so that run() can pass it, together
     * with code, to the ResultDispatcher held in payload.
     */
    constructor(payload: Any?, intent: Intent?, code: Int) {
        this.id = 7
        this.payload = payload
        this.target = intent
        this.code = code
    }

    constructor(target: Any?, payload: Any?, code: Int, id: Int) {
        this.id = id
        this.target = target
        this.payload = payload
        this.code = code
    }

    /**
     * Wraps one non-null callback in a one-element list and delegates to the list constructor with
     * no throwable, which yields a branch-6 action.
     */
    constructor(initCallback: androidx.emoji2.text.j_2, loadState: Int) : this(
        Arrays.asList(initCallback.also { ThreadChecks.checkNotNull(it, "initCallback cannot be null") }),
        loadState,
        null
    )

    /**
     * Forwards the ArrayList unchanged as a List. The copy is made by the list constructor it
     * delegates to.
     */
    constructor(loadState: Int, callbacks: ArrayList<*>) : this(callbacks as List<*>, loadState, null)

    /**
     * Builds a branch-6 action. The callbacks are copied into a new ArrayList, so later changes to
     * the caller's list do not change which callbacks run.
     */
    constructor(callbacks: List<*>, loadState: Int, throwable: Throwable?) {
        this.id = 6
        ThreadChecks.checkNotNull(callbacks, "initCallbacks cannot be null")
        this.payload = ArrayList(callbacks)
        this.code = loadState
        this.target = throwable
    }

    /**
     * Called once per finished future from branch 3. It decrements the shared remaining count and
     * returns a copy of the values only to the call that reaches zero, so success is reported
     * once. With three futures the calls see 2, 1 and 0, and only the third gets the list. A count
     * below zero fails the ThreadChecks check.
     */
    private fun countDown(aggregator: FutureAggregator): ArrayList<*>? {
        val newRemaining = aggregator.remaining.decrementAndGet()
        ThreadChecks.check("Less than 0 remaining futures", newRemaining >= 0)
        if (newRemaining != 0) return null

        val values = aggregator.values
        // If the count reaches zero but there is no values list, nothing is returned and the
        // aggregator's isDone is passed to ThreadChecks.check instead.
        if (values != null) {
            return ArrayList(values)
        } else {
            ThreadChecks.check(null, aggregator.isDone)
            return null
        }
    }

    override fun run() {
        when (this.id) {
            // The request code is looked up in registry.b to get a key. If no key is found, the
            // value is dropped without further action.
            0 -> {
                val registry: ActivityResultRegistry = target as h_2
                val value = (payload as ImmediateResult).value
                val key = registry.b[code] as String?
                if (key != null) {
                    val callbackAndContract = registry.f[key] as androidx.activity.result.f_2?
                    if (callbackAndContract != null) {
                        val callback = callbackAndContract.a
                        if (callback != null) {
                            // The callback runs only if removing the key from registry.e succeeds.
                            // Either way the branch returns without storing the value.
                            if (registry.e.remove(key)) {
                                callback.onActivityResult(value)
                            }
                            return
                        }
                    }
                    // This is reached when the key has no entry, or its entry has no callback. The
                    // key is removed from h and the value is kept in g under that key.
                    registry.h.remove(key)
                    registry.g.put(key, value)
                }
                return
            }
            // Reports a failed IntentSender launch through dispatchResult for the request code. It
            // passes result code 0 and an intent that carries the SendIntentException as an extra.
            1 -> {
                (target as h_2).dispatchResult(
                    code,
                    0,
                    Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra(
                            "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                            payload as IntentSender.SendIntentException?
                        )
                )
                return
            }
            2 -> {
                throw NullPointerException()
            }
            // Stores one finished future's value in the aggregator's values at index code.
            3 -> {
                val aggregator: FutureAggregator = this.target as FutureAggregator
                val future: Future<*> = payload as Future<*>
                val values = aggregator.values
                // On this path nothing is stored and nothing is counted down; only cancelOnFailure
                // is checked. The try and finally below belong to the else branch alone.
                if (aggregator.isDone || values == null) {
                    ThreadChecks.check(
                        "Future was done before all dependencies completed",
                        aggregator.cancelOnFailure
                    )
                } else try {
                    ThreadChecks.check(
                        "Tried to set value from future which is not done",
                        future.isDone
                    )
                    values[this.code] = kotlin.jvm.internal.p_2.E(future)
                } catch (exception: CancellationException) {
                    // A cancelled dependency cancels the whole aggregator only when
                    // cancelOnFailure is set.
                    if (aggregator.cancelOnFailure) {
                        aggregator.cancel(false)
                    }
                } catch (exception: ExecutionException) {
                    // The ExecutionException is unwrapped, so onFailure receives the dependency's
                    // own cause.
                    if (aggregator.cancelOnFailure) {
                        aggregator.callback.onFailure(exception.cause)
                    }
                } catch (exception: RuntimeException) {
                    if (aggregator.cancelOnFailure) {
                        aggregator.callback.onFailure(exception)
                    }
                } catch (error: Error) {
                    // Errors reach onFailure even when cancelOnFailure is false, unlike
                    // cancellations and exceptions.
                    aggregator.callback.onFailure(error)
                } finally {
                    // Runs after success and after every caught failure. Only the call that drops
                    // the count to zero passes the copied values to onSuccess.
                    countDown(aggregator)?.let(aggregator.callback::onSuccess)
                }
                return
            }
            // Answers a permission request on the spot. Each permission gets its current grant
            // state from PackageManager.checkPermission, and the results, in the same order, go to
            // onRequestPermissionsResult with code as the request code. The target must be an
            // Activity that also implements PermissionsResultCallback.
            4 -> {
                val permissions: Array<String> = payload as Array<String>
                val results = IntArray(permissions.size)
                val context: Context = this.target as Activity
                val packageManager: PackageManager = context.packageManager
                val packageName = context.packageName
                for (i in permissions.indices) {
                    results[i] = packageManager.checkPermission(permissions[i], packageName)
                }
                (context as PermissionsResultCallback).onRequestPermissionsResult(
                    this.code,
                    permissions,
                    results
                )
                return
            }
            5 -> {
                // If the Holder has no listener, the selection does nothing.
                val listener = (payload as Holder).listener as ViewUtils?
                listener?.onSelected(code)
                return
            }
            6 -> {
                val callbacks: List<*> = payload as List<*>
                val size = callbacks.size
                // Load state 1 and any other state go to different callback methods.
                if (code != 1) {
                    for (i in 0 until size) {
                        (callbacks[i] as androidx.emoji2.text.j_2).a()
                    }
                } else {
                    for (i in 0 until size) {
                        (callbacks[i] as androidx.emoji2.text.j_2).b()
                    }
                }
                return
            }
            7 -> {
                (payload as ResultDispatcher).handleResult(code, target as Intent?)
                return
            }
            // code is passed to notify as the notification id, and payload as the notification.
            8 -> {
                (target as SystemForegroundService).h.notify(code, payload as Notification?)
                return
            }
            else -> {
                (target as BottomSheetBehavior<*>).n(payload as View?, code, false)
                return
            }
        }
    }
}
