/*
 * Parcelable result holding the message from a failed order-rating fetch.
 */
package app.rating.results

import kotlinx.parcelize.Parcelize
import app.base.ui.ParcelableBase as BaseParcelable

@Parcelize
internal data class GetOrderDetailsRatingFailure(
    internal val message: String,
) : BaseParcelable()
