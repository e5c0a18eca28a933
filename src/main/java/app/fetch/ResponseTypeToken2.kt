package app.fetch

import com.elmerio.models.ResponseModel
import sf.a_2

/**
 * Subclassing keeps ResponseModel<Any?>? readable at runtime despite erasure.
 */
class ResponseTypeToken2 : a_2<ResponseModel<Any?>?>() {
}
