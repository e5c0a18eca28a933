/*
 * Turns unsuccessful HTTP responses into thrown ApplicationError values and returns responses with
 * codes below 300 unchanged. Statuses 300 to 499 are matched to a client-side kind, and the body
 * is parsed for messages and extra data. Statuses of 500 and above become a server-side error
 * carrying the status message. Each error path closes the response before throwing.
 */
package com.elmerio.domain.responseHandler

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elmerio.models.BaseModel
import com.elmerio.models.ErrorData
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class ExceptionInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        val responseCode = response.code

        when (responseCode) {
            in 300..499 -> {
                // Consider any 300 <= response code < 500 as a client side error.
                val error = ErrorType.Network.ClientSide.fromStatusCode(responseCode)
                    ?: ErrorType.Network.UnexpectedResponseCode
                val appError = getErrorData(
                    response = response,
                    errorType = error,
                    responseCode = responseCode,
                    request = request
                )
                // The body was already read in getErrorData, and closing releases the connection
                // before the throw.
                response.close()
                throw appError
            }

            in ErrorType.Network.ServerSideError.codeRange -> {
                // 500+ responses correspond to errors originated from server-side.
                val message = response.message
                val error = ApplicationError(
                    errorMessage = message,
                    code = responseCode,
                    type = ErrorType.Network.ServerSideError
                )
                response.close()
                throw error
            }

            else -> {
                return response
            }
        }
    }

    private fun getErrorData(
        response: Response,
        errorType: ErrorType,
        responseCode: Int,
        request: Request
    ): ApplicationError {

        // A 404 on any URL containing "assign" is reported as CartAssignIssue instead of NotFound.
        val errorTypeCustom = if (request.url.toString().contains("assign") && responseCode == 404)
            ErrorType.Network.ClientSide.CartAssignIssue
        else
            errorType
        val appError = ApplicationError(
            code = responseCode,
            type = errorTypeCustom
        )
        // Reading the bytes consumes the body, which is why the text is kept in a string and
        // parsed twice below.
        val myResponse = response.body!!
        val responseConverted = String(myResponse.bytes())

        // handling errors
        val baseModelResponse = runCatching {
            // Unparseable JSON yields null, which leaves errorMessage null rather than failing.
            Gson().fromJson(responseConverted, BaseModel::class.java)
        }.getOrNull()

        appError.errorMessage = baseModelResponse?.error?.arrayErrorMessages
        appError.errorData = runCatching<ErrorData?> {
            when {
                // Unauthorized sets withNavigate and is checked before the 303 case.
                errorTypeCustom == ErrorType.Network.ClientSide.Unauthorized -> ErrorData(withNavigate = true)
                // A 303 is expected to carry data.cart_id, and if that path or value is missing,
                // runCatching turns the failure into null errorData.
                response.code == 303 -> {
                    val cartId = Gson().fromJson(responseConverted, JsonObject::class.java)
                        .getAsJsonObject("data").get("cart_id").asLong
                    ErrorData(newCartId = cartId)
                }

                else -> null
            }
        }.getOrNull()

        return appError
    }
}
