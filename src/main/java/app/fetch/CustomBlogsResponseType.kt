/*
 * Gson type token capturing ResponseModel of CustomBlogsModel for generic deserialization.
 */
package app.fetch

import com.elmerio.models.CustomBlogsModel
import com.elmerio.models.ResponseModel
import com.google.gson.reflect.TypeToken

class CustomBlogsResponseType: TypeToken<ResponseModel<CustomBlogsModel>>()
