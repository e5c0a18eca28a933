/*
 * Captures ResponseListModel<Brand> as a runtime type for Gson deserialization.
 */
package app.fetch

import com.google.gson.reflect.TypeToken as TypeCapture
import com.elmerio.models.Brand
import com.elmerio.models.ResponseListModel

class ResponseBrandListTypeToken : TypeCapture<ResponseListModel<Brand>>()
