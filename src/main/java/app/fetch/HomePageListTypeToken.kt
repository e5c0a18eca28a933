/*
 * Gson type token that keeps ResponseListModel<HomePageModel> as the full generic target type.
 */
package app.fetch

import com.google.gson.reflect.TypeToken
import com.elmerio.models.HomePageModel
import com.elmerio.models.ResponseListModel

class HomePageListTypeToken : TypeToken<ResponseListModel<HomePageModel>>()
