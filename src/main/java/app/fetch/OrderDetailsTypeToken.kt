/*
 * Captures ResponseModel<OrderDetails?>? for Gson with its generic arguments intact.
 */
package app.fetch

import com.google.gson.reflect.TypeToken
import com.elmerio.models.OrderDetails
import com.elmerio.models.ResponseModel

internal class OrderDetailsTypeToken : TypeToken<ResponseModel<OrderDetails?>?>()
