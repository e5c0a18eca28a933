/*
 * Turns a notify-me click into an OpenNotifyMeSheet action sent to the home fragment; p1 must be a
 * Number (widened to Long) and p2 a Product.AvailabilityNotify, or the casts throw.
 */
package app.homepage

import app.ralbeza.events.OpenNotifyMeSheet
import com.elmerio.features.store.homePage.HomePageFragment
import com.elmerio.models.Product

/**
 * Callback for availability notification requests (e.g. "notify me when available").
 */
class AvailabilityNotifyHandler(
    val fragment: HomePageFragment
) : (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        val productId = (p1 as Number).toLong()
        val notify = p2 as Product.AvailabilityNotify
        fragment.sendAction(OpenNotifyMeSheet(productId, notify), false)
    }
}
