/*
 * Normalizes a caught error to ApplicationError and hands it to the optional suspend action. An
 * ApplicationError passes through unchanged, while anything else is wrapped with its toString text
 * and ThrowableIsNotApplicationError. With a null action the error is dropped and invoke returns
 * normally.
 */
package app.base.ui

import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.domain.responseHandler.ErrorType
import kotlinx.coroutines.flow.FlowCollector

internal class CatchErrorLambda internal constructor(
    private val action: (suspend (ApplicationError) -> Unit)?,
) {

    internal suspend operator fun invoke(
        flow: FlowCollector<*>,
        error: Throwable,
    ) {
        when (error) {
                    is ApplicationError -> error
                    else -> {
                        ApplicationError(error.toString(), errorType = ErrorType.ThrowableIsNotApplicationError)
                    }
                }.also { errorInfo ->
            action?.invoke(errorInfo)
        }
    }
}
