package com.elmerio.features.store.ratingDetails

import com.elmerio.bases.BaseViewModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.lifecycle.HiltViewModel
import app.fetch.StoreRepository2
import javax.inject.Inject
import app.rating.results.RatingResponseHandler
import app.rating.results.RatingStepHandler

@HiltViewModel
class RatingDetailsViewModel @Inject constructor(private val storeRepository: StoreRepository2,val languageWords: LanguageWords): BaseViewModel() {
    /**
     * Fetches the rating details for the order; results reach the fragment as actions through the
     * response and step handlers.
     */
    fun fetchRatingDetails(orderId: Long) {
        val stopEvent = storeRepository.fetchOrderRatingDetails(orderId)
        // The result handler gets no extra argument here, because only the fetch goes through this
        // path.
        collectSafely(
            flow = stopEvent,
            onSuccess = RatingResponseHandler(this),
            onError = RatingStepHandler(this, null)
        )
    }
}
