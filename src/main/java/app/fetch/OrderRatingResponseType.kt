package app.fetch

import com.elmerio.models.OrderDetailsRating
import com.elmerio.models.ResponseModel
import sf.TypeToken

/**
 * Subclassing keeps the ResponseModel<OrderDetailsRating> type argument available at runtime.
 */
class OrderRatingResponseType: TypeToken<ResponseModel<OrderDetailsRating>>()
