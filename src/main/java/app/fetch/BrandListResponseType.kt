package app.fetch

import app.reflect.TypeToken
import com.elmerio.models.Brand
import com.elmerio.models.ResponseListModel

/**
 * Subclass keeps ResponseListModel<Brand> available as a runtime type argument.
 */
class BrandListResponseType : TypeToken<ResponseListModel<Brand>>()
