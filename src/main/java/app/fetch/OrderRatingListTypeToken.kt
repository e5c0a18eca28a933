/*
 * Captures ResponseListModel<OrderRating> as a runtime generic Type so Gson can parse it.
 */
package app.fetch

import com.google.gson.reflect.TypeToken
import com.elmerio.models.OrderRating
import com.elmerio.models.ResponseListModel

class OrderRatingListTypeToken : TypeToken<ResponseListModel<OrderRating>>()
