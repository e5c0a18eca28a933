package app.fetch

import app.json.TypeToken
import com.elmerio.models.Order
import com.elmerio.models.ResponseListModel

/**
 * Subclassing records ResponseListModel<Order> in the generic superclass, which survives type
 * erasure.
 */
class OrderListTypeToken:TypeToken<ResponseListModel<Order>>()
