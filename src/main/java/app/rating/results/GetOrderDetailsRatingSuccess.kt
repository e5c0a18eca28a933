/*
 * Parcelable result wrapping the OrderDetailsRating that is delivered after a successful
 * order-rating fetch.
 */
package app.rating.results

import com.elmerio.models.OrderDetailsRating
import kotlinx.parcelize.Parcelize
import app.base.ui.ParcelableBase as BaseParcelable

@Parcelize
internal data class GetOrderDetailsRatingSuccess(
    internal val rating: OrderDetailsRating,
) : BaseParcelable()
