package app.base.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Live data that hands each set value to observers at most once.
 */
public class SingleEventLiveData : MutableLiveData<Any?>() {
    public val pending: AtomicBoolean = AtomicBoolean(false)
    /**
     * Every observer shares one pending flag, so only the first observer to run after a set
     * receives the value.
     */
    override fun observe(owner: LifecycleOwner, observer: Observer<in Any?>) {
        // Each value that was set is passed on only once
        super.observe(owner, Observer { value -> if (pending.compareAndSet(true, false)) observer.onChanged(value) })
    }

    /**
     * The flag is raised before the value is stored, so the dispatch triggered by the store sees
     * it set.
     */
    override fun setValue(value: Any?) {
        pending.set(true)
        super.setValue(value)
    }
}
