/*
 * Forwards a picked map point to the details adapter's location hook as a two-element latitude and
 * longitude array, followed by the address and the option id.
 */
package app.productdetails

import com.elmerio.features.store.map.MapFragment
import com.elmerio.features.store.productDetails.ProductDetailsFragment
import com.google.android.gms.maps.model.LatLng

/**
 * The map picker's listener for a product's map option (ProductDetailsCallback, type 2): the picked
 * point and its address go to the option through the details adapter's location hook.
 */
class MapLocationListener(
    val fragment: ProductDetailsFragment,
    val productOptionId: Long?,
    val mapFragment: MapFragment,
    val callbackType: Int,
) : (LatLng, String) -> Unit {
    override fun invoke(latLng: LatLng, address: String) {
        // The hook is read and cast at call time. If it is null or not a three-argument function,
        // the pick is dropped.
        @Suppress("UNCHECKED_CAST")
        (fragment.adapter.productOptionsRefA as? (Any?, Any?, Any?) -> Unit)
            ?.invoke(doubleArrayOf(latLng.latitude, latLng.longitude), address, productOptionId)
    }
}
