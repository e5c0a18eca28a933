/*
 * Gson TypeToken subclass that keeps ResponseModel<CustomBlogsModel> as a generic target.
 */
package app.fetch

import com.google.gson.reflect.TypeToken
import com.elmerio.models.CustomBlogsModel
import com.elmerio.models.ResponseModel

class CustomBlogsTypeToken : TypeToken<ResponseModel<CustomBlogsModel>>(){}
