/*
 * Runs a function on each system back press: it reads whatever Function0 the state holds at that
 * moment and invokes it, so later updates to the state apply without registering again.
 */
package compose.lifecycle;

import androidx.activity.OnBackPressedCallback;

import i1.j1_2;
import i1.m3_2;

import kotlin.jvm.functions.Function0;

public final class BackPressCallback extends OnBackPressedCallback {
    public final m3_2 callback;

    public BackPressCallback(j1_2 state, boolean flag) {
        // The flag is the callback's initial enabled state.
        super(flag);
        callback = state;
    }

    @Override
    public final void handleOnBackPressed() {
        ((Function0) callback.getValue()).invoke();
    }
}
