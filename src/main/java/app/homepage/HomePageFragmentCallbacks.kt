/*
 * Bridges the home fragment's swipe-to-refresh and fragment-result events back into the fragment:
 * a result is unpacked into an action for onAction, and a refresh asks the view model to reload
 * the home page.
 */
package app.homepage

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.FragmentResultListener
import app.base.ui.ParcelableBase as ChildAction
import com.elmerio.features.store.homePage.HomePageFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener as RefreshCallback

class HomePageFragmentCallbacks(
    val fragment: HomePageFragment
) : RefreshCallback, FragmentResultListener {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        // The request key is ignored. The action is read under "child_cation" with the typed
        // getter on API 33+ and the untyped one below that; a missing entry gives null, and
        // nothing happens.
        val categoryAction = (if (Build.VERSION.SDK_INT >= 33) bundle.getParcelable("child_cation", Parcelable::class.java)
            else bundle.getParcelable<Parcelable>("child_cation")) as ChildAction?
            if (categoryAction != null) {
                fragment.onAction(categoryAction)
        }
    }

    override fun onRefresh() {
        fragment.homePageViewModel.refreshHome(true)
    }
}
