/*
 * Handles events from the notifications screen in one function object, where kind selects the
 * branch: 0 handles a tapped notification, 1 updates the empty state, and any other kind passes on
 * paging load states. A tapped notification is dispatched by its type name to order details, a
 * product-details fetch on the view model, the rating screen, or a product page. The notification
 * is then marked read whatever its type. The load-state branch creates the kind-1 instances as its
 * empty callback.
 */
package app.notification

import androidx.paging.CombinedLoadStates
import com.elmerio.aloyayri.R
import com.elmerio.features.store.notifications.NotificationsFragment
import com.elmerio.models.Notification
import java.util.Locale
import kotlin.jvm.internal.Lambda
import app.helpers.FeatureHelper.Companion.createOrderArgs

class NotificationsCallback(private val fragment : NotificationsFragment, private val kind: Int) :
    Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val r = p1 as Notification
                when (r.type.name) {
                    Notification.Type.Order -> {
                        r.type.id?.let {
                            val orderArgs = createOrderArgs(
                                it.toLong(),
                                fragment.languageWords.pages.orders["details"]
                            )
                            fragment.navigate(R.id.action_global_orderDetails , orderArgs, id = R.id.nav_host_store)
                        }
                    }
                    Notification.Type.Product -> {
                        r.type.id?.let {
                            val viewModel = fragment.getViewModel()
                            // The fetch result goes to a kind-1 NotificationsViewModelCallback,
                            // which hands the ProductDetails to the view model's delegate instead
                            // of navigating from here.
                            viewModel.request(
                                viewModel.productRepository.fetchProductDetails(it.toLong(), false),
                                { NotificationsViewModelCallback(viewModel, 1)(it) }
                            )
                        }
                    }
                    Notification.Type.OrderRate -> {
                        fragment.navigate(R.id.action_global_ratingFragment)
                    }
                    Notification.Type.ProductOffer -> {
                        if (r.campaign?.targetType == Notification.TargetType.TargetBuyProduct) {
                            r.campaign?.targetProduct?.let {
                                fragment.navigateToProductDetails(it, null, false)
                            }
                        }

                    }
                    else -> {}
                }
                r.id?.let {
                    // The id becomes a Long and is then formatted with no decimals, so id 42 gives
                    // "42". Locale.ENGLISH keeps the digits ASCII whatever the device locale.
                    val id =
                        String.format(Locale.ENGLISH, "%.0f", it.toLong().toDouble())

                    fragment.getViewModel().updateNotificationAsRead(id)
                }
            }
            1 -> {
                val r = p1 as Boolean
                fragment.updateEmptyState(r)
            }
            else -> {
                val r = p1 as CombinedLoadStates
                fragment.handleState(
                    r.refresh, r.append, fragment.adapter.itemCount,
                    { NotificationsCallback(fragment, 1)(it) }
                )
            }
        }

        return Unit
    }
}
