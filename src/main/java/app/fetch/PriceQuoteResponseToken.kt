/*
 * Captures ResponseModel<RequestPriceQuote> as a full generic type so Gson keeps its type
 * argument.
 */
package app.fetch

import com.google.gson.reflect.TypeToken as TypeHolder
import com.elmerio.models.RequestPriceQuote
import com.elmerio.models.ResponseModel

class PriceQuoteResponseToken : TypeHolder<ResponseModel<RequestPriceQuote>>()
