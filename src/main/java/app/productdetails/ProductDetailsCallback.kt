/*
 * Routes one untyped two-argument callback from the product details screen to one of four actions,
 * chosen by the callback type fixed at construction. Types 0 and the fallback send a favourites
 * add or delete, type 1 sends an add-to-cart action, and type 2 opens a map sheet. The map sheet
 * reports back through a MapLocationListener that holds the same fragment and option id. Every
 * branch sends its result through the shared ProductDetailsFragment.
 */
package app.productdetails

import com.elmerio.features.store.map.MapFragment
import com.elmerio.features.store.productDetails.ProductDetailsFragment
import com.elmerio.models.MapLocation
import app.ui.shared.MapArgs
import app.ralbeza.events.OnAddOrDeleteFavorites
import app.ralbeza.events.AddBookingProductToCart
import app.ralbeza.events.PostQuickAddToCart
import app.productdetails.MapLocationListener

/**
 * The callback type defaults to 0, the favourites branch; any value outside 0 to 2 takes the else
 * branch.
 */
class ProductDetailsCallback(
    private val productDetailsFragment: ProductDetailsFragment,
    private val _callbackType: Int = 0,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(first: Any?, second: Any?) {
        // Each branch casts its arguments without checking them, so a caller passing the wrong
        // types for its callback type gets a ClassCastException here.
        when (_callbackType) {
            // Type 0 expects the product id first and the add-or-delete flag second.
            0 -> {
                productDetailsFragment.sendAction(
                    OnAddOrDeleteFavorites(
                        productId = (first as Number).toLong(),
                        isAddOrDelete = second as Boolean,
                    ),
                    addToBackStack = false
                )

            }

            1 -> {
                val productId = (first as Number).toLong()
                // Only the exact string "booking" takes the booking path; null or any other value
                // takes the quick add with isBuyNow false.
                if ((second as String?) == "booking") {

                    productDetailsFragment.sendAction(
                        AddBookingProductToCart(
                            productId = productId,
                        ),
                        addToBackStack = false
                    )

                } else {

                    productDetailsFragment.sendAction(
                        PostQuickAddToCart(
                            productId = productId, isBuyNow = false
                        ),
                        addToBackStack = false
                    )

                }
            }

            2 -> {
                // The option id may be null and is passed unchanged to the location listener.
                val productOptionId = first as Long?
                val isLocationSelected = second as Boolean
                MapFragment().apply {
                    if (isLocationSelected) {
                        // Takes the value of the first cached selected option that isMap reports
                        // as a map; that value is read as a list whose first two entries are
                        // latitude and longitude strings.
                        productDetailsFragment.productDetails.cachedSelectedOptions
                            .firstOrNull { it.isMap() }?.value.let {
                                val content = it?.run { this as ArrayList<*> }
                                // Arguments are only set when a stored location exists
                                if (content?.isNotEmpty() == true) {
                                    // For example, a stored value of ["24.7", "46.6"] opens the
                                    // map at lat 24.7, lng 46.6 with an empty address.
                                    arguments = MapArgs.mapLocationArgs(
                                        mapLocation = MapLocation(
                                            lat = (content[0] as String).toDouble(),
                                            lng = (content[1] as String).toDouble(),
                                            address = "",
                                            isSelected = true
                                        ),
                                        requestFlag = false
                                    )
                                }
                            }
                    } else {
                        // When no location is selected, the map opens with null coordinates but is
                        // still marked selected.
                        arguments = MapArgs.mapLocationArgs(
                            mapLocation = MapLocation(
                                lat = null,
                                lng = null,
                                address = "",
                                isSelected = true
                            ),
                            requestFlag = false
                        )
                    }
                    // The listener gets the map fragment itself and callback type 2. The sheet is
                    // shown on the parent fragment manager, not a child one.
                    locationListener = MapLocationListener(
                        fragment = productDetailsFragment,
                        productOptionId = productOptionId,
                        mapFragment = this,
                        callbackType = 2
                    )
                }.show(
                    productDetailsFragment.parentFragmentManager,

                    MapFragment::class.java.simpleName
                )

            }

            else -> {
                // Unlike type 0, this branch reads the flag first and the product id second.
                productDetailsFragment.sendAction(
                    OnAddOrDeleteFavorites(
                        isAddOrDelete = first as Boolean,
                        productId = (second as Number).toLong(),
                    ),
                    addToBackStack = false
                )
            }
        }
    }

}
