/*
 * Gets the AvailabilityNotify parcelable stored under notify_model in the sheet's arguments. When
 * the arguments or the value are missing, it returns a freshly built default instead, so callers
 * never get null.
 */
package notifyme

import android.os.Build.VERSION.SDK_INT
import com.elmerio.features.store.notifyMe.NotifyMeSheetFragment
import com.elmerio.models.Product.AvailabilityNotify

class NotifyModelArgument(private val fragment: NotifyMeSheetFragment) : Function0<AvailabilityNotify> {
    override operator fun invoke(): AvailabilityNotify = fragment.arguments?.let { bundle ->
        SDK_INT.let {
            // API 33 added the class-typed getParcelable; older devices fall back to the
            // deprecated untyped call.
            if (it >= 33) bundle.getParcelable("notify_model", AvailabilityNotify::class.java)
            else @Suppress("DEPRECATION") bundle.getParcelable<AvailabilityNotify>("notify_model")
        }
    } ?: AvailabilityNotify()
}
