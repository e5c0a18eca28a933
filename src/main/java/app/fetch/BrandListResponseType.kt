/*
 * Gson type token for a ResponseListModel whose elements are Brand.
 */
package app.fetch

import com.google.gson.reflect.TypeToken
import com.elmerio.models.Brand
import com.elmerio.models.ResponseListModel

class BrandListResponseType : TypeToken<ResponseListModel<Brand>>()
