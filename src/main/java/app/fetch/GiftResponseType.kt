/*
 * Captures ResponseModel<GiftModel> as a Gson TypeToken, keeping its generic argument.
 */
package app.fetch

import com.google.gson.reflect.TypeToken
import com.elmerio.models.GiftModel
import com.elmerio.models.ResponseModel

class GiftResponseType : TypeToken<ResponseModel<GiftModel>>()
