// Stands in for com.google.android.libraries.places.api.model.Place of the Google Places SDK (not served on Maven Central).
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

/**
 * A place picked by the user; only the fields asked for are filled, the others are null.
 */
public abstract class Place {
    public abstract String getAddress();

    public abstract LatLng getLatLng();

    public abstract String getName();

    /** The place fields a request can ask for. */
    public enum Field {
        /**
         * Only three of the SDK's many place fields exist here.
         */
        ADDRESS,
        LAT_LNG,
        NAME
    }
}
