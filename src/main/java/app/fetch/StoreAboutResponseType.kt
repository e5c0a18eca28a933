/*
 * Gson type token for a response list model of StoreAbout entries.
 */
package app.fetch

import com.elmerio.models.ResponseListModel
import com.elmerio.models.StoreAbout
import com.google.gson.reflect.TypeToken

class StoreAboutResponseType: TypeToken<ResponseListModel<StoreAbout>>()
