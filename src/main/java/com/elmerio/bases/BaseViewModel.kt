package com.elmerio.bases

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import actions.ErrorAction
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.models.ResponseListModel
import com.elmerio.models.ResponseModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.base.ui.ParcelableBase as BaseActionState
import app.base.ui.ParcelableBase as ActionDelegate
import app.base.ui.ParcelableBase
import app.base.ui.SingleEventLiveData

abstract class BaseViewModel : ViewModel() {
    val mutableLoading = SingleEventLiveData()
    val loading = mutableLoading

    val mutableError = SingleEventLiveData()
    val error = mutableError

    val mutableEmpty = SingleEventLiveData()
    val empty = mutableEmpty
    val mutableMessage = SingleEventLiveData()

    /**
     * The upstream runs on IO, while the callbacks run in viewModelScope's context. Passing null
     * for a callback disables it.
     */
    fun <T> Flow<T>.collectSafely(
        onStart: (() -> Unit)? = {
            mutableLoading.emit(true)
        },
        onSuccess: (T) -> Unit,
        onEach: (suspend (Throwable) -> Unit)? = {
            mutableError.emit(
                if (it is ApplicationError) it
                else ApplicationError("exception: ${it.message}")
            )
        },
        onCompletion: (() -> Unit)? = {
            mutableLoading.emit(false)
        }
    ): Job =
        flowOn(Dispatchers.IO)
            .onStart { onStart?.invoke() }
            .catch { onEach?.invoke(it) }
            .onEach { onSuccess(it) }
            .onCompletion { onCompletion?.invoke() }
            .launchIn(viewModelScope)


    /**
     * [Flow.collectSafely] with the flow as the first argument; an onError replaces the default
     * error report.
     */
    fun <T> collectSafely(
        flow: Flow<T>,
        onSuccess: (T) -> Unit,
        onError: (suspend (Throwable) -> Unit)? = null,
    ): Job =
        if (onError == null) flow.collectSafely(onSuccess = onSuccess)
        else flow.collectSafely(onSuccess = onSuccess, onEach = onError)

    /**
     * Like [collectSafely], but an error goes to errorSubScriberCallBk as an ErrorAction when one
     * is given.
     */
    fun <T> collectFlow(
        dataFlow: Flow<T>,
        responseHandler: (T) -> Unit,
        errorSubScriberCallBk: ((ParcelableBase) -> Unit)? = null,
    ): Job =
        collectSafely(dataFlow, responseHandler, errorSubScriberCallBk?.let { callback ->
            { error: Throwable ->
                callback(ErrorAction(error as? ApplicationError ?: ApplicationError("exception: ${error.message}")))
            }
        })

    /**
     * Collects safely and passes on the response's data; a response without data is dropped.
     */
    fun <T : Any> getResult(flow: Flow<ResponseModel<out T?>>, onSuccess: (T) -> Unit): Job =
        flow.collectSafely(onSuccess = { it.data?.let(onSuccess) })

    @JvmName("getListResult")
    fun <T> getResult(flow: Flow<ResponseListModel<T>>, onSuccess: (ArrayList<T>) -> Unit): Job =
        flow.collectSafely(onSuccess = { it.data?.let(onSuccess) })

    /**
     * [collectSafely] that also reports the loading state to onLoading: true at the start, false
     * at the end.
     */
    fun <T> request(
        flow: Flow<T>,
        onSuccess: (T) -> Unit,
        onLoading: ((Boolean) -> Unit)? = null,
    ): Job =
        flow.collectSafely(
            onStart = {
                mutableLoading.emit(true)
                onLoading?.invoke(true)
            },
            onSuccess = onSuccess,
            onCompletion = {
                mutableLoading.emit(false)
                onLoading?.invoke(false)
            }
        )

    /**
     * Reports an error on the shared error channel, as the collect helpers do by default.
     */
    fun onRequestError(error: Throwable) {
        mutableError.emit(if (error is ApplicationError) error else ApplicationError("exception: ${error.message}"))
    }

    /**
     * Has no loading or error handling; an upstream exception cancels the collecting job.
     */
    fun <T> Flow<T>.collectOnSuccess(
        onSuccess: (T) -> Unit,
    ) {
        flowOn(Dispatchers.IO)
            .onEach { onSuccess(it) }
            .launchIn(viewModelScope)
    }

    /**
     * [Flow.collectOnSuccess] with the flow as the first argument.
     */
    @JvmName("collectFlowOnSuccess")
    fun <T> collectOnSuccess(flow: Flow<T>, onSuccess: (T) -> Unit) {
        flow.collectOnSuccess(onSuccess)
    }

    fun runDelegate(target: BaseActionState) {
        viewModelScope.launch {
            // All three run helpers emit on the same message channel, so observers must
            // distinguish events by type.
            mutableMessage.emit(target)
        }
    }

    fun runAction(action: BaseActionState) {
        viewModelScope.launch {
            mutableMessage.emit(action)
        }
    }

    fun runDelegateWith(delegate: ActionDelegate) {
        viewModelScope.launch {
            mutableMessage.emit(delegate)
        }
    }

    /**
     * [Flow.collectSafely] with each callback given, in the order start, success, completion,
     * error; a null one is skipped.
     */
    fun <T> callApi(
        flow: Flow<T>,
        onStart: (() -> Unit)?,
        onSuccess: (T) -> Unit,
        onCompletion: (() -> Unit)?,
        onError: ((Throwable) -> Unit)?,
    ): Job = flow.collectSafely(onStart, onSuccess, onError?.let { { error: Throwable -> it(error) } }, onCompletion)
}
