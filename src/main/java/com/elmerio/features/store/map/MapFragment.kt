/*
 * Shows a Google map to view or pick a location. Opening the view requests location permissions,
 * sets up Places with the configured key, wires the confirm button and, if allowed, an
 * autocomplete search. Only when every permission is granted does initMapView start the map view
 * by hand. onMapReady then centres the camera on the argument location or a fixed fallback, and
 * outside picker mode each finished camera move places a marker there. Confirming sends that
 * marker's position and the text from updateAddress to onLocationPicked, then closes the screen.
 */
package com.elmerio.features.store.map

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.annotation.SuppressLint
import android.graphics.Color
import android.location.Address
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import app.compose.AppTextUtils
import com.elmerio.aloyayri.R
import com.elmerio.bases.BaseViewModel
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.AppSetting
import com.elmerio.models.LanguageWords
import com.elmerio.models.MapLocation

import dagger.hilt.android.AndroidEntryPoint

import app.databinding.MapPickerBinding as FragmentMapBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements OnMapReadyCallback so that initMapView can pass the fragment itself to getMapAsync.
 */
@AndroidEntryPoint
@SuppressLint("MissingPermission", "PotentialBehaviorOverride")
class MapFragment : Hilt_MapFragment<FragmentMapBinding, EmptyViewModel>(), OnMapReadyCallback {

    //View Model
    private val viewModel by viewModels<EmptyViewModel>()
    override fun getViewModel(): BaseViewModel = viewModel

    //Setting
    lateinit var languageWords: LanguageWords
    lateinit var settings: AppSetting

    //Maps
    internal var googleMap: GoogleMap? = null
    /**
     * Holds initMapView's argument until onMapReady applies it to the my-location layer.
     */
    private var myLocationRequested = false
    private var currentMarker: Marker? = null
    /**
     * Set by each update, which also makes currentMarker point to the same marker.
     */
    private var newMarker: Marker? = null
    /**
     * Empty until updateAddress builds it; sent with the position on confirm.
     */
    var address = ""
    var onLocationPicked: ((LatLng, String) -> Unit)? = null
    /** The picked-place listener under the name the product details screen sets it by. */
    var locationListener: ((LatLng, String) -> Unit)?
        get() = onLocationPicked
        set(value) { onLocationPicked = value }

    internal val locationPermissions = arrayOf(
        ACCESS_COARSE_LOCATION,
        ACCESS_FINE_LOCATION
    )

    /**
     * With no argument this is null, so currentLatLng returns null and the map uses the fallback
     * point.
     */
    private val mapLocation by lazy { arguments?.getParcelable<MapLocation>("map_location") }
    private val pickerMode by lazy { arguments?.getBoolean("is_picker_mode") ?: false }

    private val placesLazy by lazy(LazyThreadSafetyMode.NONE) { Places.createClient(requireContext()) }
    internal val locationClient = lazy { LocationServices.getFusedLocationProviderClient(requireActivity()) }
    private val placeSelectionHandler = object : PlaceSelectionListener {
        override fun onPlaceSelected(place: Place) {
            // A place without coordinates is ignored; otherwise the camera jumps there and a
            // marker is placed at the new centre.
            place.latLng?.let { moveCamera(this@MapFragment, it) }
        }

        override fun onError(status: Status) {
        }
    }
    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the fragment reaches CREATED.
     */
    internal val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { loc ->
        val isGranted = loc.entries.all {
            it.value
        }
        if (isGranted) initMapView(true)
    }

