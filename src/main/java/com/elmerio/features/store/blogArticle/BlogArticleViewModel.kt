/*
 * Fetches one article by id from StoreRepository2 and posts GetArticleByIdSuccess for the
 * fragment's onAction; a response with null data posts nothing.
 */
package com.elmerio.features.store.blogArticle

import app.blog.GetArticleByIdSuccess
import com.elmerio.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.fetch.StoreRepository2

@HiltViewModel
class BlogArticleViewModel @Inject constructor(
    val storeRepository: StoreRepository2
) : BaseViewModel() {


    fun fetchArticle(articleId: String) {
        storeRepository.getArticleById(articleId)
            .collectOnSuccess { response ->
                response.data?.let {
                    runAction(
                        GetArticleByIdSuccess(
                            it
                        )
                    )
                }
            }
    }
}
