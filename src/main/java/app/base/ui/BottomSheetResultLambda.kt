/*
 * Adapts a bottom sheet fragment into a ParcelableBase event callback: kind 0 routes the event to
 * onAction, and any other kind routes it to sendMainAction.
 */
package app.base.ui

import app.base.ui.ParcelableBase as ProductDetailsViewType
import com.elmerio.bases.BaseBottomSheetFragment

internal class BottomSheetResultLambda(
    private val fragment: BaseBottomSheetFragment<*, *>,
    private val kind: Int,
) : (ProductDetailsViewType) -> Unit {

    override fun invoke(p1: ProductDetailsViewType) {
        when (kind) {
            0 -> fragment.onAction(p1)
            else -> fragment.sendMainAction(p1)
        }
    }
}
