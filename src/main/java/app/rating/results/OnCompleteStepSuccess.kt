package app.rating.results

import kotlinx.parcelize.Parcelize
import qrpreview.BaseParcelable

/**
 * Delegate result carrying the server message after a step completes.
 */
@Parcelize
data class OnCompleteStepSuccess(
    internal val message: String,
) : BaseParcelable()
