/*
 * A function object that wraps a view model, so it can be passed wherever a Throwable callback is
 * expected.
 */
package handlers

import com.elmerio.bases.BaseViewModel

/**
 * A request's error handler: the error goes on the view model's error channel, as the collect
 * helpers report it. callbackType numbers the caller's request, as RalbeZaResponseHandler's does.
 */
class BaseResponseHandler(
    private val viewModel: BaseViewModel,
    val callbackType: Int
) : (Throwable) -> Unit {
    /**
     * Every error goes to onRequestError; callbackType plays no part in it.
     */
    override fun invoke(error: Throwable) = viewModel.onRequestError(error)
}
