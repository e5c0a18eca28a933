/*
 * Captures ResponseListModel<AdModel> as a Gson type token for generic parsing.
 */
package app.fetch

import com.elmerio.models.AdModel
import com.elmerio.models.ResponseListModel
import com.google.gson.reflect.TypeToken as GenericType

class AdListResponseType: GenericType<ResponseListModel<AdModel>>()
