/*
 * Requests the articles for a tag from the store repository and passes the returned flow to the
 * base view model's collectFlow, with CallbackDispatcher handling what it emits.
 */
package com.elmerio.features.store.blogsByTag

import app.callbacks2.CallbackDispatcher
import com.elmerio.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.fetch.StoreRepository2

@HiltViewModel
class BlogsByTagViewModel @Inject constructor(private val storeRepository: StoreRepository2) : BaseViewModel() {


    fun fetchBlogs(tagId: String) {
        collectFlow(storeRepository.getArticlesByTag(tagId), CallbackDispatcher(this, 3))
    }
}
