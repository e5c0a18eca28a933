package app.order.details

import com.elmerio.models.OrderProduct
import sf.TypeHolder

/**
 * Keeps the generic type of a single option value available at runtime.
 */
class OptionValueTypeToken : TypeHolder<OrderProduct.Option.Value>()
