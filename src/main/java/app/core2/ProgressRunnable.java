/*
 * Passes its owner's upload progress to the owner's callback as a whole percentage.
 */
package app.core2;

public final class ProgressRunnable implements Runnable {
    public final long current;
    public final FileUploadBody owner;
    public final long total;

    public ProgressRunnable(FileUploadBody owner, long current, long total) {
        this.owner = owner;
        this.current = current;
        this.total = total;
    }

    @Override
    public final void run() {
        // Multiplies in long before the int cast, so 512 of 2048 gives 51200 / 2048 = 25. A total
        // of 0 throws ArithmeticException.
        this.owner.callback.invoke((int) ((long) 100 * this.current / this.total));
    }
}
