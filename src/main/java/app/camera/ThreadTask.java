/*
 * Runs one of four small state changes chosen by kind. Each takes a boolean flag and a payload
 * cast to the type that kind expects. Kind 0 sets a camera controller's resuming mode and may
 * retry opening it, kind 1 turns a camera control on or off, kind 2 hands an input stream to
 * Lottie, and any other kind toggles a player's enabled flag and notifies its listeners.
 */
package app.camera;

import androidx.camera.core.CameraControl$OperationCanceledException;

import com.airbnb.lottie.LottieCompositionFactory;

import io.sentry.q2_2;

import java.io.InputStream;

public final class ThreadTask implements Runnable {
    public final boolean flag;
    public final int kind;
    public final Object payload;

    public ThreadTask(Object payload, boolean flag, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.flag = flag;
    }

    /**
     * Fixes kind 2, so run() treats payload as the stream.
     */
    public ThreadTask(boolean flag, InputStream payload) {
        this.kind = 2;
        this.flag = flag;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                CameraDeviceController cameraController = (CameraDeviceController) this.payload;
                // resumingMode is assigned in every case. tryOpen(false) follows only when the
                // flag is true and the controller's state is 2.
                if ((cameraController.resumingMode = this.flag) && cameraController.state == 2) {
                    cameraController.tryOpen(false);
                    return;
                }
                return;
            case 1:
                controls.ControlState controlState = (controls.ControlState) this.payload;
                // An unchanged flag is a no-op, so repeated calls neither reschedule nor cancel
                // anything.
                if (controlState.active != this.flag) {
                    controlState.active = this.flag;
                    if (controlState.active) {
                        // An update deferred while the control was inactive is queued on its
                        // executor once it becomes active again, and the pending mark is cleared.
                        if (controlState.pendingUpdate) {
                            FileResolveTask fileResolveTask = controlState.control;
                            fileResolveTask.getClass();
                            fileResolveTask.executor.execute(new ControlUpdateTask(fileResolveTask, 1));
                            controlState.pendingUpdate = false;
                            return;
                        }
                        return;
                    }
                    // Turning inactive fails any outstanding operation with
                    // OperationCanceledException. The completer is then dropped so it cannot be
                    // completed twice.
                    futures.ResultCompleter completer = controlState.completer;
                    if (completer != null) {
                        completer.setException(new CameraControl$OperationCanceledException("The camera control has became inactive."));
                        controlState.completer = null;
                        return;
                    }
                    return;
                }
                return;
            case 2:
                LottieCompositionFactory.k(this.flag, (InputStream) this.payload);
                return;
            default:
                playback.PlayerCore player = ((playback.PlayerHolder) ((q2_2) this.payload).f).player;
                boolean enabled = this.flag;
                // Listeners are notified only when the value really changes.
                if (player.enabled != enabled) {
                    player.enabled = enabled;
                    playback.EnabledChangedEvent event = new playback.EnabledChangedEvent(1, enabled);
                    player.listeners.sendEvent(23, event);
                    return;
                }
                return;
        }
    }
}
