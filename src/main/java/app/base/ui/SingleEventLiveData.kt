package app.base.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Live data that hands each emitted value, wrapped in an [Event], to observers at most once.
 */
public class SingleEventLiveData : MutableLiveData<SingleEventLiveData.Event>() {
    public val pending: AtomicBoolean = AtomicBoolean(false)

    /**
     * One emitted value; the value may be of any type, so observers check it before use.
     */
    public class Event(public val value: Any?, public val isActive: Boolean = true)

    /**
     * Wraps the value in an active event and stores it; call on the main thread.
     */
    public fun emit(value: Any?) {
        setValue(Event(value))
    }

    /**
     * Every observer shares one pending flag, so only the first observer to run after a set
     * receives the value.
     */
    override fun observe(owner: LifecycleOwner, observer: Observer<in Event>) {
        // Each value that was set is passed on only once
        super.observe(owner, Observer { value -> if (pending.compareAndSet(true, false)) observer.onChanged(value) })
    }

    /**
     * The flag is raised before the value is stored, so the dispatch triggered by the store sees
     * it set.
     */
    override fun setValue(value: Event) {
        pending.set(true)
        super.setValue(value)
    }
}
