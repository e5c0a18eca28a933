/*
 * Gives Gson the generic type ResponseModel of Page at runtime.
 */
package app.fetch

import com.elmerio.models.Page
import com.elmerio.models.ResponseModel
import com.google.gson.reflect.TypeToken

class PageResponseTypeToken : TypeToken<ResponseModel<Page>>()
