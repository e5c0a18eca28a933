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
import app.categories2.layoutParams

class MapOptionViewHolder(
    private val binding: MapAddressBinding
) : RecyclerView.ViewHolder(binding.root), OnMapReadyCallback {
    private lateinit var currentOption: ProductOption
    var onMapTap: ((LatLng, ProductOption) -> Unit)? = null
    private var googleMap: GoogleMap? = null
    private var previewMarker: Marker? = null
    private var selectedMarker: Marker? = null

    init {
        val languageWords = LanguageWordsStorage(binding.root.context).getLanguageWords()
        binding.root.layoutParams = layoutParams(LayoutSize.FILL, LayoutSize.WRAP)
        binding.languageWords = languageWords
        // Map lifecycle is started by hand here because the holder has no host lifecycle; onCreate
        // gets null as there is no saved state.
        if (!binding.map.isActivated) {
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
        // Hides the toolbar that would open directions or the external maps app from a tap.
        map.uiSettings?.isMapToolbarEnabled = false
        // currentOption is lateinit, so a tap before it is assigned throws
        // UninitializedPropertyAccessException.
        map.setOnMapClickListener { latLng -> onMapTap?.invoke(latLng, currentOption) }
    }
}
