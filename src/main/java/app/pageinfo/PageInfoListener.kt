/*
 * Listens for PageInfoFragment. A fragment result refreshes the comment cell's user state and
 * visibility, and a swipe-to-refresh reloads both the page and its content through the view model.
 */
package app.pageinfo

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentResultListener
import com.elmerio.features.store.pageInfo.PageInfoFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener as RefreshListener

class PageInfoListener(
    private val fragment: PageInfoFragment
) : FragmentResultListener, RefreshListener {

    /**
     * Every request key is handled the same way, and nothing is read from result; a missing
     * binding or cell makes this a no-op.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        fragment.binding?.let { bind ->
            bind.commentCell?.let { cell ->
                cell.updateUserState()
                // Only an explicit "false" hides the comment cell
                cell.visibility = if (fragment.appSetting.isPageFeedbackEnabled == false) View.GONE else View.VISIBLE
            }
        }
    }

    override fun onRefresh() {
        fragment.viewModel.loadPage(fragment.pageId)
        fragment.viewModel.loadPageContent(fragment.pageId)
    }
}
