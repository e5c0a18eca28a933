/*
 * Packs many unrelated callbacks into one function class: kind selects the behavior, and target
 * holds the object that behavior works on, cast to the type that kind expects. The two-argument
 * invoke is the entry point for every kind. Composable kinds 2, 3 and 7 route back into the
 * Composer-taking invoke, and kinds 12 and 13 route into handleLocation, each of which branches on
 * kind again. Callbacks cover alignment offsets, menu transform origins, saveable list checks,
 * snapshot change notifications, modifier folding, text input setup, paging hints, web view
 * events, category and location clicks, and flow context checks.
 */
package app.layout

import actions.ObserverTask
import alerts.ErrorAlert
import androidx.compose.ui.graphics.TransformOriginKt
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.AndroidComposeView
import args.BundleArgs
import com.google.gson.Gson
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.elmerio.bases.BaseFragment
import com.elmerio.features.authentication.registrationWebView.RegistrationWebViewFragment
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import com.elmerio.features.store.map.MapFragment
import com.elmerio.features.store.orderDetails.OrderDetailsFragment
import com.elmerio.models.MapLocation
import com.elmerio.models.ProductDetails
import com.elmerio.models.StoreCategory
import compat.PagingChecks
import coroutines.Job
import flow.SafeCollector
import graphics.TransformOriginValue
import ralbeza.CategorySelected
import input.InputServices
import input.TextInputService
import input.TextInputServiceAndroid
import app.collections.CollectionOps
import app.collections.ListBuilders
import app.collections.Singletons
import keys.Sentinels
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.internal.ScopeCoroutine
import lambdas.TriFunction
import material.SimpleTextLabel
import material.TextKt
import modifiers.Materializer
import navigation.NavUtils
import paging.HintHolder
import paging.LoadType
import paging.ViewportHint
import runtime.Composer
import runtime.ComposerImpl
import runtime.ComposerKt
import runtime.MutableState
import saveable.RegistrySaverScope
import saveable.SaverScope
import snapshots.StateObserver
import app.categories2.BiasAlignment
import app.categories2.ComposedModifier
import app.categories2.EmptyModifier
import app.categories2.Modifier
import app.categories2.ModifierElement
import unit.IntOffset
import unit.IntRect
import unit.IntSize
import unit.LayoutDirection
import views.LocationView

