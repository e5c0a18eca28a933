/*
 * Wraps a function as a Play services success listener that hands each task result to it; all type
 * values act alike.
 */
package app.map

import com.google.android.gms.tasks.OnSuccessListener

class FunctionSuccessListener(
    val function: (Any?) -> Any?,
    val type: Int
) : OnSuccessListener<Any?> {
    override fun onSuccess(data: Any?) {
        when (type) {
            0 -> function(data)
            1 -> function(data)
            else -> function(data)
        }
    }
}
