package app.productdetails

import app.base.ui.ParcelableBase
import app.ralbeza.events.OnAddOrDeleteFavorites
import app.ralbeza.events.PostQuickAddToCart
import com.elmerio.bases.BaseFragment
import com.elmerio.models.MapLocation
import com.elmerio.models.SelectedOption

// The names ProductDetailsCallback calls these members by; each hands on to the member as written.

/** BaseFragment.sendAction; addToBackStack is its isChildFragment flag. */
internal fun BaseFragment<*, *>.sendAction(action: ParcelableBase, addToBackStack: Boolean) =
    sendAction(action, isChildFragment = addToBackStack)

/** OnAddOrDeleteFavorites; isAddOrDelete is its isAddToFavorites flag. */
internal fun OnAddOrDeleteFavorites(productId: Long, isAddOrDelete: Boolean) =
    OnAddOrDeleteFavorites(productId = productId, isAddToFavorites = isAddOrDelete)

/** PostQuickAddToCart; isBuyNow is its isQuickBuy flag. */
internal fun PostQuickAddToCart(productId: Long, isBuyNow: Boolean) =
    PostQuickAddToCart(productId = productId, isQuickBuy = isBuyNow)

/** MapLocation; address is its third field (serviceKey) and isSelected its fourth (isSupportLocationPlaces). */
internal fun MapLocation(lat: Double?, lng: Double?, address: String?, isSelected: Boolean?) =
    MapLocation(lat = lat, lng = lng, serviceKey = address, isSupportLocationPlaces = isSelected)

/** SelectedOption.isMap called as a function. */
internal fun SelectedOption.isMap(): Boolean = isMap
