/*
 * Holds the metering and focus state for a camera control and issues one-off trigger requests
 * through the controller's submitRequests. The regions start as a shared empty array. afMode,
 * which serves as the request template, starts at 1.
 */
package app.camera;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;

import java.util.Collections;

public final class TriggerController {
    public static final MeteringRectangle[] EMPTY_RECTANGLES = new MeteringRectangle[0];
    public int afMode = 1;
    public futures.ResultCompleter completer = null;
    public final FileResolveTask controller;
    public MeteringRectangle[] exposureRegions = EMPTY_RECTANGLES;
    public MeteringRectangle[] focusRegions = EMPTY_RECTANGLES;
    public MeteringRectangle[] meteringRegions = EMPTY_RECTANGLES;
    public FocusAction sessionConfig = null;
    /**
     * Volatile so that a change made on one thread is seen by sendTriggers on another. While it is
     * false, sendTriggers sends nothing.
     */
    public volatile boolean triggersEnabled = false;

    public TriggerController(FileResolveTask fileResolveTask) {
        this.controller = fileResolveTask;
    }

    public final void sendTriggers(boolean triggerAf, boolean triggerAePrecapture) {
        if (this.triggersEnabled) {
            cameracore.CaptureConfigBuilder builder = new cameracore.CaptureConfigBuilder();
            // The request reuses the repeating surface and takes afMode as its template.
            builder.useRepeatingSurface = true;
            builder.template = this.afMode;
            requestoptions.RequestOptionsBuilder options = new requestoptions.RequestOptionsBuilder(0);
            if (triggerAf) {
                // In camera2, the value 2 is CANCEL for both CONTROL_AF_TRIGGER and
                // CONTROL_AE_PRECAPTURE_TRIGGER, so each requested trigger cancels a running
                // sequence.
                options.set(CaptureRequest.CONTROL_AF_TRIGGER, 2);
            }
            if (triggerAePrecapture) {
                options.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, 2);
            }
            // With both flags false, a request is still sent, carrying no trigger keys.
            builder.addOptions(options.build());
            this.controller.submitRequests(Collections.singletonList(builder.build()));
        }
    }
}
