/*
 * A suspend error callback that passes each Throwable unchanged to the view model's
 * onRequestError; invoke behaves the same for every step, null included.
 */
package app.rating.results

import com.elmerio.features.store.ratingDetails.RatingDetailsViewModel

/**
 * Error handler of the rating requests: the failure goes out on the view model's error channel.
 * step is the step being submitted, null for the fetch of the rating details.
 */
class RatingStepHandler(
    private val viewModel: RatingDetailsViewModel,
    private val step: Any?,
) : suspend (Throwable) -> Unit {

    override suspend fun invoke(error: Throwable) {
        viewModel.onRequestError(error)
    }
}
