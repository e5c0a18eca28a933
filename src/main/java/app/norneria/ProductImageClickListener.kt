/*
 * Reads an action out of a fragment result Bundle under the key "action". It hands each one to the
 * activity through MainActivityCallback with mode 1.
 */
package app.norneria

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.FragmentResultListener
import com.elmerio.features.mainActivity.MainActivity
import app.base.ui.ParcelableBase as ViewState

/**
 * Listens on the activity's "action" channel (BaseFragment.sendMainAction) and hands each action
 * to the activity.
 */
class ProductImageClickListener(private val activity: MainActivity) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // From API 33 the typed getParcelable is used; older versions only have the untyped call.
        val action = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            result.getParcelable("action", Parcelable::class.java)
        } else {
            @Suppress("DEPRECATION")
            result.getParcelable<Parcelable>("action")
        }
        // Anything that is not an action is ignored.
        if (action is ViewState) {
            // A new callback is created for every result.
            MainActivityCallback(activity, 1).invoke(action)
        }
    }
}
