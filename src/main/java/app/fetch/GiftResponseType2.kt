/*
 * Gson type token that keeps nullable ResponseModel<GiftModel?> generics for deserialization.
 */
package app.fetch

import com.google.gson.reflect.TypeToken as TypeHolder
import com.elmerio.models.GiftModel
import com.elmerio.models.ResponseModel

class GiftResponseType2 : TypeHolder<ResponseModel<GiftModel?>?>()
