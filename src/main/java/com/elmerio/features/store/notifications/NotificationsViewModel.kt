/*
 * Loads notifications for the notifications screen and sends them to the fragment as a
 * NotificationsSuccess action, wrapped in one fixed PagingData. It can also mark a single
 * notification as read.
 */
package com.elmerio.features.store.notifications

import androidx.paging.PagingData
import com.elmerio.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.fetch.NotificationReadLambda
import kotlinx.coroutines.flow.flow
import app.notification.GetNotificationsSuccess as NotificationsSuccess
import app.fetch.StoreRepository
import app.fetch.StoreRepository2

@HiltViewModel
class NotificationsViewModel @Inject constructor(
    private val storeRepository: StoreRepository2,
    val productRepository: StoreRepository
) : BaseViewModel() {

    /** Marks notification [id] as read on the server; the answer is not shown. */
    fun updateNotificationAsRead(id: String) {
        flow { emit(NotificationReadLambda(storeRepository, id)()) }.collectSafely(onSuccess = {})
    }

    fun loadNotifications() {
        // A null data field becomes an empty list, so the fragment still gets an action and can
        // show its empty state.
        storeRepository.getStoreNotifications()
            .collectOnSuccess { notifications ->
                runAction(NotificationsSuccess(PagingData.from(notifications.data ?: emptyList())))
            }
    }
}
