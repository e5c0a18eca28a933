/*
 * Sends a tap on a prize item to one of the adapter's two nullable callbacks. Which one is fixed
 * by the public constructor used, because the two constructors differ only in argument order.
 */
package app.loyalty

import android.view.View
import com.elmerio.models.LoyaltyProgram

class PrizeClickListener private constructor(
    private val adapter: PrizeItemAdapter,
    private val item: LoyaltyProgram.PrizeItem,
    private val action: Int
) : View.OnClickListener {

    /**
     * Passing the adapter first selects action 1, the subscribe callback. Passing the item first
     * selects action 0, the item callback.
     */
    constructor(adapter: PrizeItemAdapter, item: LoyaltyProgram.PrizeItem) : this(adapter, item, 1)

    constructor(item: LoyaltyProgram.PrizeItem, adapter: PrizeItemAdapter) : this(adapter, item, 0)

    override fun onClick(view: android.view.View) {
        if (action == 0) {
            // A prize without a productID ignores the tap.
            if (item.productID != null) adapter.onItemClick?.invoke(item)
        } else {
            adapter.onItemSubscribeClick?.invoke(item)
        }
    }
}
