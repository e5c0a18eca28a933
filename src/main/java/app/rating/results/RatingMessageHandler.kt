/*
 * Passes a response's message to the view model as an OnCompleteStepSuccess, using an empty string
 * for null.
 */
package app.rating.results

import com.elmerio.features.store.ratingDetails.RatingDetailsViewModel
import com.elmerio.models.ResponseModel

class RatingMessageHandler(
    private val viewModel: RatingDetailsViewModel,
    private val _callbackType: Int = 0,
) : Function1<ResponseModel<*>, Unit> {

    override fun invoke(response: ResponseModel<*>) {
        // Only an else branch exists, so the callback type has no effect.
        when(_callbackType){
            else -> viewModel.runDelegate(target = OnCompleteStepSuccess(response.message ?: ""))
            }
    }

}
