/*
 * Applies a place picked in the Places autocomplete widget to MapFragment: a present address
 * replaces the fragment's address, present coordinates move the camera, and errors are ignored.
 */
package app.map

import com.google.android.gms.common.api.Status
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import com.elmerio.features.store.map.MapFragment

class PlaceSelectionHandler(val fragment: MapFragment) : PlaceSelectionListener {

    override fun onPlaceSelected(place: Place) {
        place.address?.let { fragment.address = it }
        place.latLng?.let { MapFragment.moveCamera(fragment, it) }
    }

    override fun onError(status: Status) {
    }
}
