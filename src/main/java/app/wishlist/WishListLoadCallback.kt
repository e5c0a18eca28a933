/*
 * Wraps a loaded page of favorites in GetWishProductsList and hands it to the view model's
 * runDelegate; null data becomes an empty list.
 */
package app.wishlist

import com.elmerio.features.store.wishList.WishListViewModel
import com.elmerio.models.Product
import com.elmerio.models.ResponseListModel

class WishListLoadCallback(val viewModel: WishListViewModel) : (Any?) -> Any? {
    override fun invoke(data: Any?) {
        @Suppress("UNCHECKED_CAST")
        val response = data as ResponseListModel<Product.Favorite>
        viewModel.runDelegate(GetWishProductsList(response.data ?: arrayListOf()))
    }
}
