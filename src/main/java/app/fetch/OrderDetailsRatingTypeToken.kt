/*
 * A Gson type token carrying ResponseModel<OrderDetailsRating?>? for deserializing that wrapped
 * response.
 */
package app.fetch

import com.google.gson.reflect.TypeToken
import com.elmerio.models.OrderDetailsRating
import com.elmerio.models.ResponseModel

class OrderDetailsRatingTypeToken : TypeToken<ResponseModel<OrderDetailsRating?>?>()
