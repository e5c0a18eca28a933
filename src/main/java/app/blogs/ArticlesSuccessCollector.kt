/*
 * Submits the all-articles page to categoriesAdapter, as the by-category collector does.
 */
package app.blogs

import com.elmerio.features.store.blogs.BlogsFragment

internal suspend fun BlogsFragment.collectArticlesSuccess(action: GetArticlesSuccess) {
    categoriesAdapter.submitData(action.blogs)
}
