/*
 * Gives Gson the full generic type ResponseModel<RequestPriceQuote> for deserialization.
 */
package app.fetch

import com.google.gson.reflect.TypeToken
import com.elmerio.models.RequestPriceQuote
import com.elmerio.models.ResponseModel

class PriceQuoteResponseTypeToken : TypeToken<ResponseModel<RequestPriceQuote>>()
