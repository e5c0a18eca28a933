/*
 * Click callback that casts the adapter's callbackOne to an ImageModel handler and calls it with
 * the item at the captured position.
 */
package app.actions

import android.view.View
import app.search.ProductAdapter
import app.selection.holders.SelectableViewHolder
import com.elmerio.models.ImageModel

/**
 * Tap on a gift image of a [ProductAdapter]: the image at [position] goes to the adapter's
 * callbackOne.
 */
class ImageClickAction(
    val holder: SelectableViewHolder,
    val adapter: ProductAdapter,
    val position: Int,
    val kind: Int
) : (View) -> Unit {
    /**
     * A null callbackOne makes the click do nothing. An item that is not an ImageModel throws
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(view: View) {
        (adapter.callbackOne as ((ImageModel) -> Unit)?)?.invoke(adapter.items[position] as ImageModel)
    }
}
