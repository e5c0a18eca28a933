/*
 * Each time it is invoked, it returns the activity's default view-model creation extras, whatever
 * the mode value is.
 */
package app.norneria

import androidx.activity.ComponentActivity

class ActivityCreationExtrasProvider(
    private val activity: ComponentActivity,
    private val mode: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return activity.defaultViewModelCreationExtras
    }
}
