/*
 * Adapts one fragment to a single-argument callback whose behaviour is fixed by type. Type 0
 * switches between the empty state and the list, 1 reacts to paging load states, and any other
 * value opens a tapped article. invoke casts its argument to the class that type expects, so a
 * wrong argument throws ClassCastException.
 */
package app.blogs

import android.view.View

import com.elmerio.aloyayri.R
import com.elmerio.features.store.blogs.BlogsFragment
import com.elmerio.models.BlogArticle

import androidx.paging.CombinedLoadStates as k_2

import navigation.BlogArticleArgs

internal class BlogsFragmentHandler(
    private val fragment: BlogsFragment,
    private val type: Int
) : (Any?) -> Any? {

    private fun handleRefreshHidden(isEmpty: Boolean) {
        with(fragment) {
            // When isEmpty is true, emptyState is shown and refreshLayout is hidden; when false,
            // the reverse. A null binding skips both.
            binding?.emptyState?.visibility = if (!isEmpty) View.GONE else View.VISIBLE
            binding?.refreshLayout?.visibility = if (isEmpty) View.GONE else View.VISIBLE
        }
    }

    private fun handleLoadStateChanged(combinedStates: k_2) = with(fragment) {
        handleState(combinedStates.refresh,
            combinedStates.append,
            categoriesAdapter.itemCount,
            { BlogsFragmentHandler(fragment, 0).invoke(it) })
    }
    private fun handleArticleClick(article: BlogArticle) {
        // A null name or id is passed on as an empty string.
        BlogArticleArgs.create(article.name ?: "", article.id ?: "").run {
            fragment.navigate(R.id.action_global_blogArticleFragment, this)
        }
    }
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> handleRefreshHidden(p1 as Boolean)
            1 -> handleLoadStateChanged(p1 as k_2)
            else -> handleArticleClick(p1 as BlogArticle)
        }
    }
}
