package io.intercom.android.sdk.overlay;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stands in for the Intercom SDK's OverlayPresenter (the SDK is not served).
 */
public final class OverlayPresenter {
    public static void a(OverlayPresenter presenter, View view) {
    }

    public static void d(OverlayPresenter presenter, ViewGroup root) {
    }
}
