/*
 * Handles results for MapFragment by type: 0 moves the map for a device Location, and any other
 * type casts data to a list and launches the fragment's request.
 */
package app.map

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.elmerio.features.store.map.MapFragment

class MapLocationListener(val fragment: MapFragment, val type: Int) : (Any?) -> Any? {
    override fun invoke(data: Any?): Any? {
        when (type) {
            0 -> {
                // A null location leaves the map untouched.
                val location = data as Location?
                location?.let {
                    val savedLatLng = fragment.savedLatLng()
                    // A saved position wins over the device location, and handleCurrentLocation
                    // runs only when the device location was used.
                    if (savedLatLng != null) {
                        MapFragment.moveToLocation(fragment, savedLatLng)
                    } else {
                        MapFragment.moveToLocation(fragment, LatLng(it.latitude, it.longitude))
                        fragment.handleCurrentLocation()
                    }
                }
            }
            else -> {
                data as ArrayList<*>
                fragment.requestLauncher.launch(fragment.requestInput)
            }
        }
        return Unit
    }
}
