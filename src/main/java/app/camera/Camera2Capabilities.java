/*
 * Gathers what a camera supports from its characteristics and holds the objects an image capture
 * path can attach later. Only the constructor fills the flags and the executor. The reader,
 * writer, pending capture and reprocessor fields start null and are public for callers to set.
 */
package app.camera;

import android.hardware.camera2.CameraCharacteristics;
import android.media.ImageWriter;

public final class Camera2Capabilities {
    public final compat.CharacteristicsCompat characteristics;
    public imaging.ImageReaderHandle imageCaptureCallback;
    public ImageWriter imageWriter;
    public boolean hasRaw = false;
    public boolean hasReprocessing = false;
    public boolean hasZsl = false;
    public final util.BufferQueue executor;
    public imaging.PendingCapture pendingCapture;
    public imaging.Reprocessor reprocessor;

    public Camera2Capabilities(compat.CharacteristicsCompat characteristics) {
        this.characteristics = characteristics;
        // A null capability array leaves found false, so hasRaw becomes false instead of the
        // constructor failing.
        boolean found = false;
        int[] capabilities = (int[]) characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
        if (capabilities != null) {
            int length = capabilities.length;
            int index = 0;
            while (true) {
                if (index >= length) {
                    break;
                } else if (capabilities[index] == 4) {
                    // 4 is the private reprocessing capability
                    found = true;
                    break;
                } else {
                    index++;
                }
            }
        }
        // hasRaw depends only on whether the value 4 appears in the array. For example, [0, 4, 1]
        // stops the scan at index 1 and sets it true.
        this.hasRaw = found;
        // hasReprocessing depends on the quirk registry, not on the capability scan. hasZsl is
        // never set here and stays false.
        this.hasReprocessing = quirks.QuirkRegistry.get(quirks.ReprocessingQuirk.class) != null;
        this.executor = new util.BufferQueue(new support.DispatchCallback(5));
    }
}
