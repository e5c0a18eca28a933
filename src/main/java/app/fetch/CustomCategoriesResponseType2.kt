package app.fetch

import app.json.TypeHolder
import com.elmerio.models.CustomCategoriesModel
import com.elmerio.models.ResponseModel

class CustomCategoriesResponseType2 : TypeHolder<ResponseModel<CustomCategoriesModel?>?>()
