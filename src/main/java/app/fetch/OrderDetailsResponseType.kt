package app.fetch

import com.elmerio.models.ResponseModel
import com.google.gson.reflect.TypeToken

/**
 * Subclass of TypeToken fixed to ResponseModel wrapping OrderDetails.
 */
class OrderDetailsResponseType : TypeToken<ResponseModel<com.elmerio.models.OrderDetails>>()
