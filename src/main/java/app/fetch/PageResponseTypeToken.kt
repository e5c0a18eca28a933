package app.fetch

import com.elmerio.models.Page
import com.elmerio.models.ResponseModel
import sf.TypeToken

/**
 * Concrete subclass keeps ResponseModel<Page> in its superclass signature despite erasure.
 */
class PageResponseTypeToken : TypeToken<ResponseModel<Page>>()
