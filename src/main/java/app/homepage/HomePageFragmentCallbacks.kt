package app.homepage

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.n_2
import androidx.fragment.app.d1_2
import child.ChildAction
import com.elmerio.features.store.homePage.HomePageFragment
import refresh.RefreshCallback

class HomePageFragmentCallbacks(
    val fragment: HomePageFragment
) : RefreshCallback, d1_2 {

    override fun h(bundle: Bundle, requestKey: String) {
        // From API 33 the bundle is read through the typed helper, while older versions use the
        // deprecated getParcelable with the "child_cation" key; a null or absent value is ignored.
        val categoryAction = (if (Build.VERSION.SDK_INT >= 33) n_2.r(bundle) as Parcelable?
            else bundle.getParcelable<Parcelable>("child_cation")) as ChildAction?
            if (categoryAction != null) {
                fragment.onAction(categoryAction)
        }
    }

    override fun onRefresh() {
        // true is passed on every pull-to-refresh.
        fragment.viewModel.refreshHome(true)
    }
}
