/*
 * Runs one of many small jobs chosen by `opcode`, reading `target` and `payload` with the types
 * that branch expects. The jobs are: completing a `TaskCompletionSource`, forwarding YouTube
 * player events to every registered listener, centring a Google map and placing a marker, calling
 * Intercom and Sentry helpers, and writing cache JSON files. Both objects are fixed at
 * construction, and `run` keeps no other state. The caller must pair each opcode with objects of
 * the matching types; otherwise a cast throws `ClassCastException`, or `!!` throws
 * `NullPointerException`. Any opcode not matched by a numbered branch, including 0, 1 and anything
 * above 23, takes the last branch and handles `transaction.json`.
 */
package app.core

import android.view.View
import android.view.ViewGroup
import app.productoptions.MapOptionViewHolder
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener as AbstractYouTubePlayerListener
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.n_2
import com.elmerio.models.ProductOption
import io.intercom.android.sdk.databinding.IntercomFragmentHelpCenterArticleBinding
import io.intercom.android.sdk.helpcenter.articles.`ArticleFragment$renderContent$1$2`
import io.intercom.android.sdk.overlay.OverlayPresenter
import io.sentry.SentryOptions as d3_2
import io.sentry.IHub as i0_2
import io.sentry.SpanContext as m3_2
import io.sentry.DefaultTransactionPerformanceCollector as m_2
import io.sentry.ITransaction as p0_2
import io.sentry.SentryLevel as s2_2
import io.sentry.cache.a_2
import io.sentry.cache.f_2
import io.sentry.cache.g_2
import io.sentry.protocol.User as c0_2
import io.sentry.protocol.SdkVersion as q_2
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackQuality
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackRate
import player.PlayerBridge
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge.YouTubePlayerBridgeCallbacks as WebPlayer

/**
 * Runs one of several deferred callbacks, chosen by [opcode].
 */
