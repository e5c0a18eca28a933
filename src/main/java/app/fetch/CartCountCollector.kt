/*
 * Wraps a FlowCollector so that each emitted response first records a cart item count in
 * owner.cartIdShared and is then forwarded upstream. The kind value picks the response shape and
 * the field the count comes from.
 */
package app.fetch

import com.elmerio.models.CartModel
import com.elmerio.models.OnAddItemToCartModel
import com.elmerio.models.ResponseListModel
import com.elmerio.models.ResponseModel
import kotlinx.coroutines.flow.FlowCollector

internal class CartCountCollector<T>(
    private val upstream: FlowCollector<T>,
    private val owner: ProductRepository,
    private val kind: Int,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (kind) {
            0 -> {
                val response = value as ResponseModel<CartModel>
                // Counts the items of a single cart and passes false as the flag.
                owner.cartIdShared.saveCount(response.data?.items?.size, false)
                upstream.emit(value)
            }

            1 -> {
                val response = value as ResponseListModel<CartModel>
                // Uses the first cart in the list. An empty or null list saves a null count.
                owner.cartIdShared.saveCount(response.data?.firstOrNull()?.items?.size, true)
                upstream.emit(value)
            }

            2 -> {
                val response = value as ResponseModel<OnAddItemToCartModel>
                // Reads the cart's own count field rather than counting items.
                owner.cartIdShared.saveCount(response.data?.cart?.count, true)
                upstream.emit(value)
            }

            else -> {
                // Any kind other than 0, 1 or 2 is handled exactly like kind 2.
                val response = value as ResponseModel<OnAddItemToCartModel>
                owner.cartIdShared.saveCount(response.data?.cart?.count, true)
                upstream.emit(value)
            }
        }
    }
}
