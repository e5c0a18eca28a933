package app.fetch

import com.elmerio.models.ResponseListModel
import com.google.gson.reflect.TypeToken

/**
 * Subclass of TypeToken fixed to ResponseListModel of CartModel items.
 */
class CartListResponseType : TypeToken<ResponseListModel<com.elmerio.models.CartModel>>()
