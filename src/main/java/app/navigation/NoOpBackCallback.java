/*
 * Back-press callback, enabled from construction, that intercepts back presses and does nothing
 * with them.
 */
package app.navigation;

import androidx.activity.OnBackPressedCallback;

public final class NoOpBackCallback extends OnBackPressedCallback {

    public NoOpBackCallback() {
        super(true);
    }

    @Override
    public final void handleOnBackPressed() {
        // No-op
    }
}
