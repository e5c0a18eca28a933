/*
 * Bridges swipe-to-refresh and fragment results to the blog article fragment: a refresh asks the
 * fragment's view model to load the article again, and a fragment result is turned into an action
 * that the fragment handles.
 */
package app.blog

import app.base.ui.ParcelableBase as ChildAction
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.FragmentResultListener
import com.elmerio.features.store.blogArticle.BlogArticleFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener as RefreshListener

class BlogArticleListener(
    private val fragment: BlogArticleFragment
) : RefreshListener, FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // The typed getParcelable(key, Class) overload exists only from API 33, so older devices
        // use the untyped one. A missing key gives null and nothing happens; a stored value that
        // is not a ParcelableBase makes the cast throw.
        val action = (if (Build.VERSION.SDK_INT >= 33) {
            result.getParcelable("child_cation", Parcelable::class.java)
        } else {
            result.getParcelable<Parcelable>(
                "child_cation"
            )
        }) as ChildAction?

        if (action != null) {
            fragment.onAction(action)
        }
    }


    override fun onRefresh() {
        fragment.viewModel.fetchArticle(fragment.articleId)
    }
}
