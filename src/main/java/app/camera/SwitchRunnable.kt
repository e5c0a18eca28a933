/*
 * Runs one of several small deferred actions chosen by kind, with first and second as untyped
 * slots and done as a flag whose meaning depends on the kind.
 */
package app.camera

import android.view.View

import androidx.activity.b_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry

import com.google.android.material.behavior.SwipeDismissBehavior

import dispatch.DispatchResult
import dispatch.DispatchTask

import viewcompat.ViewPostCompat

import java.util.concurrent.Executor

class SwitchRunnable(
  val second: Any,
  val first: Any,
  var done: Boolean,
  val kind: Int,
) : Runnable {

  /**
   * The event goes into second and the registry into first.
   */
  constructor(registry: LifecycleRegistry, event: Lifecycle.Event) : this(event, registry, false, 1)

  constructor(x: SerialQueue, executor: Executor) : this(x, executor, false, 0)

  override fun run() {
    when (kind) {
      0 -> {
        (first as Executor).execute(b_2(this@SwitchRunnable, 5))
      }
      1 -> {
        // not processed yet
        if (!done) {
          (first as LifecycleRegistry).handleLifecycleEvent(second as Lifecycle.Event)
          // Setting done makes every later run a no-op, so the event is delivered at most once.
          done = true
        }
      }
      2 -> {
        val behavior = (second as SwipeDismissBehavior<*>)
        if (behavior.a != null && behavior.a!!.continueSettling()) {
          // Reposts itself on the next animation frame until settling stops; only then, and only
          // if done, is the dismiss callback invoked.
          ViewPostCompat.postOnAnimation(first as View, this)
          return
        }
        if (done) {
          behavior.b?.onDismiss(first as View)
        }
      }
      else -> {
        val databaseApi = (second as DispatchTask)
        databaseApi.callback.onComplete(first as DispatchResult, done)
      }
    }
  }
}
