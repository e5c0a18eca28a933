/*
 * Base for repositories that fetch JSON and parse it with Gson into typed results, with a shared
 * mapping from low-level throwables to ApplicationError. toApplicationError classifies network,
 * TLS, parsing and cancellation failures and logs only those worth reporting; several alias
 * functions forward to it. toFlow wraps a suspending JSON call in a cold Flow that parses the
 * result and emits one value per collection.
 */
package app.base.ui

import app.compose.AppTextUtils.logException
import app.prefs.CacheType
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.domain.responseHandler.ErrorType
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertificateException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * A base repository class responsible for fetching data from APIs or caching data.
 */

abstract class BaseRepository {
    companion object {
        fun toApplicationError(throwable: Throwable): Throwable {
            // Branch order matters: ConnectException is a subclass of SocketException, so it must
            // be tested first or it would map to NoRouteToHostException; any other SocketException
            // lands in that later branch.
            return when (throwable) {
                is UnknownHostException -> {
                    ApplicationError(
                        errorType = ErrorType.Network.ClientSide.NoInternetConnection,
                    )
                }
                is SocketTimeoutException -> {
                    ApplicationError(
                        errorType = ErrorType.Network.ClientSide.SocketTimeout,
                    )
                }
                is ConnectException -> {
                    ApplicationError(
                        errorType = ErrorType.Network.ClientSide.ConnectException,
                    )
                }
                is CancellationException -> {
                    // Cancellation is returned unchanged and unlogged, so coroutine cancellation
                    // keeps propagating as cancellation.
                    throwable
                }
                is SocketException -> {
                    ApplicationError(
                        errorType = ErrorType.Network.ClientSide.NoRouteToHostException,
                    )
                }
                is SSLHandshakeException, is CertificateException -> {
                    // TLS and certificate failures come back unchanged and are not logged.
                    throwable
                }
                is JsonSyntaxException -> {
                    // error type parsing gson
                    logException(throwable)

                    ApplicationError(
                        errorType = ErrorType.JsonMappingException,
                    )
                }
                is ApplicationError -> {
                    // error types that are not reported
                    val handledExceptionsCallback =
                        setOf(
                            ErrorType.Network.ClientSide.IncorrectData,
                            ErrorType.Network.ClientSide.BadRequest,
                            ErrorType.Network.ClientSide.TooManyRequests,
                            ErrorType.Network.ServerSideError,
                        )

                    // The ApplicationError is returned as is and logged only when its errorType is
                    // outside these four; a TooManyRequests error, for example, passes without
                    // logging.
                    if (throwable.errorType !in handledExceptionsCallback) {
                        logException(throwable)
                    }

                    throwable
                }

                else -> {
                    // Unknown throwables are logged inside a new Exception that carries them as
                    // its cause, but the original throwable is what gets returned.
                    logException(Exception("unknown exception BaseRepository", throwable))

                    // caught for any unknown exception
                    throwable
                }
            }
        }

        // The cached-fetch flows in app.fetch call toApplicationError under these names.
        fun o(throwable: Throwable): Throwable = toApplicationError(throwable)
        fun mapError(throwable: Throwable): Throwable = toApplicationError(throwable)
        fun error(throwable: Throwable): Throwable = toApplicationError(throwable)
        fun wrapError(throwable: Throwable): Throwable = toApplicationError(throwable)
        fun toServiceError(throwable: Throwable): Throwable = toApplicationError(throwable)
        fun mapException(throwable: Throwable): Throwable = toApplicationError(throwable)
        fun mapPagingException(throwable: Throwable): Throwable = toApplicationError(throwable)
    }

    /**
     * The anonymous TypeToken subclass keeps T's full generic type, such as a list of some model,
     * which Gson needs because a plain class reference loses type arguments; a new Gson is created
     * on each call.
     */
    inline fun <reified T> getObject(json: JsonObject): T =
        Gson().fromJson(json, object : TypeToken<T>() {}.type)

    inline fun <reified T> toFlow(
        cache: WeekDataAccess? = null,
        cacheKey: CacheType? = null,
        offset: Long = 0,
        cacheEnabled: Boolean? = null,
        crossinline call: suspend () -> JsonObject,
    ): Flow<T> =
        flow {
            // call runs only when the flow is collected, once per collection; failures from call
            // or from parsing are not caught here and reach the collector.
            emit(getObject<T>(call()))
        }
}