    val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    override fun onFirstViewCreated() {
        // The status bar changes act on the dialog window, so they apply only outside picker mode,
        // which leaves through navigation instead.
        if (!isPickerMode()) {
            setTranslucentStatusBar()
            setStatusBarColor()
        }

        if (isPickerMode()) binding?.actionButton?.visibility = View.GONE
        // Places is set up only when the configured key is non-empty, and the autocomplete widget
        // below needs that setup.
        settings.services?.googleMaps?.apiKey?.let { mapKey ->
            if (mapKey.isNotEmpty()) Places.initialize(context, mapKey)
        }
        binding?.actionButton?.apply {
            // The permission request runs only if the button exists in the binding, and its result
            // alone decides whether the map starts.
            permissionLauncher.launch(locationPermissions)
            text = AppTextUtils.getWord(languageWords, "confirm_address")
            setOnClickListener {
                // The marker from the latest camera move comes first, with currentMarker as the
                // fallback. With neither, no callback runs, but the screen still closes.
                if (newMarker != null) {
                    newMarker?.position?.let { position ->
                        onLocationPicked?.invoke(
                            position,
                            address
                        )
                    }
                } else {
                    currentMarker?.position?.let { position ->
                        onLocationPicked?.invoke(
                            position,
                            address
                        )
                    }
                }
                // Picker mode leaves through the navigation controller; otherwise the sheet is
                // dismissed.
                if (isPickerMode())
                    findNavController().popBackStack()
                else
                    dismiss()
            }
        }

        // The search container is made visible only when the argument location explicitly allows
        // places; a null location keeps it as laid out.
        if (mapLocation?.isSupportLocationPlaces == true) {
            binding?.container?.visibility = View.VISIBLE
            // The cast throws if the layout has no fragment with this id.
            val autocompleteFragment =
                childFragmentManager
                    .findFragmentById(R.id.autocomplete_fragment) as AutocompleteSupportFragment

            autocompleteFragment.view?.setBackgroundColor(Color.WHITE)
            // Coordinates are the only field the selection listener reads.
            autocompleteFragment.setPlaceFields(listOf(Place.Field.NAME, Place.Field.LAT_LNG))
            autocompleteFragment.setOnPlaceSelectedListener(placeSelectionHandler)
            autocompleteFragment.setActivityMode(AutocompleteActivityMode.OVERLAY)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMapBinding {
        return FragmentMapBinding.inflate(inflater, container, false)
    }

    /**
     * Updates the address based on the provided GeoCoder addresses and latLng.
     *
     * @param addresses The list of GeoCoder addresses.
     * @param latLng The LatLng of the location.
     */
    fun updateAddress(addresses: MutableList<Address>, latLng: LatLng) {
        // An empty list leaves both address and the button text unchanged.
        if (addresses.isNotEmpty()) {
            val str = addresses[0]
            val location = StringBuilder()
            // Each non-empty address line gets a trailing comma, then the named parts follow.
            // Lines "A" and "B" with only locality "C" give "A,B,C, ". A maxAddressLineIndex of -1
            // gives an empty range.
            for (l in 0..str.maxAddressLineIndex) {
                if (!str.getAddressLine(l).isNullOrEmpty())
                    location.append(str.getAddressLine(l)).append(",")
            }
            if (!str.premises.isNullOrEmpty()) location.append(str.premises).append(", ")
            if (!str.subAdminArea.isNullOrEmpty()) location.append(str.subAdminArea).append(",")
            if (!str.locality.isNullOrEmpty()) location.append(str.locality).append(", ")
            if (!str.adminArea.isNullOrEmpty()) location.append(str.adminArea).append(", ")
            if (!str.countryName.isNullOrEmpty()) location.append(str.countryName).append(", ")
            if (!str.postalCode.isNullOrEmpty()) location.append(str.postalCode)
            address = location.toString()
            // The button text is set on the main dispatcher, so this method can be called off the
            // main thread.
            lifecycleScope.launch(Dispatchers.Main) {
                binding?.actionButton?.text = AppTextUtils.getWord(languageWords, "confirm_address") + " : $address"
            }
        }
    }

    private fun isPickerMode(): Boolean {
        return pickerMode
    }

    /** Lets the sheet's window draw behind the status bar. */
    private fun setTranslucentStatusBar() {
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    }

    /** Clears the status bar colour, so the map shows through it. */
    private fun setStatusBarColor() {
        dialog?.window?.statusBarColor = Color.TRANSPARENT
    }

    private fun currentLatLng(): LatLng? {
        var result: LatLng? = null
        mapLocation?.let {
            // Both coordinates must be present; with only one, the result is null and the fallback
            // is used.
            if (it.lat != null && it.lng != null)
                result = LatLng(it.lat, it.lng)
        }
        return result
    }

    fun initMapView(showMyLocation: Boolean) {
        // Returns early when the map view's activated state is already set.
        if (binding?.mapView?.isActivated == true) return
        myLocationRequested = showMyLocation
        binding?.mapView?.apply {
            // The view's lifecycle is driven by hand: onCreate with no saved state, then onStart,
            // then the async map request. onDestroyView ends it.
            onCreate(null)
            onStart()
            getMapAsync(this@MapFragment)
        }


    }

    /** The map view that initMapView started by hand is stopped and released with the sheet's view. */
    override fun onDestroyView() {
        binding?.mapView?.apply { onStop(); onDestroy() }
        super.onDestroyView()
    }

    /**
     * Places a default marker at the camera centre and removes the previous one, so at most one
     * such marker remains. Before the map is ready this does nothing.
     */
    fun update() {
        val cameraPosition = googleMap?.cameraPosition
        if (cameraPosition != null) {
            val latLng = cameraPosition.target
            if (latLng != null) {
                googleMap?.apply {
                    newMarker = addMarker(
                        MarkerOptions()
                            .position(LatLng(latLng.latitude, latLng.longitude))
                            .icon(BitmapDescriptorFactory.defaultMarker())
                    )
                }
                // The old marker is removed only after the new one is added, then currentMarker
                // takes the new one, so both fields refer to the same marker.
                currentMarker?.remove()
                currentMarker = newMarker
            }
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        googleMap.uiSettings?.isZoomControlsEnabled = true
        // Picker mode never shows the my-location layer; otherwise it follows the flag stored by
        // initMapView.
        this.googleMap?.isMyLocationEnabled = if (isPickerMode()) false else myLocationRequested
        // Because moveCamera also calls update, the first marker appears here at the chosen start
        // point.
        currentLatLng()?.let {
            moveCamera(this, it)
        } ?: run { moveCamera(this, LatLng(24.1033273, 46.0391843)) }
        // Only outside picker mode does each finished camera move re-place the marker; in picker
        // mode it stays where onMapReady put it.
        if (!isPickerMode())
            this.googleMap?.setOnCameraIdleListener {
                update()
            }
    }

    companion object {
        /**
         * Jumps without animation to zoom 17 at the given point, then re-places the marker there.
         * Before the map is ready, both steps do nothing.
         */
        fun moveCamera(fragment: MapFragment, lng: LatLng) {
            fragment.googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(lng, 17.0f))
            fragment.update()
        }
    }
}
