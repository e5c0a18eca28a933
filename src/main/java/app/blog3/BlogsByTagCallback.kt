/*
 * Handles events from the blogs-by-tag screen in one function object, where the constructor's kind
 * picks the branch. Kind 0 switches between the empty state and the list. Kind 1 passes paging
 * load states to the fragment. Kind 2 opens an article, and any other kind opens a tag listing.
 */
package app.blog3

import android.view.View
import androidx.paging.CombinedLoadStates
import com.elmerio.aloyayri.R
import com.elmerio.features.store.blogsByTag.BlogsByTagFragment
import com.elmerio.models.BlogArticle
import com.elmerio.models.BlogTag
import navigation.BlogArticleArgs
import kotlin.jvm.internal.Lambda
import navigation.BlogTagArgs

class BlogsByTagCallback(private val fragment : BlogsByTagFragment, private val kind: Int): Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val isEmpty = p1 as Boolean
                fragment.apply {
                    binding?.emptyState?.visibility = if (isEmpty) View.VISIBLE else View.GONE
                    binding?.refreshLayout?.visibility = if (isEmpty) View.GONE else View.VISIBLE
                }
            }
            1 -> {
                val r = p1 as CombinedLoadStates
                // A new kind-0 callback is built on each call, so the empty flag that handleState
                // reports comes back into the visibility branch above.
                fragment.handleState(r.refresh,r.append, fragment.adapter.itemCount,
                    { BlogsByTagCallback(fragment, 0)(it) }
                )
            }
            2 -> {
                val r = p1 as BlogArticle
                // A null name or id is passed on as an empty string.
                fragment.navigate(
                    R.id.action_global_blogArticleFragment, BlogArticleArgs.create(
                        r.name ?: "", r.id ?: ""
                    )
                )
            }
            else -> {
                val r = p1 as BlogTag
                fragment.navigate(
                    R.id.action_global_blogArticleByTagFragment, BlogTagArgs.create(
                        r.name ?: "", r.id ?: ""
                    )
                )
            }
        }

        return Unit
    }
}
