/*
 * Parcelable result that carries the loaded list of order ratings.
 */
package app.rating

import com.elmerio.models.OrderRating
import kotlinx.parcelize.Parcelize
import app.base.ui.ParcelableBase as BaseParcelable

@Parcelize
data class GetRatingsOrdersSuccess(
    val ratings: ArrayList<OrderRating>
) : BaseParcelable()
