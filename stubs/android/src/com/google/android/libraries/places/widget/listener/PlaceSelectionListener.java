// Stands in for com.google.android.libraries.places.widget.listener.PlaceSelectionListener of the Google Places SDK (not served on Maven Central).
package com.google.android.libraries.places.widget.listener;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;

/**
 * Told which place the user picked in the autocomplete widget, or why picking failed.
 */
public interface PlaceSelectionListener {
    void onPlaceSelected(Place place);

    void onError(Status status);
}
