/*
 * Captures ResponseListModel<StoreCategory?>? for Gson, keeping the generic arguments that erasure
 * drops.
 */
package app.fetch

import com.google.gson.reflect.TypeToken
import com.elmerio.models.ResponseListModel
import com.elmerio.models.StoreCategory

internal class StoreCategoriesTypeToken : TypeToken<ResponseListModel<StoreCategory?>?>()
