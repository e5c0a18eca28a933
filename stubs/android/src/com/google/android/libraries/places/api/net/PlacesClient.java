// Stands in for com.google.android.libraries.places.api.net.PlacesClient of the Google Places SDK (not served on Maven Central).
package com.google.android.libraries.places.api.net;

/**
 * Client for place requests, made by Places.createClient.
 */
public interface PlacesClient {
}
