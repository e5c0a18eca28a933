/*
 * Lazily reads values for a MapFragment, chosen by type: 0 gives the read-only flag (false without
 * arguments), 1 the MapLocation parcelled in arguments, and any other type a fused location
 * client.
 */
package app.map

import android.os.Build
import android.os.Parcelable
import androidx.core.os.BundleCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.elmerio.features.store.map.MapFragment
import com.elmerio.models.MapLocation

class MapFragmentProvider(val fragment: MapFragment, val type: Int) : () -> Any? {
    override fun invoke(): Any? = when (type) {
        0 -> fragment.arguments?.getBoolean("is_read_only") ?: false
        1 -> {
            fragment.arguments?.let {
                (if (Build.VERSION.SDK_INT >= 33) BundleCompat.getParcelable(it, "location_details", MapLocation::class.java) as Parcelable?
                else it.getParcelable<Parcelable>("location_details")) as MapLocation?
            }
        }
        else -> {
            // Null while the fragment has no activity.
            fragment.activity?.let { LocationServices.getFusedLocationProviderClient(it) }
        }
    }
}
