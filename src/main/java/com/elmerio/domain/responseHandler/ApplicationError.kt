/*
 * IOException carrying an error type, a code, error data and a message.
 */
package com.elmerio.domain.responseHandler

import com.elmerio.models.ErrorData

/**
 * The error every repository flow and interceptor throws. [type] is another name for [errorType];
 * the message always reads [errorMessage], which the interceptor may fill in after construction.
 */
class ApplicationError(
    message: String? = null,
    errorType: ErrorType? = null,
    var errorMessage: String? = message,
    val code: Int? = null,
    type: ErrorType? = null,
) : java.io.IOException(message) {
    /**
     * The errorType argument wins; type is used only when errorType is null.
     */
    val errorType: ErrorType? = errorType ?: type
    val type: ErrorType? get() = errorType
    var errorData: ErrorData? = null

    /**
     * Overrides Throwable's message, so changing errorMessage later changes what message returns.
     */
    override val message: String? get() = errorMessage
}
