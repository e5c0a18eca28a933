package com.elmerio.models

/**
 * A payment method by its key, e.g. "cod", and whether the store has it enabled.
 */
data class PaymentMethodModel(
    val name: String? = null,
    val enabled: Boolean? = null
)
