/*
 * Holds a set of objects and passes each one to AppTextUtils.dispose, refusing to run off the main
 * thread.
 */
package app.viewmodel;

import android.os.Looper;

import app.compose.AppTextUtils;
import app.threads.MainThreadHolder;

import java.util.HashSet;
import java.util.Iterator;

public final class MainThreadDisposer {

    public final HashSet disposables = new HashSet();

    public final void disposeAll() {
        // The main thread is taken from the main Looper on first use and cached in a shared
        // static.
        if (MainThreadHolder.mainThread == null) {
            MainThreadHolder.mainThread = Looper.getMainLooper().getThread();
        }
        if (Thread.currentThread() != MainThreadHolder.mainThread) {
            // Calls from any other thread fail before any entry is disposed.
            throw new IllegalStateException("Must be called on the Main thread.");
        }
        // Entries are disposed in HashSet iteration order, which is not defined.
        Iterator iterator = this.disposables.iterator();
        while (iterator.hasNext()) {
            AppTextUtils.dispose(iterator.next());
        }
    }
}
