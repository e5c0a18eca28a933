/*
 * Turns each request of the rating screen into a flow and hands it to collectSafely, together with
 * a success handler and an error handler bound to this view model. Loading succeeds through
 * RatingResponseHandler, and the three submissions share RatingMessageHandler. Every error goes to
 * RatingStepHandler, which is given null for the load and 0, 1 and 2 for the store, shipping and
 * product submissions.
 */
package com.elmerio.features.store.ratingDetails

import com.elmerio.bases.BaseViewModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.lifecycle.HiltViewModel
import app.fetch.StoreRepository2
import javax.inject.Inject
import app.rating.results.RatingResponseHandler
import app.rating.results.RatingStepHandler
import app.rating.results.RatingMessageHandler
import app.fetch.OrderFeedbackLambda
import app.fetch.SubmitRatingBlock
import app.fetch.SubmitRatingLambda
import com.elmerio.models.BaseModel
import com.elmerio.models.ResponseModel
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.flow

@HiltViewModel
class RatingDetailsViewModel @Inject constructor(private val storeRepository: StoreRepository2,val languageWords: LanguageWords): BaseViewModel() {
    fun fetchRatingDetails(orderId: Long) {
        val stopEvent = storeRepository.fetchOrderRatingDetails(orderId)
        collectSafely(
            flow = stopEvent,
            onSuccess = RatingResponseHandler(this),
            onError = RatingStepHandler(this, null)
        )
    }

    /**
     * Sends the store step's rating; the server's message completes the step.
     */
    fun submitStoreRating(orderId: Long, comment: String, value: Float) {
        collectSafely(
            flow = storeRepository.toFlow<ResponseModel<BaseModel>>(null, null, 0L, null) {
                SubmitRatingLambda(storeRepository, orderId, comment, value).invoke() as JsonObject
            },
            onSuccess = RatingMessageHandler(this),
            onError = RatingStepHandler(this, 0)
        )
    }

    /**
     * Sends the shipping step's rating for the order's shipping company.
     */
    fun submitCompanyRating(orderId: Long, comment: String, companyId: Long, value: Float) {
        collectSafely(
            flow = storeRepository.toFlow<ResponseModel<BaseModel>>(null, null, 0L, null) {
                SubmitRatingBlock(storeRepository, orderId, comment, value, companyId) as JsonObject
            },
            onSuccess = RatingMessageHandler(this),
            onError = RatingStepHandler(this, 1)
        )
    }

    /**
     * Sends the products step: one item per product with its rating and comment.
     */
    fun submitProductsRating(orderId: Long, jsonItems: ArrayList<JsonObject>) {
        // This is a cold flow, so the OrderFeedbackLambda call runs only when collectSafely
        // collects it. Its single result is the flow's only emission.
        collectSafely(
            flow = flow { emit(OrderFeedbackLambda(storeRepository, orderId, jsonItems).invoke()) },
            onSuccess = RatingMessageHandler(this),
            onError = RatingStepHandler(this, 2)
        )
    }
}
