/*
 * A list reply from the server: the items, paging details and an optional message.
 */
package com.elmerio.models

open class ResponseListModel<T>(
    val data: ArrayList<T>? = null,
    val pagination: BaseModel.Pagination? = null,
    val message: String? = null
)
