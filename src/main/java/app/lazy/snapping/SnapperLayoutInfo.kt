/*
 * Answers snapping queries for a LazyListState: whether it can scroll each way, the viewport end
 * minus a start padding held in Compose state, an estimated item size, and the distance to scroll
 * so an index sits at its snap offset. The first visible item is a derived state built from
 * ProductOptionProvider, so it recomputes only when the state it reads changes.
 */
package app.lazy.snapping

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import app.productoptions.callbacks.ProductOptionProvider
import kotlin.math.roundToInt

class SnapperLayoutInfo(
    val lazyListState: LazyListState,
    val snapOffsetForItem: Function2<SnapperLayoutInfo, SnapperLayoutItemInfo, Int>,
) : SnapperLayoutInfoBase() {

    val startPaddingState = mutableStateOf(0)

    val firstVisibleItemState = derivedStateOf(
        ProductOptionProvider(
            this, 11
        )
    )

    override fun getFirstVisibleItemInfo(): SnapperLayoutItemInfo? {
        return firstVisibleItemState.value as SnapperLayoutItemInfo?
    }

    override fun canScrollForward(): Boolean {
        val lastItem = lazyListState.layoutInfo.visibleItemsInfo.lastOrNull() ?: return false
        // Forward scroll is possible if items remain after the last visible one, or if the last
        // item ends past the padded viewport end.
        return lastItem.index < lazyListState.layoutInfo.totalItemsCount - 1 || lastItem.offset + lastItem.size > getViewportEndOffset()
    }

    override fun canScrollBackward(): Boolean {
        lazyListState.layoutInfo.visibleItemsInfo.firstOrNull()?.let {
            if (it.index > 0 || it.offset < 0) return true
        }
        return false
    }

    override fun getViewportEndOffset(): Int {
        return lazyListState.layoutInfo.viewportEndOffset - startPaddingState.value
    }

    fun getAverageItemSize(): Float {
        val layoutInfo = lazyListState.layoutInfo
        if (layoutInfo.visibleItemsInfo.isEmpty()) return -1f

        val absMinOffset = layoutInfo.visibleItemsInfo.minByOrNull { it.offset }?.offset ?: return -1f
        val absMaxOffset = layoutInfo.visibleItemsInfo.maxByOrNull { it.offset + it.size }?.let {
            it.offset + it.size
        } ?: return -1f

        val totalItemsSize = absMaxOffset - absMinOffset

        // The visible span plus the gap between the first two items is divided by the item count.
        // For example, items at 0..100 and 110..210 give (210 + 10) / 2 = 110. It returns -1 when
        // nothing is visible or the span is zero.
        return if (totalItemsSize != 0) {
            (totalItemsSize + lazyListState.layoutInfo.visibleItemsInfo.let {
                if (it.size < 2) 0 else it[1].offset - (it[0].offset + it[0].size)
            }).toFloat() / layoutInfo.visibleItemsInfo.size
        } else {
            -1f
        }
    }

    override fun calculateDistanceToIndex(index: Int): Int {
        val visibleItem = lazyListState.layoutInfo.visibleItemsInfo.asSequence()
            .map(LazyItemInfoFactory.instance)
            .find { it.lazyListItem.index == index }
        return if (visibleItem != null) {
            visibleItem.lazyListItem.offset - snapOffsetForItem(this, visibleItem)
        } else {
            // An off-screen index is estimated from the first visible item. With an average of
            // 110, the first index at 2, offset -30 and snap offset 0, index 5 gives 330 - 30 =
            // 300. With no visible item the result is 0.
            val first = getFirstVisibleItemInfo() ?: return 0
            (getAverageItemSize() * (index - first.lazyListItem.index)).roundToInt() + first.lazyListItem.offset - snapOffsetForItem(
                this, first
            )
        }
    }
}
