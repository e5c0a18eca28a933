/*
 * Gson TypeToken subclass that keeps ResponseListModel<ProductDetails.SizeGuides> as a generic
 * target.
 */
package app.fetch

import com.google.gson.reflect.TypeToken
import com.elmerio.models.ProductDetails
import com.elmerio.models.ResponseListModel

class SizeGuidesTypeToken : TypeToken<ResponseListModel<ProductDetails.SizeGuides>>(){}
