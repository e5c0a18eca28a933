package com.elmerio.features.store.allComments

import com.elmerio.bases.BaseViewModel
import app.fetch.StoreRepository
import app.fetch.StoreRepository2
import com.elmerio.models.Comment
import com.elmerio.models.ResponseListModel

class AllCommentsViewModel(
    internal val storeRepository: StoreRepository2,
    internal val prodRepository: StoreRepository,
) : BaseViewModel() {

    /**
     * Page comments and product comments share one screen; only the source differs, and both
     * finish through onRequestFinished.
     */
    fun loadCommentsByPage(pageId: String) {
        collectFlow(storeRepository.PagesComments(pageId), {
            onRequestFinished(data = it)
        })
    }

    fun loadCommentsByProduct(productId: Long) {
        collectFlow(prodRepository.getProductComments(productId), {
            onRequestFinished(data = it)
        })
    }

    /** The comments of the last finished request, for the screen's list. */
    val comments = kotlinx.coroutines.flow.MutableStateFlow<List<Comment>?>(null)

    /** A finished comments request reports whether it brought any comments. */
    private fun onRequestFinished(data: ResponseListModel<Comment>) {
        comments.value = data.data
        mutableEmpty.emit(data.data.isNullOrEmpty())
    }
}
