package app.fetch

import app.json.TypeHolder
import com.elmerio.models.Order
import com.elmerio.models.ResponseListModel

class OrderListType : TypeHolder<ResponseListModel<Order?>?>()
