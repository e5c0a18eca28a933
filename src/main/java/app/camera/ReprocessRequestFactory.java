/*
 * Static helper that builds a request builder for reprocessing an earlier capture result on the
 * given device. Any CameraAccessException from the device passes straight to the caller.
 */
package app.camera;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import androidx.annotation.NonNull;

public abstract class ReprocessRequestFactory {
    public static CaptureRequest.Builder create(@NonNull CameraDevice cameraDevice, @NonNull TotalCaptureResult totalCaptureResult) throws CameraAccessException {
        return cameraDevice.createReprocessCaptureRequest(totalCaptureResult);
    }
}
