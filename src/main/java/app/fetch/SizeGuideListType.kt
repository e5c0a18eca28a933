/*
 * Gson type token capturing ResponseListModel of ProductDetails.SizeGuides for generic
 * deserialization.
 */
package app.fetch

import com.elmerio.models.ProductDetails
import com.elmerio.models.ResponseListModel
import com.google.gson.reflect.TypeToken

class SizeGuideListType: TypeToken<ResponseListModel<ProductDetails.SizeGuides>>()
