/*
 * Wraps a lazy list item so snapping code can read its index, offset and size. toString prints
 * those three values.
 */
package app.lazy.snapping

import androidx.compose.foundation.lazy.LazyListItemInfo

class SnapperLayoutItemInfo(val lazyListItem: LazyListItemInfo) {

    fun buildDescription(): String {
        return "SnapperLayoutItemInfo(index=${lazyListItem.index}, offset=${lazyListItem.offset}, size=${lazyListItem.size})"
    }

    override fun toString(): String {
        return buildDescription()
    }
}
