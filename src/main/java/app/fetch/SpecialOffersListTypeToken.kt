/*
 * Gson type token carrying the generic list-response type of special offers.
 */
package app.fetch

import com.google.gson.reflect.TypeToken as TypeReference
import com.elmerio.models.ResponseListModel
import com.elmerio.models.SpecialOffer

class SpecialOffersListTypeToken : TypeReference<ResponseListModel<SpecialOffer>>()
