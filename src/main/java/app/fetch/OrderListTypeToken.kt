/*
 * Captures ResponseListModel<Order> as a runtime type so Gson can deserialize it.
 */
package app.fetch

import com.google.gson.reflect.TypeToken
import com.elmerio.models.Order
import com.elmerio.models.ResponseListModel

class OrderListTypeToken:TypeToken<ResponseListModel<Order>>()
