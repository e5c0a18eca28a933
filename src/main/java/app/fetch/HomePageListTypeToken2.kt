/*
 * Preserves the list response type ResponseListModel<HomePageModel> at runtime for Gson.
 */
package app.fetch

import com.elmerio.models.HomePageModel
import com.elmerio.models.ResponseListModel
import com.google.gson.reflect.TypeToken

class HomePageListTypeToken2 : TypeToken<ResponseListModel<HomePageModel>>()
