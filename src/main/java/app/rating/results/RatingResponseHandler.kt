/*
 * Converts the order-rating response into a success or failure result and delivers it through the
 * view model's runDelegate.
 */
package app.rating.results

import com.elmerio.features.store.ratingDetails.RatingDetailsViewModel
import com.elmerio.models.BaseModel
import com.elmerio.models.OrderDetailsRating
import com.elmerio.models.ResponseModel

class RatingResponseHandler(
    private val viewModel: RatingDetailsViewModel,
) : Function1<ResponseModel<OrderDetailsRating>, Unit> {

    override fun invoke(theResponse: ResponseModel<OrderDetailsRating>) {
        // A null success flag counts as failure, and a successful response with null data delivers
        // nothing.
        if (theResponse.success == true) {
            (theResponse.data as OrderDetailsRating?)?.let {

                viewModel.runDelegate(
                    GetOrderDetailsRatingSuccess(
                        rating = it
                    )
                )

            }
        } else {
            viewModel.runDelegate(
                GetOrderDetailsRatingFailure(
                    message = (theResponse.data as? BaseModel)?.let {
                        // If the data is not a BaseModel or has no error messages, the message
                        // falls back to the localized "login_with_correct_account" string.
                        it.error?.arrayErrorMessages
                    }
                        ?: viewModel.languageWords.mobileApp.strings.get(
                            "login_with_correct_account"
                        ) as String
                )
            )
        }
    }

}
