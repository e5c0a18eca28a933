package com.elmerio.models

/** OrderDetailsFetchFlow names the order details model OrderDetailsModel. */
typealias OrderDetailsModel = OrderDetails
