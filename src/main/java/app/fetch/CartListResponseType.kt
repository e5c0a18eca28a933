package app.fetch

import com.elmerio.models.ResponseListModel
import sf.a_2

/**
 * Subclass of a_2 fixed to ResponseListModel of CartModel items.
 */
class CartListResponseType : a_2<ResponseListModel<com.elmerio.models.CartModel>>()
