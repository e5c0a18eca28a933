/*
 * Loads blog data from StoreRepository2 and reports each successful result as an action. It loads
 * the blog list once when the view model is created, the article list on loadCategories, and one
 * category's articles on loadBlogsByCategory.
 */
package com.elmerio.features.store.blogs

import androidx.lifecycle.viewModelScope
import app.blogs.GetArticlesByCategorySuccess as ArticlesByCategorySuccess
import app.blogs.GetArticlesSuccess as ArticlesSuccess
import app.blogs.GetBlogsSuccess as BlogsSuccess
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.BaseModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.fetch.StoreRepository2

@HiltViewModel
class BlogsViewModel @Inject constructor(
    private val storeRepository: StoreRepository2
) : BaseViewModel() {

    init {
        BaseModel.Pagination()
        // Runs once per view model instance, so the tab source is not fetched again when the
        // fragment's view is recreated. A result with null data posts no action.
        viewModelScope.launch {
            storeRepository.getBlogs()
                .collectOnSuccess { result ->
                    result.data?.let { runAction(BlogsSuccess(it)) }
                }


        }
    }


    fun loadCategories() {
        collectSafely(storeRepository.getCategories(), { articles ->
            runAction(ArticlesSuccess(articles))
        })
    }


    /** The selected tab's load; the next tab's load cancels it, so a slower earlier one can't replace its list. */
    private var categoryLoad: Job? = null

    fun loadBlogsByCategory(categoryId: String) {

        categoryLoad?.cancel()
        // collectSafely returns the Job kept here, which lets the next call cancel it.
        categoryLoad = collectSafely(storeRepository.getArticlesByCategory(categoryId), { articles ->
            runAction(ArticlesByCategorySuccess(articles))
        })
    }
}
