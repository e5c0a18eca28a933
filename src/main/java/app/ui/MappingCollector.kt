/*
 * Adapts values for one upstream collector, picking a branch in emit by caseIndex. Each branch
 * casts the value to its expected type, then forwards it unchanged, forwards a filtered or
 * converted form, or drops it. Only the two constructor fields are kept between emissions. A value
 * whose type does not suit the chosen case fails at its cast.
 */
package app.ui

import androidx.navigation.NavBackStackEntry
import com.google.gson.JsonObject
import com.elmerio.models.ResponseListModel
import com.elmerio.models.ResponseModel
import com.elmerio.models.StoreCategory
import geometry.LayoutSize
import imagesize.PixelDimension
import imagesize.TargetSize
import imagesize.UndefinedDimension
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.FlowCollector
import layout.LayoutConstraints
import repository.ListItemFilter

/**
 * A FlowCollector that filters or maps values before passing them to [upstream],
 * depending on [caseIndex].
 */
class MappingCollector(
    val upstream: FlowCollector<Any?>,
    val caseIndex: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                // Non-empty maps pass unchanged and empty maps are dropped.
                if ((value as Map<*, *>).isNotEmpty()) {
                    upstream.emit(value)
                }
            }
            1 -> {
                // Cases 1 and 2 behave alike. They keep the back-stack entries whose destination
                // navigator is "composable", and they emit the list even when nothing is left.
                val entries = (value as List<*>).filter {
                    (it as NavBackStackEntry).destination.navigatorName == "composable"
                }
                upstream.emit(entries)
            }
            2 -> {
                val entries = (value as List<*>).filter {
                    (it as NavBackStackEntry).destination.navigatorName == "composable"
                }
                upstream.emit(entries)
            }
            3 -> {
                // Only the pair's second component goes on, and a null second drops the emission.
                val second = (value as Pair<*, *>).second
                if (second != null) {
                    upstream.emit(second)
                }
            }
            4 -> {
                val size = value as LayoutSize
                // An unspecified size means the original size; sizes below half a pixel are skipped
                val targetSize = if (size == LayoutSize.Unspecified) {
                    TargetSize.ORIGINAL
                } else if (size.width >= 0.5f && size.height >= 0.5f) {
                    // Finite sides are rounded and infinite ones become UndefinedDimension. For
                    // example, width 100.4f with infinite height gives
                    // TargetSize(PixelDimension(100), UndefinedDimension), while width 0.3f gives
                    // null and nothing is emitted.
                    TargetSize(
                        if (size.width.isFinite()) PixelDimension(size.width.roundToInt()) else UndefinedDimension,
                        if (size.height.isFinite()) PixelDimension(size.height.roundToInt()) else UndefinedDimension
                    )
                } else null
                if (targetSize != null) {
                    upstream.emit(targetSize)
                }
            }
            5 -> {
                val constraints = value as LayoutConstraints
                // A zero max width or height emits nothing. Otherwise unbounded sides become
                // UndefinedDimension, so a bounded maxWidth of 300 with unbounded height gives
                // TargetSize(PixelDimension(300), UndefinedDimension).
                val targetSize = if (constraints.maxWidth == 0 || constraints.maxHeight == 0) null else TargetSize(
                    if (constraints.hasBoundedWidth) PixelDimension(constraints.maxWidth) else UndefinedDimension,
                    if (constraints.hasBoundedHeight) PixelDimension(constraints.maxHeight) else UndefinedDimension
                )
                if (targetSize != null) {
                    upstream.emit(targetSize)
                }
            }
            6 -> {
                // Only false is forwarded, and true is dropped.
                if (!(value as Boolean)) {
                    upstream.emit(value)
                }
            }
            7 -> {
                val response = value as ResponseModel<*>
                // If data is null or the m lookup yields null, cartId falls back to 0L, so this
                // case emits even when the response has no cart.
                val data = response.data as JsonObject?
                val cartId = data?.m("cart_id")?.asLong ?: 0L
                upstream.emit(cartId)
            }
            8 -> {
                @Suppress("UNCHECKED_CAST") val model = value as ResponseListModel<StoreCategory>

                // Moves the "offers" category to the front of the list
                for (category in model.data ?: arrayListOf()) {
                    // Only the first "offers" entry is moved, in place on the model's own list.
                    // The loop stops right after the move, so it never continues over the list it
                    // just changed. Without such an entry, the model is emitted as it came.
                    if (category.id == "offers") {
                        model.data?.remove(category)
                        model.data?.add(0, category)
                        break
                    }
                }
                upstream.emit(model)
            }
            9 -> {
                val model = value as ResponseListModel<*>

                // Items matching ListItemFilter are removed in place, and a null data list is left
                // alone.
                model.data?.removeIf(ListItemFilter())

                upstream.emit(model)
            }
            10 -> {
                // The cast only checks the type, and the model goes on unchanged.
                val model = value as ResponseModel<*>
                upstream.emit(model)
            }

            else -> {
                // Any other caseIndex forwards non-null values and drops nulls.
                if (value != null) {
                    upstream.emit(value)
                }
            }
        }
    }
}
