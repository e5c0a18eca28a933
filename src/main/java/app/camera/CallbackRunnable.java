/*
 * Defers the release of an image reader handle to whatever runs this Runnable. The handle and an
 * int code are fixed at construction and read once in run().
 */
package app.camera;

public final class CallbackRunnable implements Runnable {
    public final int code;
    public final imaging.ImageReaderHandle target;

    public CallbackRunnable(imaging.ImageReaderHandle target, int code) {
        this.code = code;
        this.target = target;
    }

    @Override
    public final void run() {
        int code = this.code;
        imaging.ImageReaderHandle handle = this.target;
        // Every code value, including any value other than 0 and 1, reaches release(), so the code
        // does not change what run() does.
        switch (code) {
            case 0:
                handle.release();
                return;
            case 1:
                handle.release();
                return;
            default:
                handle.release();
                return;
        }
    }
}
