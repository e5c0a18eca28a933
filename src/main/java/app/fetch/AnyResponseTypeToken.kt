package app.fetch

import com.elmerio.models.ResponseModel
import sf.a_2

/**
 * Any as the payload type leaves the inner value's shape unspecified.
 */
class AnyResponseTypeToken : a_2<ResponseModel<Any>>()
