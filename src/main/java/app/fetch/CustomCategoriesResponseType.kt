/*
 * Captures ResponseModel<CustomCategoriesModel> as a Gson TypeToken, keeping its generic argument
 * at runtime.
 */
package app.fetch

import com.google.gson.reflect.TypeToken
import com.elmerio.models.CustomCategoriesModel
import com.elmerio.models.ResponseModel

class CustomCategoriesResponseType : TypeToken<ResponseModel<CustomCategoriesModel>>()
