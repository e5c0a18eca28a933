/*
 * Gson type token that keeps ResponseModel<CustomCategoriesModel?> generics for deserialization at
 * runtime.
 */
package app.fetch

import com.google.gson.reflect.TypeToken as TypeHolder
import com.elmerio.models.CustomCategoriesModel
import com.elmerio.models.ResponseModel

class CustomCategoriesResponseType2 : TypeHolder<ResponseModel<CustomCategoriesModel?>?>()
