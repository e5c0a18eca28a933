/*
 * Turns repository results into delegate events on the notifications view model. Kind 0 wraps a
 * notifications paging stream in GetNotificationsSuccess. Other kinds unwrap a ResponseModel and
 * emit GetProductDetailsSuccess.
 */
package app.notification

import androidx.paging.PagingData
import com.elmerio.features.store.notifications.NotificationsViewModel
import com.elmerio.models.Notification
import com.elmerio.models.ProductDetails
import com.elmerio.models.ResponseModel
import kotlin.jvm.internal.Lambda

class NotificationsViewModelCallback(private val viewModel : NotificationsViewModel, private val kind: Int): Lambda<Any?>(1), Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val r = p1 as PagingData<Notification>
                viewModel.runDelegate(GetNotificationsSuccess(r))
            }
            else -> {
                val r = p1 as ResponseModel<*>
                (r.data as ProductDetails?)?.let {

                    viewModel.runDelegate(GetProductDetailsSuccess(it))
                }
            }
        }

        return Unit
    }
}
