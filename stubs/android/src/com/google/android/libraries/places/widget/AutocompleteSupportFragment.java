// Stands in for com.google.android.libraries.places.widget.AutocompleteSupportFragment of the Google Places SDK (not served on Maven Central).
package com.google.android.libraries.places.widget;

import androidx.fragment.app.Fragment;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.List;

/**
 * Place search field that reports the picked place, with the fields asked for, to its listener.
 */
public class AutocompleteSupportFragment extends Fragment {
    public AutocompleteSupportFragment setPlaceFields(List<Place.Field> placeFields) {
        return this;
    }

    /**
     * The listener is dropped here, so no place or error is ever reported, unlike the SDK's
     * widget.
     */
    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
    }

    public AutocompleteSupportFragment setActivityMode(AutocompleteActivityMode mode) {
        return this;
    }
}
