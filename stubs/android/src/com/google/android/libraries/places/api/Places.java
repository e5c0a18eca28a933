// Stands in for com.google.android.libraries.places.api.Places of the Google Places SDK (not served on Maven Central).
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

/**
 * Entry point of the places SDK: set up with an API key, then hands out a client.
 */
public final class Places {
    private Places() {
    }

    /**
     * Both arguments are ignored here, while the SDK stores the key for the clients it later
     * creates.
     */
    public static void initialize(Context context, String apiKey) {
    }

    public static PlacesClient createClient(Context context) {
        return new PlacesClient() {
        };
    }
}
