/*
 * Gson type token capturing ResponseModel of OrderDetailsRating for generic deserialization.
 */
package app.fetch

import com.elmerio.models.OrderDetailsRating
import com.elmerio.models.ResponseModel
import com.google.gson.reflect.TypeToken

class OrderRatingResponseType: TypeToken<ResponseModel<OrderDetailsRating>>()
