/*
 * Combines Closeable with a lifecycle observer, so an object can close itself when its owner is
 * destroyed.
 */
package app.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.common.api.OptionalModuleApi;

import java.io.Closeable;

public interface LifecycleCloseable extends Closeable, LifecycleObserver, OptionalModuleApi {
    /**
     * Once registered as an observer on a Lifecycle, close() runs on ON_DESTROY. It declares no
     * IOException, so callers do not need to catch one.
     */
    @Override // java.io.Closeable
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void close();
}
