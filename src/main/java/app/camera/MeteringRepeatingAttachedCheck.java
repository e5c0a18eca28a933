/*
 * Resolves a future with whether the controller's metering-repeating session is attached. It does
 * this by posting the lookup, together with the completer, onto the controller's executor.
 */
package app.camera;

import java.util.concurrent.RejectedExecutionException;

public final class MeteringRepeatingAttachedCheck implements futures.CompletionResolver {
    public final CameraDeviceController controller;

    public MeteringRepeatingAttachedCheck(CameraDeviceController cameraController) {
        this.controller = cameraController;
    }

    @Override
    public final String attachCompleter(futures.ResultCompleter completer) {
        CameraDeviceController cameraController = this.controller;
        cameraController.getClass();
        try {
            cameraController.executor.execute(new androidx.appcompat.app.s0_2(6, cameraController, completer));
        } catch (RejectedExecutionException e) {
            // Without this, a shut-down executor would leave the future never completing, so the
            // completer fails at once instead.
            completer.setException(new RuntimeException("Unable to check if MeteringRepeating is attached. Camera executor shut down."));
        }
        // The returned string labels the future.
        return "isMeteringRepeatingAttached";
    }
}
