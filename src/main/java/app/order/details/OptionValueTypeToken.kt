/*
 * Gson type token for deserializing a single OrderProduct.Option.Value.
 */
package app.order.details

import com.elmerio.models.OrderProduct
import com.google.gson.reflect.TypeToken as TypeHolder

class OptionValueTypeToken : TypeHolder<OrderProduct.Option.Value>()
