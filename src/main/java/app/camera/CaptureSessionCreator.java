/*
 * Adapts session opening to an async transform step. apply ignores its input, opens a capture
 * session on the stored device with the stored session parameters and output list, and returns the
 * pending result.
 */
package app.camera;

import android.hardware.camera2.CameraDevice;

import java.util.List;

public final class CaptureSessionCreator implements chains.AsyncTransform {
    public final Object cameraId;
    public final CameraDevice device;
    public final Object surfaces;
    public final Object outputs;

    public CaptureSessionCreator(SessionOpener sessionOpener, CameraDevice cameraDevice, params.SessionParameters sessionParameters, List list) {
        this.cameraId = sessionOpener;
        this.device = cameraDevice;
        this.surfaces = sessionParameters;
        this.outputs = list;
    }

    @Override
    public final concurrency.PendingResult apply(Object obj) {
        // The fields are held as Object and cast back here. cameraId actually holds the
        // SessionOpener given to the constructor, and its session is the one used.
        SessionOpener sessionOpener = (SessionOpener) this.cameraId;
        return SessionStarter.openSession(sessionOpener.session, this.device, (params.SessionParameters) this.surfaces, (List) this.outputs);
    }
}
