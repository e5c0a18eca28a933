package com.elmerio.bases

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elmerio.domain.responseHandler.ApplicationError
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
     * Has no loading or error handling; an upstream exception cancels the collecting job.
     */
    fun <T> Flow<T>.collectOnSuccess(
        onSuccess: (T) -> Unit,
    ) {
        flowOn(Dispatchers.IO)
            .onEach { onSuccess(it) }
            .launchIn(viewModelScope)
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

}
