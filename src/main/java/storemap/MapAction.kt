/*
 * One class backs two map callbacks, and the branch is picked by the kind fixed at construction.
 * The same fragment serves both the camera move and the permission relaunch.
 */
package storemap

import android.location.Location
import com.elmerio.features.store.map.MapFragment
import com.google.android.gms.maps.model.LatLng

/**
 * Location callbacks of the map screen. Kind 0 moves the camera to the last known location (a
 * null location leaves it where it is); kind 1 runs from the permission snackbar after the app
 * settings open and asks for the location permissions again.
 */
class MapAction(
    private val fragment: MapFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Any kind other than 0 takes the permission branch, and that branch ignores the value.
        when (kind) {
            0 -> {
                // The cast throws if value is a non-null object that is not a Location.
                val location = value as Location?
                if (location != null) {
                    // Location reports latitude and longitude in degrees, which is the unit LatLng
                    // takes.
                    MapFragment.moveCamera(fragment, LatLng(location.latitude, location.longitude))
                }
            }
            else -> fragment.permissionLauncher.launch(fragment.locationPermissions)
        }
    }
}
