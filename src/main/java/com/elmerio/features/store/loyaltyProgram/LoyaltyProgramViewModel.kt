package com.elmerio.features.store.loyaltyProgram

import app.fetch.ProductRepository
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
) : BaseViewModel()
