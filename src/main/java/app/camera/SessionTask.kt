/*
 * Bundles unrelated callbacks in one class: the four constructor slots are untyped, and each
 * interface method casts them to the types it needs, so an instance works only through the method
 * its slots were filled for. attachCompleter readies a session, takes a use count on each surface,
 * records the completer and has the opener open the session. apply runs a query and maps its
 * cursor. processCachedFiles scans one cache directory, and onCancel tears down a view animation.
 * A slot of the wrong type fails with ClassCastException at the cast.
 */
package app.camera

import android.database.sqlite.SQLiteDatabase
import android.util.Log
import android.view.View

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import androidx.camera.core.impl.`DeferrableSurface$SurfaceClosedException`

import callbacks.SwitchFunction
import cameraimpl.UsageCountedSurface
import cancellation.CancelListener
import checks.Checks
import eventstore.EventStore
import eventstore.StoreFunction
import futures.CompleterResolver
import futures.FutureCompleter
import hints.HintFactory
import openers.SessionOpener
import sessionconfig.SessionSetup
import sessions.SessionOpenerHolder
import transport.TransportKey

import com.smartlook.lf_2
import com.smartlook.sdk.smartlook.SmartlookBase

import io.sentry.ILogger
import io.sentry.SentryLevel
import io.sentry.o_2
import io.sentry.p_2
import io.sentry.q_2

import java.io.File

@Suppress("UNCHECKED_CAST")
class SessionTask(val first: Any, val second: Any, val third: Any, val fourth : Any)
  : CompleterResolver, CancelListener, StoreFunction, lf_2.b_2 {
  /**
   * All four slots must hold Strings; they are passed in order to SmartlookBase.i0.
   */
  override fun a(): String {
    return SmartlookBase.i0(
      first as String,
      second as String,
      third as String,
      fourth as String
    )
  }

  override fun apply(p: Any): Any {
    val store = first as EventStore
    val query = second as String
    val values = third as Map<*, *>
    val key = fourth as TransportKey
    val database = p as SQLiteDatabase
    // The empty argument array means the query can carry no ? placeholders; the cursor goes to
    // withCursor with a SwitchFunction of kind 8 built from the store, values and key.
    return EventStore.withCursor(database.rawQuery(query, arrayOf<String>()), SwitchFunction(store, values, key, 8))
  }

  @Throws(CameraAccessExceptionCompat::class, `DeferrableSurface$SurfaceClosedException`::class)
  override fun attachCompleter(i: FutureCompleter): String {
    val session = first as SessionHandle
    val surfaces = second as List<UsageCountedSurface>
    val execution = third as SessionOpenerHolder
    val captureSessionConfig = fourth as SessionSetup

    // The completer check and the opener call below also run while session.lock is held.
    synchronized(session.lock) {
      synchronized(session.lock) {
        session.prepareOpen()

        if (surfaces.isNotEmpty()) {
          // index counts the surfaces whose use count was raised, so a failure knows how many to
          // roll back.
          var index = 0
          try {
            surfaces.forEach { surface ->
              surface.incrementUseCount()
              index++
            }
          } catch (e: `DeferrableSurface$SurfaceClosedException`) {
            // release only the surfaces that were already taken
            while (--index >= 0) {
              // With four surfaces and the third one closed, index is 2 at the throw, so surfaces
              // 1 and 0 are decremented and the closed one is left alone.
              surfaces[index].decrementUseCount()
            }

            throw e
          }
        }

        // Reached only when every surface was counted, so configuredSurfaces never holds a partly
        // counted list.
        session.configuredSurfaces = surfaces
      }

      // ensure openCaptureSession called only once
      Checks.checkState("The openCaptureSessionCompleter can only set once!", session.openCompleter == null)
      session.openCompleter = i

      (execution.opener as SessionOpener).open(captureSessionConfig)

      return "openCaptureSession[session=$session]"
    }
  }

  fun processCachedFiles() {
    val collector = first as ILogger
    val scopeId = second as String
    val config = third as q_2
    val dir = fourth as File

    collector.log(SentryLevel.DEBUG, "Started processing cached files from %s", scopeId)

    fun processDirAsync(dir: File) {
      val log = config.a

      try {
        log.log(SentryLevel.DEBUG, "Processing dir. %s", dir.absolutePath)

        if (!dir.exists()) {
          log.log(
            SentryLevel.WARNING,
            "Directory '%s' doesn't exist. No cached events to send.",
            dir.absolutePath
          )
          return
        } else if (!dir.isDirectory) {
          log.log(SentryLevel.ERROR, "Cache dir %s is not a directory.", dir.absolutePath)
          return
        }

        // listFiles returns null on an I/O error, which is logged and ends the scan before any
        // file is touched.
        val items = dir.listFiles()
        if (items == null) {
          log.log(SentryLevel.ERROR, "Cache dir %s is null.", dir.absolutePath)
          return
        }

        val files = dir.listFiles(o_2(config))
        log.log(SentryLevel.DEBUG, "Processing %d items from cache dir %s", files?.size ?: 0, dir.absolutePath
        )

        // Subdirectories are only logged; each regular file is passed to config.c with a freshly
        // created hint.
        items.forEach { item ->
          if (!item.isFile) {
            log.log(SentryLevel.DEBUG, "File %s is not a File.", item.absolutePath)
          } else {
            log.log(SentryLevel.DEBUG, "Processing file: %s", item.absolutePath)
            config.c(
              item,
              HintFactory.create(p_2(config.b, log))
            )
          }
        }
      } catch (throwable: Throwable) {
        // Any Throwable from the scan is caught and logged here, so the finish message below is
        // still written.
        log.log(
          SentryLevel.ERROR,
          throwable,
          "Failed processing '%s'",
          dir.absolutePath
        )
      }
    }

    processDirAsync(dir)

    collector.log(SentryLevel.DEBUG, "Finished processing cached files from %s", scopeId)
  }

  /**
   * Stops the view's animation and ends its transition on controller.a before calling
   * animationInfo.a; the verbose log is written only when x0_2.J(2) is true.
   */
  override fun onCancel() {
    val view = first as View
    val controller = second as androidx.fragment.app.k_2
    val animationInfo = third as androidx.fragment.app.f_2
    val operation = fourth as androidx.fragment.app.z1_2
    view.clearAnimation()
    controller.a.endViewTransition(view)
    animationInfo.a()
    if (androidx.fragment.app.x0_2.J(2)) {
      Log.v(
        "FragmentManager", "Animation from operation $operation has been cancelled."
      )
    }
  }
}
