package app.order.details

import com.elmerio.models.OrderProduct
import sf.TypeHolder
import java.util.ArrayList

/**
 * Keeps the generic type of a list of option values available at runtime.
 */
class OptionValueListTypeToken : TypeHolder<ArrayList<OrderProduct.Option.Value>>()
