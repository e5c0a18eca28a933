/*
 * Gson type token so ResponseListModel<StoreCategory> parses with its element type intact.
 */
package app.fetch

import com.google.gson.reflect.TypeToken as JsonTypeReference
import com.elmerio.models.ResponseListModel
import com.elmerio.models.StoreCategory

class StoreCategoriesType : JsonTypeReference<ResponseListModel<StoreCategory>>()
