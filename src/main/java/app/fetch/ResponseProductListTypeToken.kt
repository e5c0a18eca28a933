package app.fetch

import com.elmerio.models.Product
import com.elmerio.models.ResponseListModel
import sf.a_2

/**
 * Fixes ResponseListModel<Product> as the concrete superclass type argument.
 */
class ResponseProductListTypeToken : a_2<ResponseListModel<Product>>()
