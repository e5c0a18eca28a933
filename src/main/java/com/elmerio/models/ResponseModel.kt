/*
 * A single-item server reply: the payload, a message and a success flag, all nullable.
 */
package com.elmerio.models

data class ResponseModel<T>(
    val data: T? = null,
    val message: String? = null,
    val success: Boolean? = null
)
