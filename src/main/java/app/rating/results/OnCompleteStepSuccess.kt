/*
 * Parcelable result carrying the response message after a rating step completes.
 */
package app.rating.results

import kotlinx.parcelize.Parcelize
import app.base.ui.ParcelableBase as BaseParcelable

@Parcelize
data class OnCompleteStepSuccess(
    internal val message: String,
) : BaseParcelable()
