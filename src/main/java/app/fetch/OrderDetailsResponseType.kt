package app.fetch

import com.elmerio.models.ResponseModel
import sf.a_2

/**
 * Subclass of a_2 fixed to ResponseModel wrapping OrderDetails.
 */
class OrderDetailsResponseType : a_2<ResponseModel<com.elmerio.models.OrderDetails>>()