class CallbackRunnable(@JvmField val opcode: Int, @JvmField val target: Any?, @JvmField val payload: Any?) : Runnable {
    /**
     * Each branch returns right after its work, so at most one job runs per call.
     */
    override fun run() {
        when (opcode) {
            2 -> {
                // Both `target` and `payload` must be non-null here; `!!` throws before the source
                // is touched.
                val messaging: FirebaseMessaging = (target as FirebaseMessaging?)!!
                @Suppress("UNCHECKED_CAST")
                val source1: TaskCompletionSource<Any?> = (payload as TaskCompletionSource<Any?>?)!!
                try {
                    // `Tasks.await` blocks this thread until the token task finishes, and it
                    // throws `IllegalStateException` on the main thread. Any `Exception` it raises
                    // goes to `setException`, so whoever waits on `source1` sees a failure instead
                    // of a task that never completes.
                    source1.setResult(Tasks.await(messaging.token))
                } catch (e1: Exception) {
                    source1.setException(e1)
                }
                return
            }
            3 -> {
                val requester: n_2 = (target as n_2?)!!
                @Suppress("UNCHECKED_CAST")
                val source: TaskCompletionSource<Any?> = (payload as TaskCompletionSource<Any?>?)!!
                try {
                    // The value returned by `requester.a()` becomes the task result, and anything
                    // it throws as an `Exception` fails the task instead.
                    source.setResult(requester.a())
                } catch (e1: Exception) {
                    source.setException(e1)
                }
                return
            }
            4 -> {
                // Opcodes 4 to 8 all follow this pattern. `bridge.owner` is cast to the bridge
                // callbacks type, and every listener in its `listeners` receives the player from
                // `getInstance()` plus the payload value. A non-matching owner throws
                // `ClassCastException`.
                val bridge: PlayerBridge = (target as PlayerBridge?)!!
                val playbackQuality: PlaybackQuality = (payload as PlaybackQuality?)!!
                (bridge.owner as WebPlayer).listeners.forEach { adapter: AbstractYouTubePlayerListener ->
                    adapter.onPlaybackQualityChange(
                        (bridge.owner as WebPlayer).getInstance(), playbackQuality
                    )
                }
                return
            }
            5 -> {
                val bridge: PlayerBridge = (target as PlayerBridge?)!!
                // Unlike the other player branches, this is a plain cast, so a null payload throws
                // here instead of at a `!!`.
                val videoId: String = payload as String
                (bridge.owner as WebPlayer).listeners.forEach { adapter: AbstractYouTubePlayerListener ->
                    adapter.onVideoId(
                        (bridge.owner as WebPlayer).getInstance(), videoId
                    )
                }
                return
            }
            6 -> {
                val bridge: PlayerBridge = (target as PlayerBridge?)!!
                val playbackRate: PlaybackRate = (payload as PlaybackRate?)!!
                (bridge.owner as WebPlayer).listeners.forEach { adapter: AbstractYouTubePlayerListener ->
                    adapter.onPlaybackRateChange(
                        (bridge.owner as WebPlayer).getInstance(), playbackRate
                    )
                }
                return
            }
            7 -> {
                val bridge: PlayerBridge = (target as PlayerBridge?)!!
                val playerState: PlayerState = (payload as PlayerState?)!!
                (bridge.owner as WebPlayer).listeners.forEach { adapter: AbstractYouTubePlayerListener ->
                    adapter.onStateChange(
                        (bridge.owner as WebPlayer).getInstance(), playerState
                    )
                }
                return
            }
            8 -> {
                val bridge: PlayerBridge = (target as PlayerBridge?)!!
                val playerError: PlayerError = (payload as PlayerError?)!!
                (bridge.owner as WebPlayer).listeners.forEach { adapter: AbstractYouTubePlayerListener ->
                    adapter.onError(
                        (bridge.owner as WebPlayer).getInstance(), playerError
                    )
                }
                return
            }
            9 -> {
                // Hard casts: a wrong or null `target` or `payload` throws before the map is
                // touched.
                val holder = target as MapOptionViewHolder
                val option = payload as ProductOption

                // Nothing happens until the holder's map is available, so the option is neither
                // shown nor marked.
                if (holder.googleMap != null) {
                    // Input value 0 becomes latitude and value 1 becomes longitude; a null
                    // `displayValue` becomes 0.0. For example, "48.85" and "2.35" give
                    // `LatLng(48.85, 2.35)`. Text that is not numeric throws
                    // `NumberFormatException`, and fewer than two values throws an index error.
                    val latLng =
                        LatLng(

                            (option.inputValues!![0] as ProductOption.OptionValue).displayValue?.toDouble()
                                ?: 0.0,
                            (option.inputValues!![1] as ProductOption.OptionValue).displayValue?.toDouble()
                                ?: 0.0

                        )
                    // `moveCamera` applies at once, with no animation, at zoom 6.
                    holder.googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 6f))
                    // The marker is placed at the camera's current centre, read back after the
                    // move, rather than at `latLng` itself.
                    val target = holder.googleMap?.getCameraPosition()?.target
                    if (target != null) {
                        holder.previewMarker = holder.googleMap?.addMarker(
                            MarkerOptions().position(LatLng(target.latitude, target.longitude))
                                .icon(BitmapDescriptorFactory.defaultMarker())
                        )
                        // The marker from an earlier run is removed before its reference is
                        // replaced, so repeated runs leave one marker on the map.
                        if (holder.selectedMarker != null) {
                            holder.selectedMarker?.remove()
                        }
                        // The new marker is kept as both the preview and the selected marker; the
                        // next run removes it through `selectedMarker`.
                        holder.selectedMarker = holder.previewMarker
                    }
                }
                return
            }
            10 -> {
                `ArticleFragment$renderContent$1$2`.a(
                    target as IntercomFragmentHelpCenterArticleBinding?,
                    payload as `ArticleFragment$renderContent$1$2`?
                )
                return
            }
            11 -> {
                OverlayPresenter.a(target as OverlayPresenter?, payload as View?)
                return
            }
            12 -> {
                OverlayPresenter.d(target as OverlayPresenter?, payload as ViewGroup?)
                return
            }
            // Stops the collector in `target` for the transaction in `payload`.
            13 -> {
                (target as m_2).stop(payload as p0_2)
                return
            }
            // Flushes the hub, waiting at most the flush timeout read from the options in
            // `payload`.
            14 -> {
                (target as i0_2).flush((payload as d3_2).getFlushTimeoutMillis())
                return
            }
            15 -> {
                // A null SDK version is not serialized. Instead, `a_2.a` receives the cache's `a`,
                // the folder ".options-cache" and the file name. Opcodes 18, 20, 23 and the last
                // branch follow the same rule with ".scope-cache".
                val cache: f_2 = (target as f_2?)!!
                val sdkVersion: q_2? = payload as q_2?
                if (sdkVersion == null) {
                    a_2.a(cache.a, ".options-cache", "sdk-version.json")
                } else {
                    cache.c(sdkVersion, "sdk-version.json")
                }
                return
            }
            16 -> {
                val cache: f_2 = (target as f_2?)!!
                @Suppress("UNCHECKED_CAST")
                cache.c(payload as Map<String, String>?, "tags.json")
                return
            }
            17 -> {
                val cache: f_2 = (target as f_2?)!!
                val serializeScope: Runnable = payload as Runnable

                // `Throwable` is caught so that a failing serialization task is only logged at
                // ERROR through `cache.a.getLogger()` and never propagates to the thread that runs
                // this.
                try {
                    serializeScope.run()
                } catch (e: Throwable) {
                    cache.a.getLogger().log(s2_2.ERROR, "Serialization task failed", e)
                }
                return
            }
            18 -> {
                val cache: g_2 = (target as g_2?)!!
                val level: s2_2? = payload as s2_2?
                if (level == null) {
                    a_2.a(cache.a, ".scope-cache", "level.json")
                } else {
                    cache.k(level, "level.json")
                }
                return
            }
            19 -> {
                val cache: g_2 = (target as g_2?)!!
                @Suppress("UNCHECKED_CAST")
                cache.k(payload as Map<String?, String?>?, "tags.json")
                return
            }
            20 -> {
                val cache: g_2 = (target as g_2?)!!
                val user: c0_2? = payload as c0_2?
                if (user == null) {
                    a_2.a(cache.a, ".scope-cache", "user.json")
                } else {
                    cache.k(user, "user.json")
                }
                return
            }
            21 -> {
                val cache: g_2 = (target as g_2?)!!
                cache.k(payload as Collection<*>?, "breadcrumbs.json")
                return
            }
            22 -> {
                val cache: g_2 = (target as g_2?)!!
                val serializeScope: Runnable = payload as Runnable
                try {
                    serializeScope.run()
                } catch (e: Throwable) {
                    cache.a.getLogger().log(s2_2.ERROR, "Serialization task failed", e)
                }
                return
            }
            23 -> {
                val cache: g_2 = (target as g_2?)!!
                val traceContext: m3_2? = payload as m3_2?
                if (traceContext == null) {
                    a_2.a(cache.a, ".scope-cache", "trace.json")
                } else {
                    cache.k(traceContext, "trace.json")
                }
                return
            }
            else -> {
                val cache: g_2 = (target as g_2?)!!
                val transaction: String? = payload as String?
                if (transaction == null) {
                    a_2.a(cache.a, ".scope-cache", "transaction.json")
                } else {
                    cache.k(transaction, "transaction.json")
                }
                return
            }
        }
    }
}
