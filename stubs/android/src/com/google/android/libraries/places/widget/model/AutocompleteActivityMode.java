// Stands in for com.google.android.libraries.places.widget.model.AutocompleteActivityMode of the Google Places SDK (not served on Maven Central).
package com.google.android.libraries.places.widget.model;

/**
 * How the autocomplete search is shown: over the screen or full screen.
 */
public enum AutocompleteActivityMode {
    FULLSCREEN,
    OVERLAY
}
