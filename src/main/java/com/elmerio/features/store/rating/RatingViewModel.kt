package com.elmerio.features.store.rating

import com.elmerio.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.rating.GetRatingsOrdersSuccess as RatingsOrdersData
import app.fetch.StoreRepository2

@HiltViewModel
class RatingViewModel @Inject constructor(
    val storeRepository: StoreRepository2,
): BaseViewModel() {

    fun loadRatings(){
        // Errors are handled by collectSafely; only successful results reach the fragment
        // as RatingsOrdersData.
        storeRepository.getStoreRatings().collectSafely(onSuccess = {
            runAction(RatingsOrdersData(it.data ?: ArrayList()))
        })
    }
}
