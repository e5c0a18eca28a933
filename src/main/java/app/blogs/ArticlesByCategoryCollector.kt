/*
 * Pushes a by-category article page into the fragment's categoriesAdapter.
 */
package app.blogs

import com.elmerio.features.store.blogs.BlogsFragment

internal suspend fun BlogsFragment.collectArticlesByCategorySuccess(action: GetArticlesByCategorySuccess) {
    categoriesAdapter.submitData(action.blogs)
}
