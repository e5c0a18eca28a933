/*
 * Gives Gson the full generic type ResponseListModel<OrderRating>, which erasure would otherwise
 * lose.
 */
package app.fetch

import com.google.gson.reflect.TypeToken as TypeHolder
import com.elmerio.models.OrderRating
import com.elmerio.models.ResponseListModel

class OrderRatingListTypeToken2 : TypeHolder<ResponseListModel<OrderRating>>()
