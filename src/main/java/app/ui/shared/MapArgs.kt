package app.ui.shared

import android.os.Bundle
import androidx.core.os.bundleOf
import com.elmerio.models.MapLocation

/** Arguments of the map picker (MapFragment reads "map_location" and "is_picker_mode"). */
object MapArgs {
    /** The point the map opens on, and whether it runs as a navigation destination (picker mode) rather than a sheet. */
    fun mapLocationArgs(mapLocation: MapLocation, requestFlag: Boolean): Bundle = bundleOf(
        "map_location" to mapLocation,
        "is_picker_mode" to requestFlag,
    )
}
