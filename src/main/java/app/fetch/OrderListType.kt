/*
 * Gson type token for a nullable ResponseListModel of nullable Order entries.
 */
package app.fetch

import com.google.gson.reflect.TypeToken as TypeHolder
import com.elmerio.models.Order
import com.elmerio.models.ResponseListModel

class OrderListType : TypeHolder<ResponseListModel<Order?>?>()
