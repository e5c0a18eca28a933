/*
 * Turns a click on a listed blog item into navigation. It opens either an article or the list of
 * articles under a tag, depending on the action type fixed when the handler is created.
 */
package app.blog

import analytics.AnalyticsLogger
import com.elmerio.aloyayri.R
import com.elmerio.features.store.blogArticle.BlogArticleFragment
import com.elmerio.models.BlogArticle
import com.elmerio.models.BlogTag
import navigation.BlogArticleArgs
import navigation.BlogTagArgs

class BlogClickHandler(
    private val fragment: BlogArticleFragment,
    private val actionType: Int
) : Function1<Any, Unit> {

    // 0 opens an article, any other value opens the articles of a tag
    override fun invoke(item: Any) {
        when (actionType) {
            0 -> {
                // The cast throws if the item is not a BlogArticle. A null name or id is passed on
                // as an empty string.
                val article = item as BlogArticle
                fragment.navigate(
                    resId = R.id.action_global_blogArticleFragment,
                    args = BlogArticleArgs.create(article.name ?: "", article.id ?: "")
                )
            }

            else -> {
                val tag = item as BlogTag
                // The event is logged before the id is checked. A tag whose name is null is logged
                // under the text "null".
                AnalyticsLogger.logEvent(
                    tag.name.toString(),
                    "\u062a\u0641\u0627\u0635\u064a\u0644 \u0627\u0644\u0637\u0644\u0628"
                )

                // The handler navigates only when the tag has an id, so a tag with a null id is
                // logged but opens nothing.
                tag.id?.let { tagId ->
                    fragment.navigate(
                        resId = R.id.action_global_blogArticleByTagFragment,
                        args = BlogTagArgs.create(tag.name ?: "", tagId)
                    )
                }
            }
        }
    }
}
