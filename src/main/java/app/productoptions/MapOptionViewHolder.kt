/*
 * Recycler row holder that embeds a map view for one option and reports taps on it. Construction
 * starts the map view's lifecycle and requests the map asynchronously. onMapReady then stores the
 * map, hides its toolbar and installs a click listener, which passes the tapped LatLng and the
 * bound option to onMapTap.
 */
package app.productoptions

import androidx.recyclerview.widget.RecyclerView
import app.core2.LayoutSize
import app.databinding.MapAddressBinding
import app.storage.LanguageWordsStorage
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.elmerio.models.ProductOption
import viewutils.ViewUtils.createLayoutParams

class MapOptionViewHolder(
    val binding: MapAddressBinding
) : RecyclerView.ViewHolder(binding.root), OnMapReadyCallback {
    lateinit var option: ProductOption
    var onMapTap: ((Any?, Any?) -> Unit)? = null
    var googleMap: GoogleMap? = null
    var previewMarker: Marker? = null
    var selectedMarker: Marker? = null

    init {
        val languageWords = LanguageWordsStorage(binding.root.context).getLanguageWords()
        binding.root.layoutParams = createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
        binding.languageWords = languageWords
        if (!binding.map.isActivated) {
            // The map view only renders once onCreate and onResume are forwarded to it.
            // getMapAsync calls back onMapReady on this holder when the map has loaded.
            binding.map.onCreate(null)
            binding.map.onResume()
            binding.map.getMapAsync(this)
        }
    }

    companion object {
        const val TYPE_MAP = 0
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        map.uiSettings?.isMapToolbarEnabled = false
        // option is lateinit, so a tap before it is assigned throws
        // UninitializedPropertyAccessException.
        map.setOnMapClickListener { latLng -> onMapTap?.invoke(latLng, option) }
    }
}
