/*
 * Watches a stream of capture results and completes a future with the first result that passes its
 * rule, or with null once results run past a time window. onCaptureResult returns true when it has
 * completed the completer and false to ask for more results. The first sensor timestamp it sees
 * anchors the window. An optional check decides whether a result counts as converged.
 */
package app.camera;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

public final class CaptureResultChecker implements CaptureResultListener {
    public final long timeoutNs;
    public final futures.CompleterFuture future = futureutil.FutureAdapter.getFuture(new ResultResolver(this, 2));
    public final ResultCheck pipelineConfig;
    public futures.ResultCompleter completer;
    /**
     * Volatile so that a write on one thread is visible to readers on others. It is set once, from
     * the first result that carries a timestamp.
     */
    public volatile Long firstTimestampNs = null;

    public CaptureResultChecker(long timeoutNs, support.DispatchCallback pipelineConfig) {
        this.timeoutNs = timeoutNs;
        this.pipelineConfig = pipelineConfig;
    }

    @Override
    public final boolean onCaptureResult(TotalCaptureResult totalCaptureResult) {
        Long timestamp = (Long) totalCaptureResult.get(CaptureResult.SENSOR_TIMESTAMP);
        if (!(timestamp == null || this.firstTimestampNs != null)) {
            this.firstTimestampNs = timestamp;
        }
        long timeout = this.timeoutNs;
        Long first = this.firstTimestampNs;
        // A timeout of 0 turns the window off. Example: with timeout 1_000_000_000, first
        // 5_000_000_000 and current 6_200_000_000, the difference of 1_200_000_000 exceeds the
        // timeout, so the future completes with null.
        if (!(0 == timeout || first == null || timestamp == null || timestamp.longValue() - first.longValue() <= this.timeoutNs)) {
            // The completer must already be attached, because both completing exits call set() on
            // it.
            this.completer.set((Object) null);
            logging.LogWriter.debug("Camera2CapturePipeline", "Wait for capture result timeout, current:" + timestamp + " first: " + first);
            return true;
        }
        ResultCheck check = this.pipelineConfig;
        if (check != null) {
            boolean converged;
            // Kind 1 tests convergence with false and every other kind with true. With no check at
            // all, the first result inside the window is accepted.
            switch (((support.DispatchCallback) check).kind) {
                case 1:
                    converged = ConvergenceUtils.isConverged(totalCaptureResult, false);
                    break;
                default:
                    converged = ConvergenceUtils.isConverged(totalCaptureResult, true);
                    break;
            }
            // Returning false leaves the future pending, so the caller keeps feeding results.
            if (!converged) {
                return false;
            }
        }
        this.completer.set(totalCaptureResult);
        return true;
    }
}
