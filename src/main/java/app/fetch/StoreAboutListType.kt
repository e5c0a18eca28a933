/*
 * Captures ResponseListModel<StoreAbout> so Gson can deserialize store-about lists.
 */
package app.fetch

import com.google.gson.reflect.TypeToken
import com.elmerio.models.ResponseListModel
import com.elmerio.models.StoreAbout

internal class StoreAboutListType : TypeToken<ResponseListModel<StoreAbout>>()
