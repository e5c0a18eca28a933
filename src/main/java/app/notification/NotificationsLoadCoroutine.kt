/*
 * Hands notification paging data from a GetNotificationsSuccess to the adapter, cast unchecked to
 * PagingData<Any>; other argument types fail the cast.
 */
package app.notification

import app.base.ui.ParcelableBase as SuspendLambdaBase
import com.elmerio.features.store.notifications.NotificationsFragment

suspend fun NotificationsFragment.notificationsLoadCoroutine(sl: SuspendLambdaBase?)  {
    adapter.submitData((sl as GetNotificationsSuccess).notifications as androidx.paging.PagingData<Any>)
}
