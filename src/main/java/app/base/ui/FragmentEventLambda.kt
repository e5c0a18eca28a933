/*
 * Routes a ParcelableBase event to the fragment by kind: 0 calls onAction, 1 sendMainAction, 2
 * sendAction with false, and any other kind sendChildAction.
 */
package app.base.ui

import app.base.ui.ParcelableBase as ProductDetailsViewType
import com.elmerio.bases.BaseFragment

internal class FragmentEventLambda internal constructor(
    private val fragment: BaseFragment<*, *>,
    private val kind: Int,
) : (ProductDetailsViewType) -> Unit {

    override fun invoke(p1: ProductDetailsViewType): Unit = handleEvent(p1)

    fun handleEvent(event: ProductDetailsViewType) {
        when (kind) {
            0 -> fragment.onAction(event)
            1 -> fragment.sendMainAction(event)
            2 -> fragment.sendAction(event, false)
            else -> fragment.sendChildAction(event)
        }
    }
}
