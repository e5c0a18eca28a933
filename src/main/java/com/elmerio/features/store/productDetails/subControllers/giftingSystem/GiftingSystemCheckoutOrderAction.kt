package com.elmerio.features.store.productDetails.subControllers.giftingSystem

import kotlinx.parcelize.Parcelize
import app.base.ui.ParcelableBase as BaseParcelable

/**
 * Action the gifting sheet sends to its host to check the product out as a gift: the message, the
 * receiver's name, email and mobile, and whether the gift is sent by the default way.
 */
@Parcelize
data class GiftingSystemCheckoutOrderAction(
    val id: Long,
    val giftMessage: String,
    val receiverFirstName: String?,
    val receiverLastName: String?,
    val email: String?,
    val mobile: String?,
    val giftDate: String?,
    val giftBoxes: ArrayList<Long>?,
    val sendByDefault: Boolean,
) : BaseParcelable()
