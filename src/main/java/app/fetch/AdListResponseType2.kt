/*
 * Captures the generic type of a response list of AdModel for Gson.
 */
package app.fetch

import com.google.gson.reflect.TypeToken
import com.elmerio.models.AdModel
import com.elmerio.models.ResponseListModel

class AdListResponseType2 : TypeToken<ResponseListModel<AdModel>>()
