/*
 * Wraps a LazyListItemInfo in a SnapperLayoutItemInfo. The shared instance can be passed as a
 * mapping function without a new allocation each time.
 */
package app.lazy.snapping

import androidx.compose.foundation.lazy.LazyListItemInfo

class LazyItemInfoFactory :
    Function1<LazyListItemInfo, SnapperLayoutItemInfo> {
    companion object {
        val instance = LazyItemInfoFactory()
    }

    override fun invoke(lazyListItem: LazyListItemInfo): SnapperLayoutItemInfo {
        return SnapperLayoutItemInfo(lazyListItem)
    }
}
