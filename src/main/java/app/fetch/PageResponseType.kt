package app.fetch

import com.elmerio.models.Page
import com.elmerio.models.ResponseModel
import com.google.gson.reflect.TypeToken

/**
 * Subclass of TypeToken with its type argument fixed to ResponseModel<Page>.
 */
class PageResponseType : TypeToken<ResponseModel<Page>>()
