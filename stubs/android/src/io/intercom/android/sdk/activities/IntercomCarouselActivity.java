package io.intercom.android.sdk.activities;

import android.view.View;

/**
 * Stands in for Intercom's carousel activity (the SDK is not served); only the click handler
 * ClickActionAdapter calls.
 */
public class IntercomCarouselActivity {
    public static void i(IntercomCarouselActivity activity, View view) {
    }
}
