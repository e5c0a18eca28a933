/*
 * Recovers a metering-repeating session after an error. It first rebuilds the session config. If
 * the session has a reset callback, it then asks the camera controller whether metering repeating
 * is attached, and if so queues a task on the controller's executor that applies the controller's
 * current session config and use case.
 */
package app.camera;

import java.util.concurrent.ExecutionException;

public final class MeteringRepeatingErrorHandler implements cameracore.ErrorListener {
    public final MeteringRepeatingSession handler;

    public MeteringRepeatingErrorHandler(MeteringRepeatingSession session) {
        this.handler = session;
    }

    @Override
    public final void onError() {
        boolean attached;
        MeteringRepeatingSession session = this.handler;
        session.sessionConfig = session.createSessionConfig();
        // resetCallback must be a MeteringRepeatingAttachedCheck or null. Any other type fails
        // this cast with ClassCastException.
        MeteringRepeatingAttachedCheck meteringRepeatingAttachedCheck = (MeteringRepeatingAttachedCheck) session.resetCallback;
        if (meteringRepeatingAttachedCheck != null) {
            CameraDeviceController cameraController = meteringRepeatingAttachedCheck.controller;
            cameraController.getClass();
            try {
                // get() blocks the calling thread until the controller's executor answers the
                // check.
                attached = ((Boolean) futureutil.FutureAdapter.getFuture(new MeteringRepeatingAttachedCheck(cameraController)).get()).booleanValue();
            } catch (InterruptedException | ExecutionException e) {
                // An interruption or a failed check surfaces as an unchecked exception, and no
                // update is queued.
                throw new RuntimeException("Unable to check if MeteringRepeating is attached.", e);
            }
            if (attached) {
                // The task uses the controller's current session, which need not be this handler's
                // own session.
                MeteringRepeatingSession current = cameraController.meteringRepeating;
                cameracore.SessionConfig sessionConfig = (cameracore.SessionConfig) current.sessionConfig;
                MeteringRepeatingUseCase meteringRepeatingUseCase = (MeteringRepeatingUseCase) current.config;
                cameraController.executor.execute(new UseCaseTask(cameraController, CameraDeviceController.meteringRepeatingId(current), sessionConfig, meteringRepeatingUseCase, 1));
            }
        }
    }
}
