package com.elmerio.features.store.orderDetails

import app.fetch.OrderDetailsRepository
import com.elmerio.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * View model of the order details screen; the order event handlers report through runDelegate.
 */
@HiltViewModel
class OrderDetailsViewModel @Inject constructor(
    val ordersRepository: OrderDetailsRepository,
) : BaseViewModel()
