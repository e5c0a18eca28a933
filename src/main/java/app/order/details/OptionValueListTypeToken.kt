/*
 * Gson type token that captures ArrayList of OrderProduct.Option.Value for generic
 * deserialization.
 */
package app.order.details

import com.elmerio.models.OrderProduct
import com.google.gson.reflect.TypeToken as TypeHolder
import java.util.ArrayList

class OptionValueListTypeToken : TypeHolder<ArrayList<OrderProduct.Option.Value>>()
