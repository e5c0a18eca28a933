/*
 * Gson type token so ResponseListModel<SpecialOffer> can be parsed with its element type kept.
 */
package app.fetch

import com.google.gson.reflect.TypeToken as JsonTypeReference
import com.elmerio.models.ResponseListModel
import com.elmerio.models.SpecialOffer

class SpecialOffersType : JsonTypeReference<ResponseListModel<SpecialOffer>>()
