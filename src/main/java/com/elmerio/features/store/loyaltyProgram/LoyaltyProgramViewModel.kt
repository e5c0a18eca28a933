/*
 * Turns repository calls into collected flows whose results are handled by one
 * LoyaltyResponseHandler class, told apart by its second argument. The loyalty screens call
 * loadCart and removeItem, and they hear back through their onAction.
 */
package com.elmerio.features.store.loyaltyProgram

import app.fetch.ProductRepository
import app.loyalty.callbacks.LoyaltyResponseHandler
import app.storage.SessionStorage
import com.elmerio.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * View model of the loyalty program screens; LoyaltyResponseHandler updates the stored user's
 * points through [userShared] and reports through runDelegate/runAction.
 */
@HiltViewModel
class LoyaltyProgramViewModel @Inject constructor(
    val repository: ProductRepository,
    val userShared: SessionStorage,
) : BaseViewModel() {

    /**
     * Loads the loyalty program; LoyaltyResponseHandler stores the customer's points and sends
     * LoyaltyProgramLoadedAction.
     */
    fun loadCart() {
        // LoyaltyProgramFragment also calls this on ClearStateAction, so an exchange there is
        // followed by a fresh load.
        collectSafely(repository.getLoyaltyProgram(), LoyaltyResponseHandler(this, 0))
    }

    /**
     * Exchanges the points for the prize with this id on the cart; the handler shows the answer's
     * message and sends ClearStateAction.
     */
    fun removeItem(prizeId: Long?) {
        // A null id is sent as 0.
        collectSafely(repository.applyLoyaltyPrize(prizeId ?: 0L), LoyaltyResponseHandler(this, 1))
    }
}