class OptionClickHandler(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Composable body shared by kinds 2 and 3 and every other kind, which here means kind 7. Each
     * branch skips when the changed flags report nothing new and the composer is skipping.
     */
    fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            2 -> {
                if (changed and 0xb == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                (target as TriFunction).invoke(EmptyModifier.instance, composer, 54)
            }
            3 -> {
                if (changed and 0xb == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // Shows the label's text and passes every other Text argument as null, zero or
                // false.
                TextKt.Text(
                    (target as SimpleTextLabel).text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 0, 0, 131070
                )
            }
            else -> {
                if (changed and 0xb == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                (target as AbstractComposeView).Content(composer, 8)
            }
        }
    }

    /**
     * Each kind casts its arguments and target to fixed types, so a mismatched pairing fails with
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val size = (p1 as IntSize).packedValue
                val layoutDirection = p2 as LayoutDirection
                // Aligning a zero-size item inside the given size yields the alignment point
                // within that area, which is returned as an IntOffset.
                val position = (target as BiasAlignment).align(0L, size, layoutDirection)
                return IntOffset(position)
            }
            1 -> {
                val parentBounds = p1 as IntRect
                val menuBounds = p2 as IntRect
                val transformOrigin = target as MutableState
                // Pivot the menu around the middle of its overlap with the parent, per axis.
                val menuLeft = menuBounds.left
                val parentRight = parentBounds.right
                // Starts at 1 so that a menu lying entirely above the parent pivots at its bottom
                // edge.
                var pivotY = 1.0f
                val pivotX: Float
                // Horizontally, a menu entirely left of the parent pivots at 1 and one entirely
                // right of it at 0; otherwise the pivot is the midpoint of the overlap as a
                // fraction of the menu width.
                if (menuLeft < parentRight) {
                    val menuRight = menuBounds.right
                    val parentLeft = parentBounds.left
                    if (menuRight <= parentLeft) {
                        pivotX = 1.0f
                    } else if (menuRight - menuLeft != 0) {
                        val maxLeft = Math.max(parentLeft, menuLeft)
                        val center = (Math.min(parentBounds.right, menuRight) + maxLeft) / 2
                        val left = menuBounds.left
                        // Example: a parent spanning 0..100 and a menu spanning 50..250 give
                        // center (100 + 50) / 2 = 75 and pivotX (75 - 50) / 200 = 0.125; the
                        // integer division truncates the center.
                        pivotX = (center - left).toFloat() / (menuRight - left)
                    } else {
                        pivotX = 0.0f
                    }
                } else {
                    pivotX = 0.0f
                }
                val menuTop = menuBounds.top
                val parentBottom = parentBounds.bottom
                if (menuTop < parentBottom) {
                    val menuBottom = menuBounds.bottom
                    val parentTop = parentBounds.top
                    if (menuBottom > parentTop) {
                        val height = menuBottom - menuTop
                        if (height != 0) {
                            val maxTop = Math.max(parentTop, menuTop)
                            // The same rule applies vertically: the midpoint of the overlap,
                            // measured from the menu top, is divided by the menu height.
                            pivotY = ((Math.min(parentBottom, menuBottom) + maxTop) / 2 - menuTop).toFloat() / height
                        } else {
                            pivotY = 0.0f
                        }
                    }
                } else {
                    // A menu that starts at or below the parent's bottom pivots at its top edge.
                    pivotY = 0.0f
                }
                val origin = TransformOriginKt.TransformOrigin(pivotX, pivotY)
                transformOrigin.setValue(TransformOriginValue(origin))
                return Unit
            }
            2 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            3 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            // Wraps a list saver: each non-null item must be savable by the registry, otherwise an
            // IllegalArgumentException is thrown. A non-empty result is copied into an ArrayList,
            // and an empty one saves as null.
            4 -> {
                val saverScope = p1 as SaverScope
                @Suppress("UNCHECKED_CAST")
                val list = (target as Function2<Any?, Any?, Any?>).invoke(saverScope, p2) as List<*>
                val size = list.size
                for (index in 0 until size) {
                    val item = list[index]
                    if (item != null) {
                        val registryScope = saverScope as RegistrySaverScope
                        if (!registryScope.registry.canBeSaved(item)) {
                            throw IllegalArgumentException("Failed requirement.")
                        }
                    }
                }
                return if (list.isNotEmpty()) ArrayList(list) else null
            }
            // Merges a set of applied snapshot changes into the observer's pending changes with
            // compare-and-set. It then drains them and, if draining reports work, schedules an
            // ObserverTask on the executor.
            5 -> {
                val applied = p1 as Set<*>
                val observer = target as StateObserver
                // If another thread swapped in a different value, this loop rebuilds the update
                // from the fresh value.
                while (true) {
                    val pendingChanges = observer.pendingChanges
                    val old = pendingChanges.get()
                    val updated: Collection<*>
                    if (old == null) {
                        updated = applied
                    } else if (old is Set<*>) {
                        // A single pending set becomes a two-element list, so {a} followed by {b}
                        // gives [{a}, {b}]; an existing list is combined with the new set instead.
                        updated = ListBuilders.listOf(arrayOf<Set<*>>(old, applied)) as Collection<*>
                    } else {
                        if (old !is List<*>) {
                            // Any other stored type is rejected.
                            ComposerKt.fail("Unexpected notification")
                            throw NullPointerException()
                        }
                        updated = CollectionOps.plus(Singletons.listOf(applied) as Iterable<*>, old as Collection<*>)
                    }
                    // Retry only when the swap failed while the pending value stayed the same.
                    while (true) {
                        val swapped: Boolean
                        if (pendingChanges.compareAndSet(old, updated)) {
                            swapped = true
                        } else {
                            if (pendingChanges.get() === old) {
                                continue
                            }
                            swapped = false
                        }
                        if (swapped) {
                            if (StateObserver.drainChanges(observer)) {
                                observer.onChangedExecutor.invoke(ObserverTask(observer, 12))
                            }
                            return Unit
                        }
                        break
                    }
                }
            }
            6 -> {
                // Fold step over modifier elements: composed elements are expanded by running
                // their factory with the target composer and materializing the result, and every
                // element is then chained onto the accumulator.
                val acc = p1 as Modifier
                var element: Modifier = p2 as ModifierElement
                if (element is ComposedModifier) {
                    val factory = element.factory
                    val composer = target as Composer
                    element = Materializer.materialize(
                        composer,
                        factory.invoke(EmptyModifier.instance, composer, 0) as Modifier
                    )
                }
                return acc.then(element)
            }
            7 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            8 -> {
                val view = target as AndroidComposeView
                // Builds the Android text input service for the target view with p2, and returns
                // it both wrapped in a TextInputService and on its own.
                val service = TextInputServiceAndroid(view, p2)
                return InputServices(TextInputService(service), service)
            }
            9 -> {
                val prependHint = p1 as HintHolder
                val appendHint = p2 as HintHolder
                val hint = target as ViewportHint
                // The same hint is offered to both holders; each holder takes it and emits it only
                // when PagingChecks.shouldReplace accepts it for that holder's load type.
                if (PagingChecks.shouldReplace(hint, prependHint.hint, LoadType.PREPEND)) {
                    prependHint.hint = hint
                    prependHint.updates.tryEmit(hint)
                }
                if (PagingChecks.shouldReplace(hint, appendHint.hint, LoadType.APPEND)) {
                    appendHint.hint = hint
                    appendHint.updates.tryEmit(hint)
                }
                return Unit
            }
            10 -> {
                val event = p1 as String
                val data = p2 as String
                val fragment: BaseFragment = target as RegistrationWebViewFragment
                // Kind 10 handles web view events. On registration success it navigates up, and on
                // alerts it shows details.message unless that is missing or JSON null. Other events are
                // ignored.
                if (event == "auth::registration.success") {
                    NavUtils.findNavController(fragment).navigateUp()
                } else if (event == "user-web-view-alerts") {
                    // The details object is read twice: once to test the message and once to read
                    // it as a string.
                    val json = Gson().fromJson(data, JsonObject::class.java)
                    val message = json.getAsJsonObject("details").get("message")
                    if (message != null && message !is JsonNull) {
                        val text = json.getAsJsonObject("details").get("message").asString
                        if (text != null) {
                            fragment.onEvent(ErrorAlert(text))
                        }
                    }
                }
                return Unit
            }
            11 -> {
                // Forwards the clicked category and its position to the fragment as a
                // CategorySelected action.
                val storeCategory = p1 as StoreCategory
                val position = (p2 as Number).toInt()
                (target as RalbeZaFragment).dispatch(CategorySelected(position, storeCategory))
                return Unit
            }
            // Kinds 12 and 13 share this path, and handleLocation chooses the behavior by kind.
            12 -> {
                handleLocation(p1, p2 as String?)
                return Unit
            }
            13 -> {
                handleLocation(p1, p2 as String?)
                return Unit
            }
            14 -> {
                (target as ProductDetails).selectedProductQuantity
                return Unit
            }
            else -> {
                // Fold step that checks an emission context against the collector's context. The
                // count grows by one for each matching element, a non-job mismatch returns
                // Int.MIN_VALUE, and a job from a different coroutine throws.
                val count = (p1 as Number).toInt()
                val element = p2 as CoroutineContext.Element
                val key = element.key
                val collectElement = (target as SafeCollector).collectContext[key]
                if (key === Sentinels.jobKey) {
                    val collectJob = collectElement as Job?
                    var emissionParentJob = element as Job?
                    var emissionJob: Any? = null
                    // Walk up through scope coroutines to find the job that emitted.
                    while (emissionParentJob != null) {
                        // Scope coroutines are skipped, so the emission job is the first ancestor
                        // that is either the collector's job or not a ScopeCoroutine; running out
                        // of parents leaves it null.
                        if (emissionParentJob === collectJob || emissionParentJob !is ScopeCoroutine) {
                            emissionJob = emissionParentJob
                            break
                        }
                        val parentHandle = emissionParentJob.parentHandle()
                        if (parentHandle != null) {
                            emissionParentJob = parentHandle.parent
                            continue
                        }
                        emissionParentJob = null
                    }
                    if (emissionJob !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                emissionJob + ", expected child of " + collectJob +
                                ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // A null collector job adds nothing to the count.
                    return if (collectJob != null) count + 1 else count
                }
                return if (element !== collectElement) Int.MIN_VALUE else count + 1
            }
        }
    }

    /**
     * Kind 12 opens a map dialog from the order details screen; any other kind forwards the
     * location and tag to the LocationView callback.
     */
    fun handleLocation(location: Any?, tag: String?) {
        when (kind) {
            12 -> {
                val mapFragment = MapFragment()
                // The location is a "latitude,longitude" string.
                val locationString = location as String?
                val latLngList = locationString?.split(",")
                if (!locationString.isNullOrEmpty()) {
                    // Example: "30.1,31.2" gives latitude 30.1 and longitude 31.2, while a null or
                    // empty string leaves the map fragment without arguments.
                    val latitude = latLngList?.get(0)?.let { lat -> lat.toDouble() }
                    val longitude = latLngList?.get(1)?.let { lng -> lng.toDouble() }
                    val mapLocation = MapLocation(latitude, longitude, "", false)
                    mapFragment.arguments = BundleArgs.of(mapLocation, true)
                }

                // The dialog is shown through the order details fragment's parent fragment manager
                // under the tag MapFragment.
                mapFragment.show((target as OrderDetailsFragment).parentFragmentManager, "MapFragment")
            }
            else -> {
                val onLocationClicked = (target as LocationView).onLocationClicked
                // Nothing happens when no click callback is set.
                onLocationClicked?.invoke(location, tag)
            }
        }
    }
}
