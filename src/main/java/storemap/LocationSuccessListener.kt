/*
 * Adapts a Play services success callback to a plain Kotlin function, forwarding the task's result
 * unchanged, null included.
 */
package storemap

import com.google.android.gms.tasks.OnSuccessListener

/**
 * Passes the last known location (possibly null) to action; kind 0 is the only kind.
 */
class LocationSuccessListener(
    private val action: (Any?) -> Unit,
    private val kind: Int
) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        action(result)
    }
}
