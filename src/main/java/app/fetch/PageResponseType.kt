package app.fetch

import com.elmerio.models.Page
import com.elmerio.models.ResponseModel
import sf.a_2

/**
 * Subclass of a_2 with its type argument fixed to ResponseModel<Page>.
 */
class PageResponseType : a_2<ResponseModel<Page>>()
