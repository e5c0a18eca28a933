/*
 * Reacts to pull-to-refresh and to fragment results on the settings screen by making the view
 * model refetch its data.
 */
package app.lambdas

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.elmerio.features.store.settings.SettingsFragment
import refresh.RefreshListener

class SettingsFragmentListener(

    private val fragment: SettingsFragment,

) : RefreshListener,
    FragmentResultListener {

    override fun onRefresh() {
        fragment.viewModel.fetchStoreAbout(true)
        fragment.viewModel.fetchUserData(true)
    }

    override fun onFragmentResult(
        requestKey: String,
        result: Bundle
    ) {
        // The supported list is put on the adapter before the full redraw, so rebound rows see the
        // new list.
        fragment.adapter.supportedList = fragment.userShared.getSupportedList()
        fragment.viewModel.fetchUserData(true)
        fragment.adapter.notifyDataSetChanged()
    }
}
